/*
 * BaseInfo subtype whose text form is just its name.
 */
package com.solvelin.fdcowcompany.entity;

public class SpinnerInfo extends BaseInfo{
	
	
	public SpinnerInfo() {
		super();
	}

	public SpinnerInfo(String id, String name) {
		super(id, name);
	}

	@Override
	public String toString() {
		// Widgets that render items with toString, such as ArrayAdapter, therefore show the name.
		return name;
	}

}
