// Stand-in (stubs/) for the SoulPermission library, which no registry serves; written from this project's callers.
package com.qw.soul.permission;

import com.qw.soul.permission.d.a_2;

/**
 * Stand-in for SoulPermission under the short name part of the project uses
 * (com.qw.soul.permission.c_2): l() = getInstance(), e = checkAndRequestPermission.
 */
public class c_2 extends SoulPermission {

    public static c_2 l() {
        return (c_2) getInstance();
    }

    public void e(String permission, a_2 listener) {
        checkAndRequestPermission(permission, listener);
    }
}
