// Stand-in for Amplify Android's com.amplifyframework.AmplifyException (library not served):
// the checked exception that Amplify.addPlugin/configure throw.
package com.amplifyframework;

public class AmplifyException extends Exception {
    private final String recoverySuggestion;

    public AmplifyException(String message, String recoverySuggestion) {
        super(message);
        this.recoverySuggestion = recoverySuggestion;
    }

    @Override
    public String toString() {
        return "AmplifyException {message=" + getMessage() + ", recoverySuggestion=" + recoverySuggestion + "}";
    }
}
