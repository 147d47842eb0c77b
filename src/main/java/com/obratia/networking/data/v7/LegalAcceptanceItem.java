/*
 * Holds one legal-document acceptance: an accept flag, an integer legal type and a version string.
 * It is built either from explicit values or from a JSON object, and every field can be changed
 * through setters afterwards.
 */
package com.obratia.networking.data.v7;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Legal acceptance item
 */
public class LegalAcceptanceItem implements Serializable
{
	private static final String ACCEPT_KEY = "accept";
	private static final String LEGAL_TYPE_KEY = "legalType";
	private static final String VERSION_KEY = "version";

	private static final long serialVersionUID = 5328408075969440315L;

	/**
	 * Package-private, so other classes in this package can read and write these fields without
	 * the accessors.
	 */
	boolean mAccept;
	int mLegalType;
	String mVersion;

	public LegalAcceptanceItem(boolean accept, int legalType, String version)
	{
		mAccept = accept;
		mLegalType = legalType;
		mVersion = version;
	}

	/**
	 * All three keys are required. getBoolean, getInt and getString throw JSONException when a key
	 * is missing or holds the wrong type, so no partly filled item is ever returned.
	 */
	public LegalAcceptanceItem(JSONObject jsonLegalAcceptance) throws JSONException
	{
		mAccept = jsonLegalAcceptance.getBoolean(ACCEPT_KEY);
		mLegalType = jsonLegalAcceptance.getInt(LEGAL_TYPE_KEY);
		mVersion = jsonLegalAcceptance.getString(VERSION_KEY);
	}

	public void setAccept(boolean accept)
	{
		mAccept = accept;
	}

	public void setLegalType(int legalType)
	{
		mLegalType = legalType;
	}

	public void setVersion(String version)
	{
		mVersion = version;
	}

	public boolean getAccept()
	{
		return mAccept;
	}

	public int getLegalType()
	{
		return mLegalType;
	}

	public String getVersion()
	{
		return mVersion;
	}
}
