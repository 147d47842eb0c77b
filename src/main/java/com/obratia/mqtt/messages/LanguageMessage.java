/*
 * Parses the language format and the language string from a language message's JSON.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "language": switch the subtitle or audio language.
 */
public class LanguageMessage extends MQTTMessage
{
    private final MQTTManager.LanguageFormat mFormat;
    private final String mLanguage;

    public LanguageMessage(JSONObject json)
    {
        super(json);
        // A missing or unknown format makes valueOf throw IllegalArgumentException, while a
        // missing language becomes "".
        mFormat = MQTTManager.LanguageFormat.valueOf(json.optString(MQTTManager.MESSAGE_FORMAT));
        mLanguage = json.optString(MQTTManager.MESSAGE_LANGUAGE);
    }

    public MQTTManager.LanguageFormat getFormat()
    {
        return mFormat;
    }

    public String getLanguage()
    {
        return mLanguage;
    }
}
