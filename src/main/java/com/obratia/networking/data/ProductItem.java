/*
 * Holds a parent product id and a definition value, both set in the constructor and read through
 * getters.
 */
package com.obratia.networking.data;

public class ProductItem implements java.io.Serializable {
	
	private int mParentProductId;
	private int mDefinition;

	private static final long serialVersionUID = 264684143948275528L;

	public ProductItem(int parentProductId, int definition) {
		this.mParentProductId = parentProductId;
		this.mDefinition = definition;
	}

	public int getParentProductId() {
		return mParentProductId;
	}

	public int getDefinition() {
		return mDefinition;
	}
}
