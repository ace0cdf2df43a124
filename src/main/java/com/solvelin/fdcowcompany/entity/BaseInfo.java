/*
 * Holds an id and a name for subclasses, set through the two-argument constructor.
 */
package com.solvelin.fdcowcompany.entity;

/**
 * 基础信息：ID与名称
 */
public class BaseInfo {
	protected String Id;
	protected String name;

	public BaseInfo() {
		super();
	}

	public BaseInfo(String id, String name) {
		super();
		this.Id = id;
		this.name = name;
	}
}
