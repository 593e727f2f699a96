/*
 * Exposes the cash and coin tab views of the withdraw_pay_type layout and the ProxyClick variable
 * their clicks go to. The concrete binding fills the four view fields through this constructor and
 * implements setProxyClick. getProxyClick only reads the stored field. The inflate and bind
 * factories resolve to R.layout.withdraw_pay_type and leave creation to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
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
 * Base binding for withdraw_pay_type, the two pay-channel tabs included by fragment_withdraw_feed.
 * The parent passes its ProxyClick down; each tab's background forwards its click to it.
 */
public abstract class WithdrawPayTypeBinding extends ViewDataBinding {

    /**
     * The two background views are the click targets. The text views only carry the tab names,
     * which the concrete binding sets.
     */
    @NonNull
    public final android.view.View cashTabBg;
    @NonNull
    public final android.view.View coinTabBg;
    @NonNull
    public final android.widget.TextView cashTabTv;
    @NonNull
    public final android.widget.TextView coinTabTv;
    // variables
    @Bindable
    protected com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick mProxyClick;

    /**
     * The parameter order is cash background, coin background, cash text, coin text. The concrete
     * binding passes its slots 1 to 4 in that order, so swapping arguments would swap the tabs.
     */
    protected WithdrawPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View CashTabBg
        , android.view.View CoinTabBg
        , android.widget.TextView CashTabTv
        , android.widget.TextView CoinTabTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashTabBg = CashTabBg;
        this.coinTabBg = CoinTabBg;
        this.cashTabTv = CashTabTv;
        this.coinTabTv = CoinTabTv;
    }

    public abstract void setProxyClick(@Nullable com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick proxyClick);

    @Nullable
    public com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick getProxyClick() {
        return mProxyClick;
    }

    @NonNull
    public static WithdrawPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WithdrawPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the layout params still come from root, but the view is not
        // added to it.
        return ViewDataBinding.<WithdrawPayTypeBinding>inflateInternal(inflater, R.layout.withdraw_pay_type, root, attachToRoot, component);
    }
    public static WithdrawPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WithdrawPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding registered for this layout id being a
        // WithdrawPayTypeBinding subclass.
        return (WithdrawPayTypeBinding)bind(component, view, R.layout.withdraw_pay_type);
    }
}
