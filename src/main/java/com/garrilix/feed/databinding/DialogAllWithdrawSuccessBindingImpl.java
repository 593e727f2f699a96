/*
 * Binds the withdrawal-success dialog layout. It looks up the views, fills their fixed labels from
 * TextResources, shows or hides the avatar according to an image URL, and turns clicks into calls
 * on an AllWithdrawSuccessDialog.ActionHandler. Setters and invalidateAll record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock and updates only the views those bits cover. The three click listeners
 * share one handler method, which reads the current handler at click time, so changing the handler
 * needs no view update.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

import unnamed.ClickCallback;
import unnamed.ImageBindingAdapter;
import unnamed.TextResources;

/**
 * Implements ClickCallback.ClickHandler so that each ClickCallback created in the constructor
 * routes back into _internalCallbackOnClick with its own numeric id.
 */
public class DialogAllWithdrawSuccessBindingImpl extends DialogAllWithdrawSuccessBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array that mapBindings fills; slots 11 to 19 are found
     * this way, while the lower slots the constructor reads come from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_success, 11);
        sViewsWithIds.put(R.id.iv_title, 12);
        sViewsWithIds.put(R.id.cl_wechat_bg, 13);
        sViewsWithIds.put(R.id.tv_money, 14);
        sViewsWithIds.put(R.id.scl_verify, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.tv_verify_money, 17);
        sViewsWithIds.put(R.id.tv_verify_account_content, 18);
        sViewsWithIds.put(R.id.dlv_line, 19);
    }
    /**
     * Bit set of pending changes: 0x1 avatar URL, 0x2 action handler, 0x4 full rebind. Starting at
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mCloseButton;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mFirstListener;
    @Nullable
    private final android.view.View.OnClickListener mServiceListener;
    @Nullable
    private final android.view.View.OnClickListener mCloseListener;

    public DialogAllWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 20-slot array, indexes 0 to 19, holding the root and each view
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogAllWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the parameter order of the superclass constructor; a cast
        // throws ClassCastException if the layout puts another view type at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.garrilix.common.widget.DashLineView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find this view; the same is done for each tagged
        // view below.
        this.mRoot.setTag(null);
        this.mCloseButton = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mCloseButton.setTag(null);
        this.mImageView = (com.google.android.material.imageview.ShapeableImageView) bindings[7];
        this.mImageView.setTag(null);
        this.mFirstButton.setTag(null);
        this.mServiceButton.setTag(null);
        this.mBindTipText.setTag(null);
        this.mAccountLabel.setTag(null);
        this.mWechatLabel.setTag(null);
        this.mChannelText.setTag(null);
        this.mStatusText.setTag(null);
        this.mWechatText.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it again
        // from that view.
        setRootTag(root);
        // listeners
        mFirstListener = new ClickCallback(this, 1);
        // Ids 1, 3 and 2 belong to the first button, the service button and the close button;
        // _internalCallbackOnClick switches on these numbers, so they must stay in step.
        mServiceListener = new ClickCallback(this, 3);
        mCloseListener = new ClickCallback(this, 2);
        // Schedules the first binding pass, which sets every fixed text and listener through bit
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x4 alone also reaches the avatar block
                // through the 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters; any other id returns false and leaves the
     * state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headImg == variableId) {
            // A value of another type throws ClassCastException here.
            setAvatarUrl((java.lang.String) variable);
        }
        else if (BR.controller == variableId) {
            setDialog((com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUrl(@Nullable java.lang.String Avatar) {
        // The field is written before the flag is raised, so the pass that consumes the flag reads
        // the new URL.
        this.mAvatarUrl = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headImg);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog.ActionHandler Dialog) {
        // Only the field and bit 0x2 change; executeBindings has no block for 0x2, since clicks
        // read mDialog directly.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so there is no field change
        // to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.String reviewingText = null;
        int headImgVisibility = 0;
        java.lang.String statusText = null;

        // 0x5 covers a new avatar URL (0x1) or a full rebind (0x4). Example: setAvatarUrl(null)
        // sets 0x1, TextUtils.isEmpty(null) is true, and the image becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read TextUtils.isEmpty(headImg)
                boolean headImgEmpty = android.text.TextUtils.isEmpty(avatarUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(headImgEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // hide the avatar when no image URL is set
                headImgVisibility = ((headImgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Runs only on a full rebind, so text from TextResources is read once here and later
        // changes there appear only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mCloseButton.setOnClickListener(mCloseListener);
            this.mFirstButton.setOnClickListener(mFirstListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mServiceButton, "联系客服" + TextResources.transferWord());
            this.mServiceButton.setOnClickListener(mServiceListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBindTipText, TextResources.moneyWord() + "已" + TextResources.transferWord() + "至绑定的微信" + TextResources.accountWord());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAccountLabel, TextResources.accountLabelWord() + TextResources.accountWord() + ":");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWechatLabel, "微信" + TextResources.wechatLabelWord());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChannelText, TextResources.transferWord() + "渠道:");
            // The status line is the withdraw word from TextResources followed by this fixed
            // under-review suffix.
            reviewingText = "审核中";
            statusText = TextResources.withdrawWord() + reviewingText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWechatText, "微信" + TextResources.wechatTextWord());
        }
        // Repeats the 0x5 test so the visibility computed above is applied in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mImageView.setVisibility(headImgVisibility);
            // Still called when the URL is empty or null; the view is hidden then, but the adapter
            // still receives the value.
            ImageBindingAdapter.loadRoundedImage(this.mImageView, avatarUrl, null, 8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog.ActionHandler dialog = mDialog;
        // The handler is copied to a local so the null check and the call use the same object;
        // while no handler is set, every click is ignored.
        boolean dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            switch (sourceId) {
                // The first button and the close button both close through onCloseClick.
                case 1:
                case 2:
                    dialog.onCloseClick();
                    break;
                // Only the service button, id 3, reaches onServiceClick; any other id matches no
                // case and does nothing.
                case 3:
                    dialog.onServiceClick();
                    break;
            }
        }
    }
}
