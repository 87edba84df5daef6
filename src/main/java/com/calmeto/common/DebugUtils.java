package com.calmeto.common;

/**
 * Debug switch of the base library; while on, RetrofitClient logs every request and response.
 */
public class DebugUtils {
    private static boolean debug;

    /**
     * Turns debug output on; the application calls it at start.
     */
    public static void init() {
        debug = true;
    }

    public static boolean isDebug() {
        return debug;
    }
}
