/*
 * Exposes the four views of dialog_withdraw_tip and the static ways to inflate or bind that
 * layout. Each entry point reaches the data-binding runtime with R.layout.dialog_withdraw_tip. The
 * runtime asks the module mapper for the concrete class, which fills the final fields once in its
 * constructor.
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
 * Base binding for dialog_withdraw_tip. It exposes the title, the message and the two buttons.
 */
public abstract class DialogWithdrawTipBinding extends ViewDataBinding {

    /**
     * Two TextViews for the texts and two plain Views for the buttons; all four are final and
     * non-null.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.view.View cancelBtn;
    @NonNull
    public final android.view.View confirmBtn;

    /**
     * The fields are filled in parameter order, which matches the subclass's slots 1 to 4.
     */
    protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        , android.view.View cancelBtn
        , android.view.View confirmBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
    }

    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is attached to root only when attachToRoot is true; the binding is returned
        // either way.
        return ViewDataBinding.<DialogWithdrawTipBinding>inflateInternal(inflater, R.layout.dialog_withdraw_tip, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated dialog_withdraw_tip layout.
     */
    public static DialogWithdrawTipBinding bind(@NonNull View view) {
        // The root must carry this layout's tag, or the mapper throws IllegalArgumentException.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime returns DialogWithdrawTipBindingImpl here, which the cast narrows to this
        // base type.
        return (DialogWithdrawTipBinding)bind(component, view, R.layout.dialog_withdraw_tip);
    }
}
