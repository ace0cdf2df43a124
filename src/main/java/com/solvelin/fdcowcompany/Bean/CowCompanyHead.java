/*
 * Maps one row of the cowcompanyhead table, through the xUtils @Table and @Column annotations,
 * onto an object holding company-level herd counts, milk quality, reproduction and disease
 * figures. Every figure is kept as a String, so values are stored and handed back exactly as
 * given, with no parsing, unit handling or range checks. An instance is filled either by the
 * no-argument constructor plus setters or by the long constructor, and the getters return the
 * stored fields unchanged. farmList has no column annotation, so it sits beside the mapped fields
 * only in memory.
 */
package com.solvelin.fdcowcompany.Bean;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name="cowcompanyhead")//表名
public class CowCompanyHead implements Serializable
{

	/**
	 * 版本序列号
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key. With autoGen=true the database assigns the value when a row is inserted, so a
	 * new object typically carries 0 until it has been saved.
	 */
	@Column(name="id", isId=true, autoGen=true)   //业务ID
	private int id;
	
	/**
	 * Metric columns are Strings rather than numbers, so text such as "" or a value with a suffix
	 * round-trips unchanged, and any caller doing arithmetic must parse it first and handle null
	 * or malformed text.
	 */
	@Column(name="milkcow")   
	private String milkcow;//入栏泌乳牛数量
	
	@Column(name="drycow")   
	private String drycow;//入栏干奶牛数量
	
	@Column(name="replacementcow")   
	private String replacementcow;//入栏后备牛数量
	
	/**
	 * The SQL column is the name attribute, not the Java field name. Renaming the field is
	 * harmless, but editing the name string detaches the field from data in existing databases.
	 * Names here mix camel case (milkCream) with all-lowercase ones (milkcow), so copy them
	 * exactly.
	 */
	@Column(name="milkCream")   
	private String milkCream;//乳脂率
	
	@Column(name="milkProtein")   
	private String milkProtein;//乳蛋白率
	
	@Column(name="somaticCell")   
	private String somaticCell;//体细胞
	
	@Column(name="bacteria") 
	private String bacteria;//细菌数
	
	@Column(name="dayMilk")   
	private String dayMilk;//T月单产量/吨

	@Column(name="dayAllMilk") 
	private String dayAllMilk;//T日牧场总产量/吨
	
	@Column(name="pregRate")   
	private String pregRate;//T-8月底怀孕率(%)
	
	@Column(name="oestrusRate")   
	private String oestrusRate;//T-7月底发情率(%)
	
	@Column(name="abortionRate")   
	private String abortionRate;//流产率
	
	@Column(name="fdAbortionRate")   
	private String fdAbortionRate;//单日流产率(%)
	
	@Column(name="fdOestrusRate")   
	private String fdOestrusRate;//单日发情率(%)

	@Column(name="fdPregRate")   
	private String fdPregRate;//单月怀孕率(%)
	
	@Column(name="allCows")   
	private String allCows;//T月末存栏头数/头
	
	@Column(name="allDCows")   
	private String allDCows;//T月末干奶牛头数/头
	
	@Column(name="avgMilkDays")   
	private String avgMilkDays;//平均泌乳天数
	
	@Column(name="matingRate")   
	private String matingRate;//繁殖障碍牛只(配种率)/T月底(%)
	
	@Column(name="avgNonpregnantDays")   
	private String avgNonpregnantDays;//平均未孕天数
	
	@Column(name="avgCalvingDays")   
	private String avgCalvingDays;//平均产犊间隔/产犊间隔 12.5月
	
	@Column(name="avgFirstMatingDays")   
	private String avgFirstMatingDays;//青年牛首次配种月龄/月
	
	@Column(name="pregnancyRate")   
	private String pregnancyRate;//青年牛怀孕率
	
	@Column(name="diseaseRate")   
	private String diseaseRate;//乳房炎发病率/头.月
	
	@Column(name="mastitisRate")   
	private String mastitisRate;//一产牛乳房炎发病率/头.月
	
