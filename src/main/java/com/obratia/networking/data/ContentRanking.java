/*
 * Pairs a parent product id with a ranking number and a flag saying whether the data was retrieved
 * from a cache; the constructor sets all three and they are only read afterwards.
 */
package com.obratia.networking.data;

public class ContentRanking {
	
	private int mParentProductId;
	private int mContentRanking;
	private boolean mRetrievedFromCache;

	public ContentRanking(int parentProductId, int contentRanking, boolean retrievedFromCache) {
		this.mParentProductId = parentProductId;
		this.mContentRanking = contentRanking;
		this.mRetrievedFromCache = retrievedFromCache;
	}
	
	public int getParentProductId() {
		return mParentProductId;
	}
	
	public int getContentRanking() {
		return mContentRanking;
	}
	
	public boolean getRetrievedFromCache() {
		return mRetrievedFromCache;
	}

}
