package com.rallalio.standin;

/**
 * The one stand-in server of a test run, on the port that surefire's settings name. AppTestRunner
 * keeps this package out of Robolectric's sandbox, so every test class reaches the same server.
 */
public final class SharedServer {
    private static StandInServer server;

    /**
     * Synchronized, so test classes start only one server. The port comes from the standin.port
     * system property, else 18731.
     */
    public static synchronized StandInServer get() {
        if (server == null) {
            server = new StandInServer(Integer.getInteger("standin.port", 18731)).start();
        }
        return server;
    }
}
