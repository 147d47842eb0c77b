// Stand-in for Amplify Android's AWSCognitoAuthPlugin (library not served). It only registers with
// Amplify; nobody is signed in through it.
package com.amplifyframework.auth.cognito;

import com.amplifyframework.core.plugin.Plugin;

public final class AWSCognitoAuthPlugin implements Plugin {
    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }
}
