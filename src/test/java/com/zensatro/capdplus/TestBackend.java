package com.zensatro.capdplus;

import stubserver.StubServer;

/**
 * Starts the stand-in backend (stubs/server) once per test class loader and points the app at it through the
 * "capd.baseUrl" setting that App.onCreate reads.
 */
public final class TestBackend {
    private static int port;

    private TestBackend() {
    }

    public static synchronized void start() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
        }
        System.setProperty("capd.baseUrl", "http://127.0.0.1:" + port + "/");
    }
}
