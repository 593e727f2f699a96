/*
 * Declares the view fields and the bindable click handler of the login-not-enough dialog, plus
 * static inflate and bind helpers for its layout. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding. The generated subclass fills the fields and implements setDialog.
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

public abstract class DialogLoginNotEnoughBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeTextView mConfirmButton;
    /**
     * The tip view and the login-days text are exposed, but the binding itself never sets their
     * content.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mTipView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mLoginDaysText;
    // variables
    @Bindable
    protected com.garrilix.feed.ui.dialog.LoginNotEnoughDialog.ClickHandler mDialog;

    protected DialogLoginNotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView ConfirmButton
        , com.hjq.shape.view.ShapeTextView TipView
        , androidx.appcompat.widget.AppCompatTextView LoginDaysText
        , androidx.appcompat.widget.AppCompatTextView Title
    ) {
        // The subclass passes a local field count of 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.mConfirmButton = ConfirmButton;
        this.mTipView = TipView;
        this.mLoginDaysText = LoginDaysText;
    }
    public abstract void setDialog(@Nullable com.garrilix.feed.ui.dialog.LoginNotEnoughDialog.ClickHandler dialog);
    /**
     * Returns the handler last passed to setDialog, or null before any call.
     */
    @Nullable
    public com.garrilix.feed.ui.dialog.LoginNotEnoughDialog.ClickHandler getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogLoginNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as passing DataBindingUtil.getDefaultComponent() to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<DialogLoginNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_login_not_enough, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogLoginNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLoginNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_login_not_enough, root, attachToRoot, component);
    }
    public static DialogLoginNotEnoughBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoginNotEnoughBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_login_not_enough.
        return (DialogLoginNotEnoughBinding)bind(component, view, R.layout.dialog_login_not_enough);
    }
}
