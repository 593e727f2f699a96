/*
 * Concrete binding for title_bar_white, with no variables and no observed fields, so a rebind does
 * nothing except clear the dirty flag. The constructor maps the single view, records this binding
 * on the root view and schedules a first rebind through invalidateAll. setVariable and
 * onFieldChange report false because there is nothing they could accept.
 */
package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds title_bar_white: the root is the title bar itself; no variables.
 */
public class TitleBarWhiteBindingImpl extends TitleBarWhiteBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. After that, only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;

    public TitleBarWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to map, and bindings[0] is the root TitleBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private TitleBarWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.bar.TitleBar) bindings[0]
            );
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
