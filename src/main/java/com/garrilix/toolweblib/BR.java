package com.garrilix.toolweblib;

/**
 * Binding variable ids of this module.
 */
public class BR {
    public static final int all = 0;
    public static final int dialogHandler = 1;
    public static final int logoutHandler = 2;
}
