/*
 * Connects the cash and coin tab backgrounds to the ProxyClick handed down by the parent layout,
 * and fills in the two tab labels. The constructor maps five view slots, creates one ClickCallback
 * per tab with ids 1 and 2, and requests a full rebind. executeBindings then attaches the
 * callbacks and sets the labels. Clicks reach _internalCallbackOnClick, which dispatches on the
 * callback id to the current handler. mDirtyFlags records pending work between the setter,
 * invalidateAll and executeBindings, and it is read and written under the object's lock.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

import unnamed.ClickCallback;
import unnamed.TextResources;

/**
 * Binds the pay-channel tabs. Click 1 (cash tab) calls onCashTabClick, click 2 (coin tab)
 * onCoinTabClick; the tab names are set on a full rebind.
 */
public class WithdrawPayTypeBindingImpl extends WithdrawPayTypeBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the tagged tab backgrounds; the two names are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 3 and 4 must match the casts in the private constructor, which passes them up as
        // cashTabTv and coinTabTv.
        sViewsWithIds.put(R.id.cashTabTv, 3);
        sViewsWithIds.put(R.id.coinTabTv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCashListener;
    @Nullable
    private final android.view.View.OnClickListener mCoinListener;

    public WithdrawPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the two backgrounds at 1 and 2, and the two texts at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithdrawPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Only the views located through layout tags are cleared here. The two text views were
        // found by id.
        this.cashTabBg.setTag(null);
        this.coinTabBg.setTag(null);
        setRootTag(root);
        // listeners
        mCashListener = new ClickCallback(this, 1);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick, where 1 means the cash
        // tab and 2 the coin tab.
        mCoinListener = new ClickCallback(this, 2);
        // Java runs field initializers before the constructor body wherever they are declared. So
        // the all-ones start value of mDirtyFlags is already in place, and invalidateAll replaces
        // it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is proxyClick and 0x2 means rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so setProxyClick alone leaves a bind pending even though
            // executeBindings only acts on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted and routed to setProxyClick. Any other id returns false.
        if (BR.click == variableId) {
            setProxyClick((com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // A new handler needs no listener change, because the callbacks read mProxyClick at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.click, the same id setVariable accepts for this
        // variable.
        notifyPropertyChanged(BR.click);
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
        // Bit 0x1 alone does nothing here. Listeners and labels are written only on a full rebind,
        // from the constructor's invalidateAll or a later one.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cashTabBg.setOnClickListener(mCashListener);
            this.coinTabBg.setOnClickListener(mCoinListener);
            // Both labels are fixed values. The cash tab gets a literal, and the coin tab gets the
            // string from TextResources.getText20() followed by a one-character suffix. So a new
            // handler never changes them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashTabTv, "微信");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinTabTv, TextResources.getText20() + "宝");
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick proxyClick = mProxyClick;
        // A click before the parent passes its handler down is ignored.
        if (proxyClick != null) {
            // Ids outside 1 and 2 match no case and are ignored.
            switch (sourceId) {
                case 1:
                    proxyClick.onCashTabClick();
                    break;
                case 2:
                    proxyClick.onCoinTabClick();
                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
