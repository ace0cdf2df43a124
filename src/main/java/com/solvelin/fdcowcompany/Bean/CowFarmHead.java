package com.solvelin.fdcowcompany.Bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/*
头牛场实体类
 */
@Table(name="cowfarmhead")
public class CowFarmHead implements Serializable{


    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;

    @Column(name="id",isId = true,autoGen = true)
    private int id;
    /**
     * Stored as text like the other counts, so any arithmetic needs a parse at the caller, which
     * must handle null, empty and non-numeric values.
     */
    @Column(name="milkcow")
    private String milkcow;


    @Column(name="drycow")
    private String drycow;                    //干奶牛（只）
    @Column(name="replacementcow")
    private String replacementcow;          //后备牛（只）
    /**
     * Rate fields hold the percentage as text; nothing here fixes whether it carries a percent
     * sign or how many decimals it has.
     */
    @Column(name="milkCream")
    private String milkCream;                 //乳脂率（%）
    @Column(name="milkProtein")
    private String milkProtein;               //乳蛋白率（%）
    @Column(name="somaticCell")
    private String somaticCell;               //体细胞（万）
    @Column(name="bacteria")
    private String bacteria;                  //菌落总数（万）
    @Column(name="dayMilk")
    private String dayMilk;                   //全天活动的日产奶量(kg)
    @Column(name="dayAllMilk")
    private String dayAllMilk;                //所有牛活动的日均产奶量（kg）
    @Column(name="pregRate")
    private String pregRate;                  //受胎率（%）
    @Column(name="oestrusRate")
    private String oestrusRate;               //发情率（%）
    @Column(name="abortionRate")                //流产率（%）
    private String abortionRate;
    /**
     * These rates are separate columns beside the plain abortion, oestrus and pregnancy rates;
     * nothing in this class links them or derives one from another.
     */
    @Column(name="fdAbortionRate")              //（fd）流产率（%）
    private String fdAbortionRate;
    @Column(name="fdOestrusRate")               //（fd）发情率（%）
    private String fdOestrusRate;
    @Column(name="fdPregRate")                  //（fd）受胎率（%）
    private String fdPregRate;
    /**
     * The two counts are not checked against each other or against milkcow and drycow, so a total
     * smaller than its parts is stored as given.
     */
    @Column(name="allCows")                     //全部牛活动总牛数（只）
    private String allCows;
    @Column(name="allDCows")                    //全部牛活动干牛数（只）
    private String allDCows;
    @Column(name="avgMilkDays")                 //平均泌乳天数（天）
    private String avgMilkDays;
    @Column(name="matingRate")                  //配种受精率 （%）
    private String matingRate;
    @Column(name="avgNonpregnantDays")          //平均未孕天数(天)
    private String avgNonpregnantDays;
    @Column(name="avgCalvingDays")              //平均产转间隔天数（天）
    private String avgCalvingDays;
    @Column(name="avgFirstMatingDays")          //第一次配种平均天数（天）
    private String avgFirstMatingDays;
    @Column(name="pregnancyRate")               //总孕受胎率(%)
    private String pregnancyRate;
    @Column(name="diseaseRate")                 //疾病率（%）
    private String diseaseRate;
    @Column(name="mastitisRate")                //乳房炎发病率（%）
    private String mastitisRate;
    @Column(name="hoofDiseaseRate")             //蹄病发病率（%）
    private String hoofDiseaseRate;
    @Column(name="calfDiarrheaRate")            //犊牛腹泻发病率（%）
    private String calfDiarrheaRate;
    /**
     * Farm id and farm name are independent columns; the class does not check that they match, and
     * a record without them is not rejected here.
     */
    @Column(name="fdCattleId")                  //牛场Id
    private String fdCattleId;
    @Column(name="fdCattleName")                  //牛场名称
    private String fdCattleName;
    /**
     * Only the id column is marked as a key and no column is declared unique, so the same farm and
     * user can appear in several rows.
     */
    @Column(name="userId")
    private String userId;

    @Column(name="avgPostRegDays")  //平均产后配种天数
    private String avgPostRegDays;
    @Column(name="avgAgeYoungCattle") //平均开产月龄（月）
    private String avgAgeYoungCattle;
    @Column(name="youngCowPregnRatio") //青年牛受孕比率（%）
    private String youngCowPregnRatio;
    @Column(name="adultCowPregRatio") //成年牛受孕比率(%)
    private String adultCowPregRatio;
    @Column(name="youngCowMonthRate") //青年牛受孕月龄率（%）
    private String youngCowMonthRate;
    /**
     * The class stores this rate as given and applies no day threshold of its own.
     */
    @Column(name="noPregnancyDaysRate") //超过100日龄未受胎率（%）
    private String noPregnancyDaysRate;

