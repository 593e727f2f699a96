/*
 * Exposes the animation view and the two text views of the red-packet overlay, with factories that
 * inflate red_anim_layout or wrap an existing view of it. No bindable variables are declared, so
 * callers set the text and run the animation through the public fields.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/**
 * Base binding for red_anim_layout. It is included by fragment_withdraw_feed and exposes the red-packet overlay views.
 */
public abstract class RedAnimLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final android.widget.TextView redAmountTv;
    @NonNull
    public final android.widget.TextView redMoneyTv;

    /**
     * Receives the views already cast by the subclass from its slot array.
     */
    protected RedAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottieView
        , android.widget.TextView redAmountTv
        , android.widget.TextView redMoneyTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.redAmountTv = redAmountTv;
        this.redMoneyTv = redMoneyTv;
    }

    /**
     * Delegates with the default component; the four-argument form passes the red_anim_layout id
     * to inflateInternal.
     */
    @NonNull
    public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RedAnimLayoutBinding>inflateInternal(inflater, R.layout.red_anim_layout, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated red_anim_layout layout.
     */
    public static RedAnimLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same lookup as bind(View), but with an explicit component.
     */
    @Deprecated
    public static RedAnimLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RedAnimLayoutBinding)bind(component, view, R.layout.red_anim_layout);
    }
}
