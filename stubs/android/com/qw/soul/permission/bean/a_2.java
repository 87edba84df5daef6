// Stand-in (stubs/) for the SoulPermission library, which no registry serves; written from this project's callers.
package com.qw.soul.permission.bean;

/**
 * Stand-in for SoulPermission's Permission bean under the short name part of the project uses
 * (com.qw.soul.permission.bean.a_2); it is a Permission.
 */
public class a_2 extends Permission {

    public a_2(String permissionName, boolean granted) {
        super(permissionName, granted);
    }
}
