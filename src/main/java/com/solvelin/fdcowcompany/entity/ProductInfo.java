/*
 * Record extending BaseInfo with a count, a price, text fields such as wid, fdname, desc,
 * dataState, earTag, comm and cmObejectName, a state string, a details string and a list position.
 * The full constructor writes the inherited Id and name directly and every own field except
 * position; everything else is plain getters and setters.
 */
package com.solvelin.fdcowcompany.entity;

public class ProductInfo extends BaseInfo {

	private int count;
	private String wid, fdname, desc, dataState;
	/**
	 * 判断是否保存到本地
	 */
	private String state;
	private double price;
	private String earTag;
	private String comm;
	private String cmObejectName;

	/**
	 * Not set by the full constructor, so it stays 0 until setPosition is called.
	 */
	private int position;
	/**
	 * 记录上次时间
	 */
	private String details;

	public ProductInfo() {
		super();
	}

	/**
	 * Argument order differs from field order, with many adjacent String parameters, so swapping
	 * two of them still compiles.
	 */
	public ProductInfo(String id, String name, String dataState,
			String desc, double price, int count, String details, String wid,
			String fdname, String cmObejectName, String earTag, String comm,
			String state) {
		super();
		// Id and name are inherited BaseInfo fields, written here after the no-argument super().
		Id = id;
		this.name = name;
		this.dataState = dataState;
		this.desc = desc;
		this.wid = wid;
		this.price = price;
		this.count = count;
		this.fdname = fdname;
		// details and state go through their setters, which only assign the field.
		this.setDetails(details);
		this.cmObejectName = cmObejectName;
		this.earTag = earTag;
		this.comm = comm;
		this.setState(state);
	}

	public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
		this.dataState = dataState;
	}
	
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

	
	public String getFdname() {
		return fdname;
	}

	public void setFdname(String fdname) {
		this.fdname = fdname;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getCmObejectName() {
		return cmObejectName;
	}

	public void setCmObejectName(String cmObejectName) {
		this.cmObejectName = cmObejectName;
	}

	public String getEarTag() {
		return earTag;
	}

	public void setEarTag(String earTag) {
		this.earTag = earTag;
	}

	public String getComm() {
		return comm;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
