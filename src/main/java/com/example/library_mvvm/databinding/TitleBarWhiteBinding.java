/*
 * Abstract data-binding base for the title_bar_white layout that exposes the bar's TitleBar view
 * as a final field. Both inflate and bind go through the default binding component.
 * TitleBarWhiteBindingImpl fills the field through the protected constructor.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

/**
 * Base binding for title_bar_white: the white title bar included by the settings pages.
 */
public abstract class TitleBarWhiteBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The implementation passes 0 because this
     * layout observes no fields.
     */
    protected TitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.bar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarWhiteBinding bind(@NonNull View view) {
        // The library lookup for title_bar_white is cast to this type, so the view must come from
        // that layout.
        return (TitleBarWhiteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_bar_white);
    }
}
