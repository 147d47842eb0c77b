/*
 * Holds one legal-document rejection read from JSON: an integer reason code with its text, plus
 * the same accept flag, legal type and version fields as an acceptance. There is no value
 * constructor, so instances come only from JSON and are adjusted afterwards through setters.
 */
package com.obratia.networking.data.v7;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Legal rejection item
 */
public class LegalRejectionItem implements Serializable
{
	private static final String REJECTION_REASON_KEY = "rejectionReason";
	private static final String REJECTION_REASON_TEXT_KEY = "rejectionReasonText";
	private static final String ACCEPT_KEY = "accept";
	private static final String LEGAL_TYPE_KEY = "legalType";
	private static final String VERSION_KEY = "version";

	private static final long serialVersionUID = -6848561349787794164L;

	/**
	 * Package-private, so code in the same package can bypass the setters.
	 */
	int mRejectionReason;
	String mRejectionReasonText;
	/**
	 * Stored exactly as read; nothing here forces it to false for a rejection.
	 */
	boolean mAccept;
	int mLegalType;
	String mVersion;

	/**
	 * All five keys are required and are read in order. The first key that is missing or mistyped
	 * makes its getter throw JSONException out of this constructor, so a caller never receives a
	 * half-built item.
	 */
	public LegalRejectionItem(JSONObject jsonLegalRejection) throws JSONException
	{
		mRejectionReason = jsonLegalRejection.getInt(REJECTION_REASON_KEY);
		mRejectionReasonText = jsonLegalRejection.getString(REJECTION_REASON_TEXT_KEY);
		mAccept = jsonLegalRejection.getBoolean(ACCEPT_KEY);
		mLegalType = jsonLegalRejection.getInt(LEGAL_TYPE_KEY);
		mVersion = jsonLegalRejection.getString(VERSION_KEY);
	}

	public void setRejectionReason(int rejectionReason)
	{
		mRejectionReason = rejectionReason;
	}

	public void setRejectionReasonText(String rejectionReasonText)
	{
		mRejectionReasonText = rejectionReasonText;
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

	public int getRejectionReason()
	{
		return mRejectionReason;
	}

	public String getRejectionReasonText()
	{
		return mRejectionReasonText;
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
