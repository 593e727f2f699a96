/*
 * Binds the login-not-enough dialog, whose only bound behavior is a click listener on the confirm
 * button that calls the handler's onConfirm. setDialog stores the handler and marks bit 0x1, while
 * invalidateAll marks 0x2. executeBindings attaches the listener only for 0x2, because the
 * listener reads mDialog at click time.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

import unnamed.ClickCallback;

public class DialogLoginNotEnoughBindingImpl extends DialogLoginNotEnoughBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title, the login-days text and the tip view are found by id at slots 2, 3 and 4;
        // slot 0 (the root) and slot 1 (the confirm button) come from layout tags.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_login_days, 3);
        sViewsWithIds.put(R.id.stv_tip, 4);
    }
    /**
     * 0x1 means the handler changed and 0x2 means a full rebind; -1 keeps everything pending until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mListener;

    public DialogLoginNotEnoughBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLoginNotEnoughBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mRoot = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mConfirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mListener = new ClickCallback(this, 1);
        // The single listener carries id 1, though the click method calls onConfirm for any id.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a full rebind attaches the listener; setting the handler alone does not
                // need to.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than BR.controller returns false and changes nothing.
        if (BR.controller == variableId) {
            setDialog((com.garrilix.feed.ui.dialog.LoginNotEnoughDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garrilix.feed.ui.dialog.LoginNotEnoughDialog.ClickHandler Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is nothing to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock keeps a setter call made
            // during the pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A handler change (0x1) alone skips this block; the listener is attached once and reads
        // the current handler.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mConfirmButton.setOnClickListener(mListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.garrilix.feed.ui.dialog.LoginNotEnoughDialog.ClickHandler dialog = mDialog;



        // With no handler set the click is dropped; otherwise every source id leads to onConfirm.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.onConfirm();
        }
    }
}
