// Stand-in for the CyberSource Flex Android SDK (com.cybersource:flex-api-android-client), which is
// not served: the answer of a tokenization request.
package com.cybersource.flex.android;

public interface TransientTokenCreationCallback
{
    void onSuccess(TransientToken response);
    void onFailure(FlexException error);
}
