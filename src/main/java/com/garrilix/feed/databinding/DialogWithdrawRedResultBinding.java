/*
 * Gives typed access to the withdraw result dialog layout, exposing the amount text, the block
 * around it and the close and continue views. The amount is a TextView, but the other three are
 * plain Views, so callers can set click listeners or visibility on them yet must cast for anything
 * more. Each inflate and bind overload that takes no component delegates to the one that takes
 * DataBindingUtil's default component.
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
 * Base binding for dialog_withdraw_red_result. It exposes the amount, its block and the close and continue buttons.
 */
public abstract class DialogWithdrawRedResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView moneyTv;
    @NonNull
    public final android.view.View moneyLayout;
    @NonNull
    public final android.view.View closeIv;
    @NonNull
    public final android.view.View continueTv;

    /**
     * The four views come in slot order 1 to 4, as the subclass reads them from its bindings
     * array.
     */
    protected DialogWithdrawRedResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView moneyTv
        , android.view.View moneyLayout
        , android.view.View closeIv
        , android.view.View continueTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyTv = moneyTv;
        this.moneyLayout = moneyLayout;
        this.closeIv = closeIv;
        this.continueTv = continueTv;
    }

    @NonNull
    public static DialogWithdrawRedResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the overload that takes one; that
        // component is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWithdrawRedResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWithdrawRedResultBinding>inflateInternal(inflater, R.layout.dialog_withdraw_red_result, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated dialog_withdraw_red_result layout.
     */
    public static DialogWithdrawRedResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawRedResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWithdrawRedResultBinding)bind(component, view, R.layout.dialog_withdraw_red_result);
    }
}
