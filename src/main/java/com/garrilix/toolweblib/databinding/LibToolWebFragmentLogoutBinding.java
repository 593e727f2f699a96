/*
 * Abstract data-binding base for the log-out layout. It keeps the web view and the two text views
 * taken from the inflated layout, plus the bindable log-out handler variable. inflate passes this
 * layout's id and the default binding component to ViewDataBinding.inflateInternal, which returns
 * the binding the library maps to that layout. The concrete subclass feeds the views into the
 * protected constructor and implements setLogoutHandler. getLogoutHandler returns whatever the
 * setter last stored, and null before any handler is set.
 */
package com.garrilix.toolweblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.toolweblib.R;

/**
 * Base binding for lib_tool_web_fragment_logout: the log-out web page with its "log out" and
 * "back" actions.
 */
public abstract class LibToolWebFragmentLogoutBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvBack;
    // variables
    @Bindable
    protected com.garrilix.toolweblib.ui.destory.LogoutFragment.LogoutHandler mLogoutHandler;

    /**
     * Parameters arrive as back, log-out, then web view, and the subclass casts its view slots
     * into exactly this order.
     */
    protected LibToolWebFragmentLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView TvBack
        , android.widget.TextView TvLogout
        , android.webkit.WebView WebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = TvBack;
        this.tvLogout = TvLogout;
        this.webView = WebView;
    }

    public abstract void setLogoutHandler(@Nullable com.garrilix.toolweblib.ui.destory.LogoutFragment.LogoutHandler logoutHandler);

    @Nullable
    public com.garrilix.toolweblib.ui.destory.LogoutFragment.LogoutHandler getLogoutHandler() {
        return mLogoutHandler;
    }

    @NonNull
    public static LibToolWebFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LibToolWebFragmentLogoutBinding>inflateInternal(inflater, R.layout.lib_tool_web_fragment_logout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
