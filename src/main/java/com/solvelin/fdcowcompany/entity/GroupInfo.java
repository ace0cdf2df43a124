/*
 * BaseInfo subtype carrying only an id and a name.
 */
package com.solvelin.fdcowcompany.entity;

public class GroupInfo  extends BaseInfo{
	
	public GroupInfo() {
		super();
	}

	public GroupInfo(String id, String name) {
		super(id, name);
	}

}
