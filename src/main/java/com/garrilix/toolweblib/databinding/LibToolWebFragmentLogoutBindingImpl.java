/*
 * Concrete binding for the log-out layout. It maps the inflated tree into view slots, gives each
 * text view a ClickCallback with its own source id, and routes both clicks through
 * _internalCallbackOnClick to the current handler. The constructor ends in invalidateAll, so the
 * first executeBindings attaches both listeners. Setting the handler only marks bit 0x1 and
 * touches no views, because the handler is read when a click happens. Dirty flags are swapped and
 * tested under the object's lock.
 */
package com.garrilix.toolweblib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.toolweblib.BR;
import com.garrilix.toolweblib.R;

import unnamed.ClickCallback;

/**
 * Binds the log-out page: "back" calls exitActivity(), "log out" calls logout().
 */
public class LibToolWebFragmentLogoutBindingImpl extends LibToolWebFragmentLogoutBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is looked up by id, into slot 3; the other slots are not listed in
        // this table.
        sViewsWithIds.put(R.id.webView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    @Nullable
    private final android.view.View.OnClickListener mLogoutListener;

    public LibToolWebFragmentLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count for indexes 0 to 3, which the private constructor casts to the root,
        // back, log-out and web views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LibToolWebFragmentLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvBack.setTag(null);
        this.tvLogout.setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick treats source id 1 as back and any other id, here 2, as log
        // out.
        mBackListener = new ClickCallback(this, 1);
        mLogoutListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 logoutHandler, 0x2 full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.logoutHandler == variableId) {
            setLogoutHandler((com.garrilix.toolweblib.ui.destory.LogoutFragment.LogoutHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLogoutHandler(@Nullable com.garrilix.toolweblib.ui.destory.LogoutFragment.LogoutHandler LogoutHandler) {
        this.mLogoutHandler = LogoutHandler;
        synchronized(this) {
            // Only 0x1 is added, a bit executeBindings never tests, so a new handler causes no
            // view work; the next tap simply reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoutHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs meanwhile sets
            // its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setLogoutHandler the flags are 0x1, 0x1 & 0x2 is 0, and the
        // listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvBack.setOnClickListener(mBackListener);
            this.tvLogout.setOnClickListener(mLogoutListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.toolweblib.ui.destory.LogoutFragment.LogoutHandler logoutHandler = mLogoutHandler;
        // A tap before any handler is set, or after it is set to null, does nothing.
        if (logoutHandler == null) return;
        if (sourceId == 1) {
            logoutHandler.exitActivity();
        } else {
            logoutHandler.logout();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
