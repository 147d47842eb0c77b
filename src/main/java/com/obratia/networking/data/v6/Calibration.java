/*
 * Pairs a name with a JSON settings object and makes the pair serializable. The settings are
 * written as JSON text after the default fields and parsed back from that text when the object is
 * read.
 */
package com.obratia.networking.data.v6;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Calibration implements Serializable
{
	private static final long serialVersionUID = -7312358179501629479L;
	
	// JSONObject is not Serializable: the settings are written as their JSON text
	private transient JSONObject mSettings;
	private String mName;
	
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

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();
		// readObject must read in this same order: the default fields, then the settings string,
		// which is null when there are no settings.
		out.writeObject(mSettings == null ? null : mSettings.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		String settings = (String) in.readObject();
		try
		{
			mSettings = settings == null ? null : new JSONObject(settings);
		}
		catch (JSONException e)
		{
			// Malformed settings text becomes InvalidObjectException, so deserialization fails as
			// a whole.
			throw new InvalidObjectException(e.getMessage());
		}
	}
}
