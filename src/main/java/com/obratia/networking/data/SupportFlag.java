/*
 * Built from one JSON object, it keeps a name, a description and a flag string, each read by
 * Utility.parseJSONString under lower-case keys. Nothing changes them after construction.
 */
package com.obratia.networking.data;

import com.obratia.networking.Utility;

import org.json.JSONObject;

public class SupportFlag implements java.io.Serializable {

	private static final String NAME_KEY = "name";
	private static final String DESCRIPTION_KEY = "description";
	private static final String FLAG_KEY = "flag";

	private String mName;
	private String mDescription;
	private String mFlag;

	private static final long serialVersionUID = -5577097864988359073L;

	public SupportFlag(final JSONObject supportFlag) {
		mName = Utility.parseJSONString(supportFlag, NAME_KEY);
		mDescription = Utility.parseJSONString(supportFlag, DESCRIPTION_KEY);
		mFlag = Utility.parseJSONString(supportFlag, FLAG_KEY);
	}

	public String getName() {
		return mName;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getFlag() {
		return mFlag;
	}
}
