/*
 * Fixed integer ids for the names _all, expand and user, numbered from 0.
 */
package com.branelin.kaitu;

public class BR {
    public static final int _all = 0;
    public static final int expand = 1;
    public static final int user = 2;
}
