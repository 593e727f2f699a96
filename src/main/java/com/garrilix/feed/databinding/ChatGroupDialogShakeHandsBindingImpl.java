/*
 * Concrete binding for chat_group_dialog_shake_hands with no variables. mapBindings fills a
 * two-slot array, the LinearLayout root in slot 0 and tv_content in slot 1, and the constructor
 * passes slot 1 to the base field tvContent. The dirty flag is the only rebind state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/**
 * Binds chat_group_dialog_shake_hands: slot 0 is the root, then the views found by id.
 */
@SuppressWarnings("unchecked")
public class ChatGroupDialogShakeHandsBindingImpl extends ChatGroupDialogShakeHandsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the mapped array, matching the cast of bindings[1] below.
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    /**
     * -1 initially, then 1 after the constructor's invalidateAll, then 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ChatGroupDialogShakeHandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and tv_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatGroupDialogShakeHandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        // A root that is not a LinearLayout makes this cast fail with ClassCastException.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Ties this binding to the root view once its tag is cleared.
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
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only; nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
