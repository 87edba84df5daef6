// Stand-in (stubs/) for the SoulPermission library, which no registry serves; written from this project's callers.
package com.qw.soul.permission.d;

import com.qw.soul.permission.bean.Permission;

/**
 * Stand-in for SoulPermission's CheckRequestPermissionListener under the short name the project
 * uses (com.qw.soul.permission.d.a_2): b = granted, a = denied. Callers take the result either as a
 * Permission or as its short-named subclass bean.a_2, so both forms are here and both are called;
 * a listener overrides the pair it uses.
 */
public interface a_2 {

    default void b(Permission permission) {
    }

    default void a(Permission permission) {
    }

    default void b(com.qw.soul.permission.bean.a_2 permission) {
    }

    default void a(com.qw.soul.permission.bean.a_2 permission) {
    }
}