    /**
     * The ORM builds instances reflectively when it reads rows, which needs this no-argument
     * constructor; every field then starts as null and id as 0.
     */
    public CowFarmHead(){
        super();
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. With 36 String
     * parameters after the int id, two swapped arguments still compile and silently land in the
     * wrong columns, so every call site must follow this exact order, and a new field means
     * changing this signature and all its callers.
     */
    public CowFarmHead(int id, String milkcow, String drycow, String replacementcow, String milkCream, String milkProtein, String somaticCell,
                       String bacteria, String dayMilk, String dayAllMilk, String pregRate, String oestrusRate, String abortionRate,
                       String fdAbortionRate, String fdOestrusRate, String fdPregRate, String allCows, String allDCows,
                       String avgMilkDays, String matingRate, String avgNonpregnantDays, String avgCalvingDays,
                       String avgFirstMatingDays, String pregnancyRate,
                       String diseaseRate, String mastitisRate, String hoofDiseaseRate, String calfDiarrheaRate,
                       String fdCattleId, String fdCattleName, String userId, String avgPostRegDays, String avgAgeYoungCattle,
                       String youngCowPregnRatio, String adultCowPregRatio, String youngCowMonthRate, String noPregnancyDaysRate) {
        super();
        // No argument is checked or converted; nulls pass straight through into the fields and
        // later into the table.
        this.id = id;
        this.milkcow = milkcow;
        this.drycow = drycow;
        this.replacementcow = replacementcow;
        this.milkCream = milkCream;
        this.milkProtein = milkProtein;
        this.somaticCell = somaticCell;
        this.bacteria = bacteria;
        this.dayMilk = dayMilk;
        this.dayAllMilk = dayAllMilk;
        this.pregRate = pregRate;
        this.oestrusRate = oestrusRate;
        this.abortionRate = abortionRate;
        this.fdAbortionRate = fdAbortionRate;
        this.fdOestrusRate = fdOestrusRate;
        this.fdPregRate = fdPregRate;
        this.allCows = allCows;
        this.allDCows = allDCows;
        this.avgMilkDays = avgMilkDays;
        this.matingRate = matingRate;
        this.avgNonpregnantDays = avgNonpregnantDays;
        this.avgCalvingDays = avgCalvingDays;
        this.avgFirstMatingDays = avgFirstMatingDays;
        this.pregnancyRate = pregnancyRate;
        this.diseaseRate = diseaseRate;
        this.mastitisRate = mastitisRate;
        this.hoofDiseaseRate = hoofDiseaseRate;
        this.calfDiarrheaRate = calfDiarrheaRate;
        this.fdCattleId = fdCattleId;
        this.fdCattleName = fdCattleName;
        this.userId = userId;
        this.avgPostRegDays = avgPostRegDays;
        this.avgAgeYoungCattle = avgAgeYoungCattle;
        this.youngCowPregnRatio = youngCowPregnRatio;
        this.adultCowPregRatio = adultCowPregRatio;
        this.youngCowMonthRate = youngCowMonthRate;
        this.noPregnancyDaysRate = noPregnancyDaysRate;
    }

    /**
     * Returns the stored key, which is 0 on an object that never had one set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Getters return the stored String as is, possibly null or empty, so callers must check it
     * before parsing or display.
     */
    public String getMilkcow() {
        return milkcow;
    }

    /**
     * Setters overwrite without validation; an empty string is kept as empty, not turned into
     * null.
     */
    public void setMilkcow(String milkcow) {
        this.milkcow = milkcow;
    }

    public String getDrycow() {
        return drycow;
    }

    public void setDrycow(String drycow) {
        this.drycow = drycow;
    }

    public String getReplacementcow() {
        return replacementcow;
    }

    public void setReplacementcow(String replacementcow) {
        this.replacementcow = replacementcow;
    }

    public String getMilkCream() {
        return milkCream;
    }

    public void setMilkCream(String milkCream) {
        this.milkCream = milkCream;
    }

    public String getMilkProtein() {
        return milkProtein;
    }

    public void setMilkProtein(String milkProtein) {
        this.milkProtein = milkProtein;
    }

    public String getSomaticCell() {
        return somaticCell;
    }

    public void setSomaticCell(String somaticCell) {
        this.somaticCell = somaticCell;
    }

    public String getBacteria() {
        return bacteria;
    }

    public void setBacteria(String bacteria) {
        this.bacteria = bacteria;
    }

    public String getDayMilk() {
        return dayMilk;
    }

    public void setDayMilk(String dayMilk) {
        this.dayMilk = dayMilk;
    }

    public String getDayAllMilk() {
        return dayAllMilk;
    }

    public void setDayAllMilk(String dayAllMilk) {
        this.dayAllMilk = dayAllMilk;
    }

    /**
     * Percentages come back in whatever textual form was stored, so sorting or comparing them as
     * strings gives text order, not numeric order.
     */
    public String getPregRate() {
        return pregRate;
    }

    public void setPregRate(String pregRate) {
        this.pregRate = pregRate;
    }

    public String getOestrusRate() {
        return oestrusRate;
    }

    public void setOestrusRate(String oestrusRate) {
        this.oestrusRate = oestrusRate;
    }

    public String getAbortionRate() {
        return abortionRate;
    }

    public void setAbortionRate(String abortionRate) {
        this.abortionRate = abortionRate;
    }

    public String getFdAbortionRate() {
        return fdAbortionRate;
    }

    public void setFdAbortionRate(String fdAbortionRate) {
        this.fdAbortionRate = fdAbortionRate;
    }

    public String getFdOestrusRate() {
        return fdOestrusRate;
    }

    public void setFdOestrusRate(String fdOestrusRate) {
        this.fdOestrusRate = fdOestrusRate;
    }

    public String getFdPregRate() {
        return fdPregRate;
    }

    public void setFdPregRate(String fdPregRate) {
        this.fdPregRate = fdPregRate;
    }

    /**
     * The herd totals come back as text; a caller adding or dividing them must parse first and
     * guard against a zero or missing total.
     */
    public String getAllCows() {
        return allCows;
    }

    public void setAllCows(String allCows) {
        this.allCows = allCows;
    }

    public String getAllDCows() {
        return allDCows;
    }

    public void setAllDCows(String allDCows) {
        this.allDCows = allDCows;
    }

    public String getAvgMilkDays() {
        return avgMilkDays;
    }

    public void setAvgMilkDays(String avgMilkDays) {
        this.avgMilkDays = avgMilkDays;
    }

    public String getMatingRate() {
        return matingRate;
    }

    public void setMatingRate(String matingRate) {
        this.matingRate = matingRate;
    }

    public String getAvgNonpregnantDays() {
        return avgNonpregnantDays;
    }

    public void setAvgNonpregnantDays(String avgNonpregnantDays) {
        this.avgNonpregnantDays = avgNonpregnantDays;
    }

    public String getAvgCalvingDays() {
        return avgCalvingDays;
    }

    public void setAvgCalvingDays(String avgCalvingDays) {
        this.avgCalvingDays = avgCalvingDays;
    }

    public String getAvgFirstMatingDays() {
        return avgFirstMatingDays;
    }

    public void setAvgFirstMatingDays(String avgFirstMatingDays) {
        this.avgFirstMatingDays = avgFirstMatingDays;
    }

    public String getPregnancyRate() {
        return pregnancyRate;
    }

    public void setPregnancyRate(String pregnancyRate) {
        this.pregnancyRate = pregnancyRate;
    }

    public String getDiseaseRate() {
        return diseaseRate;
    }

    public void setDiseaseRate(String diseaseRate) {
        this.diseaseRate = diseaseRate;
    }

    public String getMastitisRate() {
        return mastitisRate;
    }

    public void setMastitisRate(String mastitisRate) {
        this.mastitisRate = mastitisRate;
    }

    public String getHoofDiseaseRate() {
        return hoofDiseaseRate;
    }

    public void setHoofDiseaseRate(String hoofDiseaseRate) {
        this.hoofDiseaseRate = hoofDiseaseRate;
    }

    public String getCalfDiarrheaRate() {
        return calfDiarrheaRate;
    }

    public void setCalfDiarrheaRate(String calfDiarrheaRate) {
        this.calfDiarrheaRate = calfDiarrheaRate;
    }

    /**
     * The farm id is text here even though the row key is an int, so the two cannot be compared
     * without a conversion.
     */
    public String getFdCattleId() {
        return fdCattleId;
    }

    public void setFdCattleId(String fdCattleId) {
        this.fdCattleId = fdCattleId;
    }

    public String getFdCattleName() {
        return fdCattleName;
    }

    public void setFdCattleName(String fdCattleName) {
        this.fdCattleName = fdCattleName;
    }

    /**
     * Returns the owning user id as it was set; no check ties it to the farm fields.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvgPostRegDays() {
        return avgPostRegDays;
    }

    public void setAvgPostRegDays(String avgPostRegDays) {
        this.avgPostRegDays = avgPostRegDays;
    }

    public String getAvgAgeYoungCattle() {
        return avgAgeYoungCattle;
    }

    public void setAvgAgeYoungCattle(String avgAgeYoungCattle) {
        this.avgAgeYoungCattle = avgAgeYoungCattle;
    }

    public String getYoungCowPregnRatio() {
        return youngCowPregnRatio;
    }

    public void setYoungCowPregnRatio(String youngCowPregnRatio) {
        this.youngCowPregnRatio = youngCowPregnRatio;
    }

    public String getAdultCowPregRatio() {
        return adultCowPregRatio;
    }

    public void setAdultCowPregRatio(String adultCowPregRatio) {
        this.adultCowPregRatio = adultCowPregRatio;
    }

    public String getYoungCowMonthRate() {
        return youngCowMonthRate;
    }

    public void setYoungCowMonthRate(String youngCowMonthRate) {
        this.youngCowMonthRate = youngCowMonthRate;
    }

    public String getNoPregnancyDaysRate() {
        return noPregnancyDaysRate;
    }

    public void setNoPregnancyDaysRate(String noPregnancyDaysRate) {
        this.noPregnancyDaysRate = noPregnancyDaysRate;
    }

}
