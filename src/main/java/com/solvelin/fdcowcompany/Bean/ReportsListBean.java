/*
 * Holds one report list entry: an int image value and a display name.
 */
package com.solvelin.fdcowcompany.Bean;

/**
 * 统计报表列表的一行：图标与报表名称
 */
public class ReportsListBean {
	private int img;
	private String name;

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
