/*
 * Holds one row of the data update list; CowDataFreshen fills it from saved preferences and
 * changes time and state after a download.
 */
package com.solvelin.fdcowcompany.Bean;

/**
 * 数据更新列表的一行：数据名称、上次更新时间、状态（"0"未下载，"1"已下载）
 */
public class DataDownloadBean {
	private String message;
	private String time;
	private String state;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
