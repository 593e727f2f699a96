/*
 * Declares the about screen's typed views, with the included title bar kept as its own binding,
 * plus two bindable variables and static factories. The concrete subclass casts the views from its
 * slot array into the constructor and implements setVm and setClick. The getters return whatever
 * was last stored.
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
 * Base binding for tool_about_us_fragment: title bar, app name and version, agreement, SDK list
 * and permission entries.
 */
public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {

    /**
     * This is a nested binding for the included title bar; the subclass keeps its lifecycle owner
     * and pending state in step with this one.
     */
    @NonNull
    public final com.example.library_mvvm.databinding.TitleBarWhiteBinding toolbar;
    @NonNull
    public final android.widget.TextView tvAboutName;
    @NonNull
    public final android.widget.TextView tvAboutVersion;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvSdkList;
    @NonNull
    public final android.widget.TextView tvPermission;
    // variables
    @Bindable
    protected com.garrilix.feed.viewmodel.ToolAboutUsViewModel mVm;
    /**
     * Handler for the three entry taps, which the subclass reads only when a tap arrives.
     */
    @Bindable
    protected com.garrilix.feed.ui.fragment.ToolAboutUsFragment.ProxyClick mClick;

    protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.example.library_mvvm.databinding.TitleBarWhiteBinding Toolbar
        , android.widget.TextView TvAboutName
        , android.widget.TextView TvAboutVersion
        , android.widget.TextView TvAgreement
        , android.widget.TextView TvSdkList
        , android.widget.TextView TvPermission
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = Toolbar;
        this.tvAboutName = TvAboutName;
        this.tvAboutVersion = TvAboutVersion;
        this.tvAgreement = TvAgreement;
        this.tvSdkList = TvSdkList;
        this.tvPermission = TvPermission;
    }

    /**
     * The subclass moves its LiveData observers to the new view model and marks the texts for
     * rebinding.
     */
    public abstract void setVm(@Nullable com.garrilix.feed.viewmodel.ToolAboutUsViewModel vm);

    @Nullable
    public com.garrilix.feed.viewmodel.ToolAboutUsViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.garrilix.feed.ui.fragment.ToolAboutUsFragment.ProxyClick click);

    @Nullable
    public com.garrilix.feed.ui.fragment.ToolAboutUsFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * Only the default component is used here; the no-parent form never attaches the inflated
     * tree.
     */
    @NonNull
    public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * The view passed in must have been inflated from tool_about_us_fragment.
     */
    public static ToolAboutUsFragmentBinding bind(@NonNull View view) {
        return (ToolAboutUsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_about_us_fragment);
    }
}
