/*
 * Holds a farm's wid and cattleFarmName as two Strings, set through the two-argument constructor
 * or the setters.
 */
package com.solvelin.fdcowcompany.Bean;

public class CowFarm {
	/**
	 * Protected, so subclasses can read and write these fields directly, bypassing the accessors.
	 */
	protected String wid;
	protected String cattleFarmName;
	
	public CowFarm() {
		super();
	}
	public CowFarm(String wid, String cattleFarmName) {
		super();
		this.wid=wid;
		this.cattleFarmName=cattleFarmName;
	}
	public String getWid() {
		return wid;
	}
	public void setWid(String wid) {
		this.wid = wid;
	}
	public String getCattleFarmName() {
		return cattleFarmName;
	}
	public void setCattleFarmName(String cattleFarmName) {
		this.cattleFarmName = cattleFarmName;
	}
	
}
