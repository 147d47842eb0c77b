package com.obratia.core;

import org.junit.rules.ExternalResource;

import stubs.server.BackendServer;

/** Runs the backend stand-in for a test class: {@code @ClassRule public static final BackendServerRule BACKEND = new BackendServerRule();} */
public class BackendServerRule extends ExternalResource {

    @Override
    protected void before() throws Exception {
        BackendServer.start();
    }

    @Override
    protected void after() {
        BackendServer.stop();
    }
}
