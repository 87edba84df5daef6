// Stand-in (stubs/) for the SoulPermission library, which no registry serves; written from this project's callers.
package com.qw.soul.permission.bean;

/**
 * Stand-in for SoulPermission's Permission bean (library served by no registry), written from this
 * project's callers: one permission and whether it was granted. getPermissionNameDesc() gives the
 * permission's name.
 */
public class Permission {

    public final String permissionName;
    public final boolean granted;

    public Permission(String permissionName, boolean granted) {
        this.permissionName = permissionName;
        this.granted = granted;
    }

    public String getPermissionNameDesc() {
        return permissionName;
    }
}
