// Stand-in (stubs/) for the Xiaomi MiPush SDK (a push service) library, which no registry serves; written from this project's callers.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MiPush message bean (push service served by no registry), written from this
 * project's callers: a push message's extra key/value pairs. It travels in intents as a Serializable.
 */
public class MiPushMessage implements Serializable {

    private final Map<String, String> extra;

    public MiPushMessage(Map<String, String> extra) {
        this.extra = extra == null ? new HashMap<String, String>() : extra;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{extra=" + extra + "}";
    }
}
