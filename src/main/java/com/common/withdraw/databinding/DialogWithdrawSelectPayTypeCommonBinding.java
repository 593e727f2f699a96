/*
 * Holds the typed views of dialog_withdraw_select_pay_type_common and the static ways to get a
 * binding for it. inflate builds the layout and its binding in one step. bind attaches a binding
 * to a root that is already inflated. Both end in the data-binding runtime with this layout's
 * R.layout id, and the runtime asks the module mapper for the concrete class. That class fills the
 * six final fields in its constructor.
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
 * Base binding for dialog_withdraw_select_pay_type_common. It exposes the two channel rows with their check marks, close and confirm.
 */
public abstract class DialogWithdrawSelectPayTypeCommonBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so callers can set click listeners or visibility but need a cast for
     * anything more specific.
     */
    @NonNull
    public final android.view.View closeBtn;
    @NonNull
    public final android.view.View wechatBtn;
    @NonNull
    public final android.view.View alipayBtn;
    @NonNull
    public final android.view.View wechatCheck;
    @NonNull
    public final android.view.View alipayCheck;
    @NonNull
    public final android.view.View confirmBtn;

    /**
     * The six views arrive in the same order in which the subclass reads them from its binding
     * slots 1 to 6.
     */
    protected DialogWithdrawSelectPayTypeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View closeBtn
        , android.view.View wechatBtn
        , android.view.View alipayBtn
        , android.view.View wechatCheck
        , android.view.View alipayCheck
        , android.view.View confirmBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.wechatBtn = wechatBtn;
        this.alipayBtn = alipayBtn;
        this.wechatCheck = wechatCheck;
        this.alipayCheck = alipayCheck;
        this.confirmBtn = confirmBtn;
    }

    /**
     * Uses the app-wide default component that DataBindingUtil holds.
     */
    @NonNull
    public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.dialog_withdraw_select_pay_type_common under root,
     * attaching it only when attachToRoot is true, and returns the binding made for it.
     */
    @NonNull
    @Deprecated
    public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated dialog_withdraw_select_pay_type_common layout.
     */
    public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper returns DialogWithdrawSelectPayTypeCommonBindingImpl
        // for this layout; a wrong tag throws before the cast.
        return (DialogWithdrawSelectPayTypeCommonBinding)bind(component, view, R.layout.dialog_withdraw_select_pay_type_common);
    }
}
