/*
 * Fills a six-slot array from the chat_group_left_red_envelope view tree and passes slots 1 to 5
 * to the base class as three texts, an image and an animation view. One dirty bit tracks the item.
 * setItem and invalidateAll raise it and request a rebind, and executeBindings lowers it. The pass
 * sets no view from the item.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/**
 * Binds chat_group_left_red_envelope: slot 0 is the root, then the views found by id.
 */
@SuppressWarnings("unchecked")
public class ChatGroupLeftRedEnvelopeBindingImpl extends ChatGroupLeftRedEnvelopeBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 5 must line up one for one with the casts in the private constructor;
        // reordering these entries without the casts binds views to the wrong fields.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.action_text, 3);
        sViewsWithIds.put(R.id.icon, 4);
        // Slot 5 is cast to LottieAnimationView, so the view with this id must be of that type.
        sViewsWithIds.put(R.id.lottie, 5);
    }
    /**
     * Starts at -1L, meaning all bits set and dirty from the first moment; the constructor's
     * invalidateAll then reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ChatGroupLeftRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root in slot 0 plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatGroupLeftRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]);
        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException here.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag on the root after mapBindings has used it; setRootTag then attaches
        // this binding to the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the single bit so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so any earlier bits collapse to 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock that setItem and executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the item id is accepted. Other ids return false without storing anything, and a
        // wrongly typed non-null value throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean item) {
        // The field is set before the bit, so the pass triggered below sees the new item; passing
        // null is stored the same way.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Goes straight to the base class's rebind request, after listeners of the item property
        // are notified.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0 and stops: no view here is set from mItem.
            mDirtyFlags = 0;
        }
    }
}
