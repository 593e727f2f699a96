/*
 * Declares typed references to the user setting screen's views, including the included title bar
 * as its own binding, plus a click-proxy variable and static factories. A concrete subclass
 * supplies the views to the constructor and implements the two abstract setters. The factories
 * inflate fragment_user_setting or wrap a view already inflated from it.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/**
 * Base binding for fragment_user_setting: the included title bar, the entry list, the click-sound
 * toggle and the ICP filing line.
 */
public abstract class FragmentUserSettingBinding extends ViewDataBinding {

    /**
     * This is a nested binding for the included title bar layout; its views are reached through
     * this object rather than directly.
     */
    @NonNull
    public final com.example.library_mvvm.databinding.TitleBarWhiteBinding titleBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSetting;
    @NonNull
    public final android.widget.TextView toggleTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView beianTv;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.garrilix.feed.ui.fragment.UserSettingFragment.ProxyClick mProxyClick;

    /**
     * Views arrive already cast by the subclass. _localFieldCount is the number of observable
     * fields that subclass tracks.
     */
    protected FragmentUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar
        , androidx.recyclerview.widget.RecyclerView RvSetting
        , android.widget.TextView ToggleTv
        , androidx.appcompat.widget.AppCompatTextView BeianTv
        , android.widget.TextView TvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = TitleBar;
        this.rvSetting = RvSetting;
        this.toggleTv = ToggleTv;
        this.beianTv = BeianTv;
        this.tvTitle = TvTitle;
    }

    public abstract void setViewModel(@Nullable com.garrilix.feed.viewmodel.UserSettingViewModel viewModel);

    public abstract void setProxyClick(@Nullable com.garrilix.feed.ui.fragment.UserSettingFragment.ProxyClick proxyClick);

    /**
     * Overloads without a component use the default one; the single-argument form inflates with no
     * parent and never attaches.
     */
    @NonNull
    public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated overloads pass the fragment_user_setting layout id to inflateInternal, which
     * creates the concrete binding.
     */
    @NonNull
    @Deprecated
    public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, root, attachToRoot, component);
    }
    /**
     * The view passed in must have been inflated from fragment_user_setting.
     */
    public static FragmentUserSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserSettingBinding)bind(component, view, R.layout.fragment_user_setting);
    }
}
