/*
 * Converts a parsed DataUsageV6 into an enum-typed form, mapping code 1 to STREAMING and 2 to
 * OTHER, and converts an enum back to its code.
 */
package com.obratia.networking.data.v6;

public class DataUsage
{
	public enum DataUsageType {
		STREAMING,
		OTHER
	}
	private DataUsageType mDataUsageType;
	private long mDataUsage;

	public DataUsage(final DataUsageV6 dataUsageV6)
	{
		final int usageType = dataUsageV6.getDataUsageType();
		// Any other code, such as 0 or 3, leaves the type null.
		if (usageType == 1) { //Streaming
			mDataUsageType = DataUsageType.STREAMING;
		} else if (usageType == 2) { //Other
			mDataUsageType = DataUsageType.OTHER;
		}
		mDataUsage = dataUsageV6.getDataUsage();
	}

	public DataUsageType getDataUsageType() {
		return mDataUsageType;
	}

	public long getDataUsage() {
		return mDataUsage;
	}

	public static int convertDataUsageTypeToInt(final DataUsageType dataUsageType) {
		// A null or unrecognised type yields 0, so code 3 becomes null in the constructor and 0
		// here.
		int dataUsageTypeInt = 0;
		if (dataUsageType == DataUsageType.STREAMING) {
			dataUsageTypeInt = 1;
		} else if (dataUsageType == DataUsageType.OTHER) {
			dataUsageTypeInt = 2;
		}
		return dataUsageTypeInt;
	}
}
