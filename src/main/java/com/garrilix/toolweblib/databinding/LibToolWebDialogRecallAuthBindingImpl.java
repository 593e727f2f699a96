/*
 * Wires the recall-auth dialog's two buttons to a handler variable by means of dirty bits.
 * setDialogHandler stores the handler, sets bit 0x1 and requests a rebind. executeBindings
 * attaches two ClickCallback listeners only when the full-rebind bit 0x2 is set, which the
 * constructor's invalidateAll does. Each click reads the current handler, so replacing the handler
 * needs no new listeners.
 */
package com.garrilix.toolweblib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.toolweblib.BR;
import com.garrilix.toolweblib.R;

import unnamed.ClickCallback;

/**
 * Binds the privacy-recall dialog: "cancel" calls dismissDialog(), "open" calls openAppSettings().
 */
public class LibToolWebDialogRecallAuthBindingImpl extends LibToolWebDialogRecallAuthBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only titleText is found by id, at slot 3. Slots 1 and 2 (cancel and open) are not in
        // this table, so those views are found through their tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.titleText, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @Nullable
    private final android.view.View.OnClickListener mCancelListener;
    @Nullable
    private final android.view.View.OnClickListener mOpenListener;

    public LibToolWebDialogRecallAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LibToolWebDialogRecallAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvCancel.setTag(null);
        this.tvOpen.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick checks: 1 is cancel
        // and 2 is open.
        mCancelListener = new ClickCallback(this, 1);
        mOpenListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 dialogHandler, 0x2 full rebind.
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
        if (BR.dialogHandler == variableId) {
            setDialogHandler((com.garrilix.toolweblib.ui.recall.RecallAuthDialog.RecallAuthClickHandler) variable);
            return true;
        }
        // Every other id returns false, BR.logoutHandler included.
        return false;
    }

    @Override
    public void setDialogHandler(@Nullable com.garrilix.toolweblib.ui.recall.RecallAuthDialog.RecallAuthClickHandler DialogHandler) {
        this.mDialogHandler = DialogHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogHandler);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting only the handler (flags 0x1) skips this block entirely, and nothing needs
        // updating, because the listeners read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mCancelListener);
            this.tvOpen.setOnClickListener(mOpenListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.toolweblib.ui.recall.RecallAuthDialog.RecallAuthClickHandler dialogHandler = mDialogHandler;
        // A click before any handler is set, or after it is set to null, does nothing.
        if (dialogHandler == null) return;
        // Any id other than 1 opens settings, and this class only creates ids 1 and 2.
        if (sourceId == 1) {
            dialogHandler.dismissDialog();
        } else {
            dialogHandler.openAppSettings();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
