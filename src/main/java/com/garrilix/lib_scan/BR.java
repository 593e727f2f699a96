package com.garrilix.lib_scan;

/**
 * Binding variable ids of the scan/measure module.
 */
public class BR {
    public static final int all = 0;
    public static final int controller = 1;
    public static final int handler = 2;
}
