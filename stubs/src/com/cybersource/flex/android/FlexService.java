// Stand-in for the CyberSource Flex Android SDK (com.cybersource:flex-api-android-client), which is
// not served. There is no Flex tokenization service here, so every card is answered, on a
// background thread as the real service does, with a failure: no transient token.
package com.cybersource.flex.android;

import java.util.Map;

public class FlexService
{
    private static final FlexService INSTANCE = new FlexService();

    public static FlexService getInstance()
    {
        return INSTANCE;
    }

    public void createTokenAsyncTask(CaptureContext captureContext, Map<String, Object> cardDetails, TransientTokenCreationCallback callback)
    {
        // The card details are ignored, and onSuccess is never called.
        new Thread(() -> callback.onFailure(new FlexException("Card tokenization is not available"))).start();
    }
}
