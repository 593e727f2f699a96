/*
 * Gives typed access to the views of dialog_withdraw_success_new and the static methods that
 * produce its binding. Calls to inflate and bind forward to the data-binding runtime with
 * R.layout.dialog_withdraw_success_new. The runtime resolves the concrete class through the module
 * mapper, which checks the root tag. The subclass then hands in the six views in slot order, and
 * the final fields keep them for the binding's life.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Base binding for dialog_withdraw_success_new. It exposes the amount, the channel line, the texts and the two buttons.
 */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {

    /**
     * Four TextViews hold the dialog texts, and two plain Views act as close and confirm.
     */
    @NonNull
    public final android.widget.TextView moneyText;
    @NonNull
    public final android.widget.TextView successIcon;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View closeBtn;
    @NonNull
    public final android.view.View confirmBtn;

    /**
     * The parameters follow the slot order of the subclass: moneyText is slot 1 and confirmBtn is
     * slot 6.
     */
    protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView moneyText
        , android.widget.TextView successIcon
        , android.widget.TextView descText
        , android.widget.TextView titleText
        , android.view.View closeBtn
        , android.view.View confirmBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyText = moneyText;
        this.successIcon = successIcon;
        this.descText = descText;
        this.titleText = titleText;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
    }

    /**
     * Inflates with the default component from DataBindingUtil.
     */
    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed straight to inflateInternal, which inflates this layout, attaches it
     * to root only when asked, and binds it.
     */
    @NonNull
    @Deprecated
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated dialog_withdraw_success_new layout.
     */
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
        // The view must carry the root tag of this layout, or the mapper throws.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is safe only for a root of this layout; other layouts map to other binding
        // classes.
        return (DialogWithdrawSuccessNewBinding)bind(component, view, R.layout.dialog_withdraw_success_new);
    }
}
