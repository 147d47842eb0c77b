package com.obratia.core;

import org.junit.rules.ExternalResource;

import stubs.server.BackendServer;

/**
 * Runs the backend stand-in for a test class: {@code @ClassRule public static final BackendServerRule BACKEND = new BackendServerRule();}
 * The server stays up with its state for the later classes of the JVM, as a backend does: the app of one class keeps
 * requests under way after the class ends, and a session that a restarted server had forgotten would end that app.
 */
public class BackendServerRule extends ExternalResource {

    /**
     * There is no after(): stopping the server would drop sessions that requests from this class
     * still use.
     */
    @Override
    protected void before() throws Exception {
        BackendServer.start();
    }
}
