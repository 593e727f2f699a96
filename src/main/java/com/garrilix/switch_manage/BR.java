package com.garrilix.switch_manage;

/**
 * Binding variable ids of this module.
 */
public class BR {
    public static final int all = 0;
    public static final int controller = 1;
    public static final int ip = 2;
    public static final int isProduction = 3;
}
