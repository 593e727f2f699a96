/*
 * Concrete binding for dialog_withdraw_tip. The constructor gathers the root and four views into a
 * five-slot array, passes the views to the base fields, and marks the binding dirty. Only the
 * dirty flag changes afterwards: invalidateAll raises it and executeBindings lowers it. The views
 * are never written, since the layout has no variables.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdraw.R;

/**
 * Binds dialog_withdraw_tip. It has no variables; the views are found by id and the dialog code fills them.
 */
public class DialogWithdrawTipBindingImpl extends DialogWithdrawTipBinding {

    /**
     * Null because no included layouts take part in binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.messageText, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
        sViewsWithIds.put(R.id.confirmBtn, 4);
    }
    /**
     * All bits set at first, then 0x1 once the constructor has run invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogWithdrawTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        // Leaves a rebind pending until the runtime runs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 means rebind everything.
                mDirtyFlags = 0x1L;
        }
        // Scheduling is left to the runtime; this method does not bind immediately.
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
        // No variables exist, so the answer is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; the views stay as the dialog code set them.
            mDirtyFlags = 0;
        }
    }
}
