/*
 * Declares the typed view fields of the dialog_withdraw_bind_pay binding and the static entry
 * points that create one. A binding is made either by inflating the layout or by binding a view
 * already inflated from it. The subclass constructor fills the fields once from the views the
 * runtime finds. The static methods pass R.layout.dialog_withdraw_bind_pay to the runtime, which
 * picks the concrete class through the module's mapper.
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
 * Base binding for dialog_withdraw_bind_pay. It exposes the channel icon, the texts and the two buttons.
 */
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {

    /**
     * Final and non-null: each field is set from the layout's views when the binding is built and
     * does not change afterwards.
     */
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.view.View cancelBtn;
    @NonNull
    public final android.view.View confirmBtn;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView descText
        , android.view.View cancelBtn
        , android.view.View confirmBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.descText = descText;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
    }

    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component may be null; inflateInternal inflates the layout and binds its root with this
     * component.
     */
    @NonNull
    @Deprecated
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWithdrawBindPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated dialog_withdraw_bind_pay layout.
     */
    public static DialogWithdrawBindPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawBindPayBinding bind(@NonNull View view, @Nullable Object component) {
        // A view whose tag does not match this layout makes the mapper throw
        // IllegalArgumentException instead of returning a binding.
        return (DialogWithdrawBindPayBinding)bind(component, view, R.layout.dialog_withdraw_bind_pay);
    }
}
