package com.weldeza.home;

/**
 * Binding variable ids of the app module (values shared with com.garrilix.feed.DataBindingIds).
 */
public class BR {
    public static final int all = 0;
    public static final int viewModel = 30;
    public static final int clickProxy = 31;
}
