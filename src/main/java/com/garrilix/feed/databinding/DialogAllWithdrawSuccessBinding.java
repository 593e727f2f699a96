/*
 * Declares seventeen view fields and two variables for the dialog_all_withdraw_success layout,
 * plus static factories that inflate or bind it through ViewDataBinding. A subclass casts its
 * mapped views and passes them to the protected constructor, which only copies each into a final
 * field. The variables stay null until the abstract setters are called. The overloads without a
 * component pass the default one to the deprecated overloads that take it explicitly.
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
 * Base binding for dialog_all_withdraw_success. It exposes the success and verify panels with
 * their texts, and holds the avatar URL and the click handler variables.
 */
public abstract class DialogAllWithdrawSuccessBinding extends ViewDataBinding {

    /**
     * All seventeen view fields are final and set only in the constructor, so each points at the
     * same view for the whole life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSuccess;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWechatBg;
    /**
     * Declared with the shared widget type, so the view mapped to this slot must be that class or
     * the subclass cast fails.
     */
    @NonNull
    public final com.garrilix.common.widget.DashLineView dlvLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sclVerify;
    /**
     * The names mix styles, with and without an m prefix, but that has no effect: each field is
     * tied to its constructor argument by position.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mFirstButton;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mServiceButton;
    /**
     * moneyText and smallMoneyText are separate views and are not updated together anywhere in
     * this class.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moneyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mBindTipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView accountName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mAccountLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView smallMoneyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mWechatLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mChannelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mStatusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mWechatText;
    // variables
    @Bindable
    protected java.lang.String mAvatarUrl;
    /**
     * Holds whatever handler setDialog received; getDialog returns it unchanged and it is null
     * before the first call.
     */
    @Bindable
    protected com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog.ActionHandler mDialog;

    /**
     * The view arguments arrive in the Impl's slot order: b11, b13, b19, b16, b12, b15, b3, b10,
     * b14, b2, b18, b6, b17, b9, b8, b4, b1.
     */
    protected DialogAllWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout ClSuccess
        , androidx.constraintlayout.widget.ConstraintLayout ClWechatBg
        , com.garrilix.common.widget.DashLineView DlvLine
        , androidx.appcompat.widget.AppCompatImageView IvClose
        , androidx.appcompat.widget.AppCompatImageView IvTitle
        , androidx.constraintlayout.widget.ConstraintLayout SclVerify
        , com.hjq.shape.view.ShapeTextView FirstButton
        , com.hjq.shape.view.ShapeTextView ServiceButton
        , androidx.appcompat.widget.AppCompatTextView MoneyText
        , androidx.appcompat.widget.AppCompatTextView BindTipText
        , androidx.appcompat.widget.AppCompatTextView AccountName
        , androidx.appcompat.widget.AppCompatTextView AccountLabel
        , androidx.appcompat.widget.AppCompatTextView SmallMoneyText
        , androidx.appcompat.widget.AppCompatTextView WechatLabel
        , androidx.appcompat.widget.AppCompatTextView ChannelText
        , androidx.appcompat.widget.AppCompatTextView StatusText
        , androidx.appcompat.widget.AppCompatTextView WechatText
    ) {
        // The local field count comes from the subclass; this class registers no observable
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument in the same position. Since many arguments share a type,
        // such as the ten AppCompatTextViews, a swapped order still compiles but binds the wrong
        // views. The slot numbers in the list above are not in field order, so argument position,
        // not slot number, decides where a view lands.
        this.clSuccess = ClSuccess;
        this.clWechatBg = ClWechatBg;
        this.dlvLine = DlvLine;
        this.ivClose = IvClose;
        this.ivTitle = IvTitle;
        this.sclVerify = SclVerify;
        this.mFirstButton = FirstButton;
        this.mServiceButton = ServiceButton;
        this.moneyText = MoneyText;
        this.mBindTipText = BindTipText;
        this.accountName = AccountName;
        this.mAccountLabel = AccountLabel;
        this.smallMoneyText = SmallMoneyText;
        this.mWechatLabel = WechatLabel;
        this.mChannelText = ChannelText;
        this.mStatusText = StatusText;
        this.mWechatText = WechatText;
    }

    /**
     * Abstract so the subclass decides how a new value is stored and how the rebind is requested.
     */
    public abstract void setAvatarUrl(@Nullable java.lang.String avatarUrl);

    /**
     * Same contract as setAvatarUrl, for the handler variable; null is accepted by the signature.
     */
    public abstract void setDialog(@Nullable com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog.ActionHandler dialog);

    @Nullable
    public java.lang.String getAvatarUrl() {
        // Returns the last value stored by the subclass, or null.
        return mAvatarUrl;
    }

    @Nullable
    public com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog.ActionHandler getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogAllWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null when none has been set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAllWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type of the generic inflateInternal; the
        // layout id selects the binding class.
        return ViewDataBinding.<DialogAllWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_all_withdraw_success, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated dialog_all_withdraw_success layout.
     */
    public static DialogAllWithdrawSuccessBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAllWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the lookup choose this binding's subclass, and the cast assumes the
        // view really is this layout's root.
        return (DialogAllWithdrawSuccessBinding)bind(component, view, R.layout.dialog_all_withdraw_success);
    }
}
