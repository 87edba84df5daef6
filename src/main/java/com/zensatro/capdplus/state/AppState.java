/*
 * Holds one process-wide int in a public static field that any code can read or write.
 */
package com.zensatro.capdplus.state;

public class AppState {
    public static int currentState;
}
