/*
 * Binds the confirm-withdraw-money dialog. It fills the hint, rule, confirm and ratio texts from
 * TextResources and from the ratio and user-level strings, and turns three clicks into calls on a
 * WithdrawActionHandler. Setters mark bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits under the lock and rewrites only the views those bits cover. The
 * handler is read at click time, so replacing it causes no view update.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

import unnamed.ClickCallback;
import unnamed.TextResources;

public class DialogConfirmWithdrawMoneyBindingImpl extends DialogConfirmWithdrawMoneyBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the money button is found by id, at slot 6; slots 0 to 5 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.stv_money, 6);
    }
    /**
     * Bits: 0x1 ratio, 0x2 handler, 0x4 user level, 0x8 full rebind; -1 keeps everything pending
     * until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mCloseButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRuleListener;
    @Nullable
    private final android.view.View.OnClickListener mConfirmListener;
    @Nullable
    private final android.view.View.OnClickListener mCloseListener;

    public DialogConfirmWithdrawMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogConfirmWithdrawMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: 5 confirm, 6 money, 4 rule, 3 ratio,
        // 1 hint; slot 0 (root) and slot 2 (close image) stay in this class.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mRoot = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCloseButton = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mCloseButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mRuleText.setTag(null);
        this.mRatioText.setTag(null);
        this.mHintText.setTag(null);
        setRootTag(root);
        // listeners
        mRuleListener = new ClickCallback(this, 2);
        mConfirmListener = new ClickCallback(this, 3);
        // Ids 2 for the rule text, 3 for confirm and 1 for close must match the cases in
        // _internalCallbackOnClick.
        mCloseListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ratio arrives under BR.ratio, the handler under BR.controller and the level under
        // BR.level, the same ids the setters notify.
        if (BR.ratio == variableId) {
            setRatio((java.lang.String) variable);
        }
        else if (BR.controller == variableId) {
            setDialog((com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog.WithdrawActionHandler) variable);
        }
        else if (BR.level == variableId) {
            setUserLevel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatio(@Nullable java.lang.String Ratio) {
        this.mRatio = Ratio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ratio);
        super.requestRebind();
    }
    @Override
    public void setUserLevel(@Nullable java.lang.String UserLevel) {
        this.mUserLevel = UserLevel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog.WithdrawActionHandler Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new handler triggers a pass
            // that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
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
        java.lang.String propertyContent = null;
        java.lang.String ratio = mRatio;
        java.lang.String rule = null;
        java.lang.String userLevel = mUserLevel;
        java.lang.String retailerWithdrawRatio = null;

        // 0xd is ratio (0x1), user level (0x4) or full rebind (0x8). Example: level "3" and ratio
        // "50" give a sentence ending in level 3 and ratio 50%; a null value appears as the text
        // null.
        if ((dirtyFlags & 0xdL) != 0) {

            propertyContent = TextResources.withdrawWord();
            // The rule text depends only on TextResources, so it is built only on a full rebind;
            // otherwise rule stays null, but the block that applies it is skipped too.
            if ((dirtyFlags & 0x8L) != 0) {
                rule = "查看用户等级与" + propertyContent + "规则";
            }
            retailerWithdrawRatio = TextResources.transferWord() + TextResources.transferDetailWord() + "说明:\n你的当前用户等级为" + userLevel + ",可"+propertyContent+"比例为" + ratio + "%";
        }
        // Listeners and fixed labels are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mCloseButton.setOnClickListener(mCloseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConfirmButton, "确认并"+TextResources.withdrawWord());
            this.mConfirmButton.setOnClickListener(mConfirmListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRuleText, rule);
            this.mRuleText.setOnClickListener(mRuleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHintText, "请确认"+TextResources.transferWord() + TextResources.transferDetailWord());
        }
        // The ratio sentence is rewritten whenever the ratio or the level changes, and on a full
        // rebind.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRatioText, retailerWithdrawRatio);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog.WithdrawActionHandler dialog = mDialog;
        // The local copy keeps the null check and the call on the same object; with no handler
        // set, clicks do nothing.
        boolean dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            switch (sourceId) {
                // The close image maps to onCancelClick, the rule text to onRuleClick and the
                // confirm button to onWithdrawClick.
                case 1:
                    dialog.onCancelClick();
                    break;
                case 2:
                    dialog.onRuleClick();
                    break;
                case 3:
                    dialog.onWithdrawClick();
                    break;
            }
        }
    }
}
