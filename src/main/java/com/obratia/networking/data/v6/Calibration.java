package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Named settings object kept as given, without parsing.
 */
public class Calibration implements Serializable
{
	private static final long serialVersionUID = -7312358179501629479L;
	
	private JSONObject mSettings;
	private String mName;
	
	/**
	 * Stores the object itself, so later changes to it show through getSettings.
	 */
	public Calibration(JSONObject json, String name) throws JSONException
	{
		mSettings = json;
		mName = name;
	}

	public JSONObject getSettings()
	{
		return mSettings;
	}

	public String getName()
	{
		return mName;
	}
}
