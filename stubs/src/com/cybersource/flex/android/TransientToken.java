// Stand-in for the CyberSource Flex Android SDK (com.cybersource:flex-api-android-client), which is
// not served: a transient token (a JWT) that stands for the card.
package com.cybersource.flex.android;

public class TransientToken
{
    private final String mEncoded;

    public TransientToken(String encoded)
    {
        mEncoded = encoded;
    }

    public String getEncoded()
    {
        return mEncoded;
    }
}
