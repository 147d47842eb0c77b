// Stand-in for Amplify Android's com.amplifyframework.core.plugin.Plugin (library not served):
// the type that Amplify.addPlugin accepts.
package com.amplifyframework.core.plugin;

public interface Plugin {
    String getPluginKey();
}
