// Stand-in for the CyberSource Flex Android SDK (com.cybersource:flex-api-android-client), which is
// not served: a failed tokenization.
package com.cybersource.flex.android;

public class FlexException extends Exception
{
    public FlexException(String message)
    {
        super(message);
    }
}