	@Column(name="hoofDiseaseRate")   
	private String hoofDiseaseRate;//二/三产牛乳房炎发病率/头.月
	
	@Column(name="calfDiarrheaRate")   
	private String calfDiarrheaRate;//犊牛腹泻发病率/头.月
	
	/**
	 * userId and tenantId are stored on every row, but the long constructor takes tenantId before
	 * userId, the reverse of the order they are declared here.
	 */
	@Column(name="userId")    //账号
	private String userId;
	
	@Column(name="tenantId")    //公司账号
	private String tenantId;
	
	private List<CowFarmHead> farmList;//CowFarmHead表中的字段
	
	
	/**
	 * These six columns are filled by the last six constructor parameters, in this same order.
	 */
	@Column(name="avgPostRegDays")   
	private String avgPostRegDays;//平均产后到第一次配种间隔天数
	
	@Column(name="avgAgeYoungCattle")   
	private String avgAgeYoungCattle;//青年牛平均月龄
	
	@Column(name="youngCowPregnRatio")   
	private String youngCowPregnRatio;//青年牛早期妊娠（25-80天）率
	
	@Column(name="adultCowPregRatio")   
	private String adultCowPregRatio;//成年牛早期妊娠率
	
	@Column(name="youngCowMonthRate")   
	private String youngCowMonthRate;//青年牛月流产率
	
	@Column(name="noPregnancyDaysRate")   
	private String noPregnancyDaysRate;//平均未孕天数2
	
	
	/**
	 * Leaves id at 0 and every String and farmList null; a reflective mapper such as xUtils builds
	 * rows through a no-argument constructor, so removing this one breaks loading.
	 */
	public CowCompanyHead() {
		super();
	}
	/**
	 * Parameters follow the field order except that tenantId comes before userId. Because both are
	 * Strings, passing them the other way round still compiles and silently stores each value in
	 * the other's column. farmList is not a parameter and stays null.
	 */
	public CowCompanyHead(int id, String milkcow, String drycow, String replacementcow, String milkCream, String milkProtein, String somaticCell, String bacteria, String dayMilk, 
			String dayAllMilk, String pregRate, String oestrusRate, String abortionRate, String fdAbortionRate, String fdOestrusRate, 
			String fdPregRate, String allCows, String allDCows, String avgMilkDays, String matingRate, String avgNonpregnantDays, String avgCalvingDays, String avgFirstMatingDays, String pregnancyRate, String diseaseRate, 
			String mastitisRate, String hoofDiseaseRate, String calfDiarrheaRate, String tenantId, String userId,
			String avgPostRegDays,String avgAgeYoungCattle,String youngCowPregnRatio,String adultCowPregRatio,
			String youngCowMonthRate,String noPregnancyDaysRate) {
		super();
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
		this.tenantId = tenantId;
		this.userId = userId;
		
		this.avgPostRegDays=avgPostRegDays;
		this.avgAgeYoungCattle=avgAgeYoungCattle;
		this.youngCowPregnRatio=youngCowPregnRatio;
		this.adultCowPregRatio=adultCowPregRatio;
		this.youngCowMonthRate=youngCowMonthRate;
		this.noPregnancyDaysRate=noPregnancyDaysRate;
	}
	/**
	 * Returns 0 for an object never saved or built with id 0, which cannot be told apart from a
	 * real key of 0.
	 */
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Each getter returns the stored String as is, so a column never set comes back as null rather
	 * than "0" or "".
	 */
	public String getMilkcow() {
		return milkcow;
	}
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
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getTenantId() {
		return tenantId;
	}
	
	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
	
	/**
	 * Returns the list reference held by the field, with no copy made here, so changes made
	 * through the returned list are visible through this object too; it is null unless setFarmList
	 * was called.
	 */
	public List<CowFarmHead> getFarmList() {
		return farmList;
	}
	
	/**
	 * Stores the caller's list reference directly; the list is not written to the table along with
	 * the other fields.
	 */
	public void setFarmList(List<CowFarmHead> farmList) {
		this.farmList = farmList;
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
