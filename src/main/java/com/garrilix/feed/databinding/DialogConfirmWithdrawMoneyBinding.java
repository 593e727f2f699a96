/*
 * Declares the view fields and bindable variables of the confirm-withdraw-money dialog, plus the
 * static ways to get a binding for its layout. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding, which creates the generated subclass that fills these fields. The
 * subclass implements the three abstract setters, which store the variables and schedule a rebind.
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
 * Subclass constructors pass the views in the order of the five view parameters; views with no
 * public field here, such as the close image, are kept by the subclass.
 */
public abstract class DialogConfirmWithdrawMoneyBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeTextView mConfirmButton;
    /**
     * The money button gets no text or click listener from the binding; its look comes only from
     * the layout.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mMoneyButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mRuleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mRatioText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mHintText;
    // variables
    @Bindable
    protected java.lang.String mRatio;
    /**
     * Ratio and user level are inserted as given into the ratio sentence, and a percent sign
     * follows the ratio, so callers pass the bare number, such as 50.
     */
    @Bindable
    protected java.lang.String mUserLevel;
    /**
     * Receives clicks from the close, rule and confirm views and is read at click time.
     */
    @Bindable
    protected com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog.WithdrawActionHandler mDialog;

    protected DialogConfirmWithdrawMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView ConfirmButton
        , com.hjq.shape.view.ShapeTextView MoneyButton
        , androidx.appcompat.widget.AppCompatTextView RuleText
        , androidx.appcompat.widget.AppCompatTextView RatioText
        , androidx.appcompat.widget.AppCompatTextView HintText
    ) {
        // The local field count tells ViewDataBinding how many observable fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mConfirmButton = ConfirmButton;
        this.mMoneyButton = MoneyButton;
        this.mRuleText = RuleText;
        this.mRatioText = RatioText;
        this.mHintText = HintText;
    }
    public abstract void setRatio(@Nullable java.lang.String ratio);
    public abstract void setUserLevel(@Nullable java.lang.String userLevel);
    public abstract void setDialog(@Nullable com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog.WithdrawActionHandler dialog);
    /**
     * Returns the handler last passed to setDialog, or null before any call.
     */
    @Nullable
    public com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog.WithdrawActionHandler getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogConfirmWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogConfirmWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root.
        return ViewDataBinding.<DialogConfirmWithdrawMoneyBinding>inflateInternal(inflater, R.layout.dialog_confirm_withdraw_money, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogConfirmWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; the binding returned is for
        // the inflated layout's views.
        return ViewDataBinding.<DialogConfirmWithdrawMoneyBinding>inflateInternal(inflater, R.layout.dialog_confirm_withdraw_money, root, attachToRoot, component);
    }
    public static DialogConfirmWithdrawMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogConfirmWithdrawMoneyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // dialog_confirm_withdraw_money.
        return (DialogConfirmWithdrawMoneyBinding)bind(component, view, R.layout.dialog_confirm_withdraw_money);
    }
}
