/*
 * Binds the withdrawal fragment layout. mapBindings fills 24 slots with the root, a shape-styled
 * container, the views carrying binding tags, two included layouts and ten views found by id. On a
 * full refresh (bit 0x8), the text for the titles, the payment-method label, the tips and the
 * detail and rule labels is assembled from TextResources. The same pass attaches five click
 * listeners whose source ids 1–5 are routed by _internalCallbackOnClick to separate ProxyClick
 * methods. The ProxyClick is also forwarded to the included payment-type binding before that
 * child's own bindings run, and changes from either include set their own dirty bit.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

import unnamed.ClickCallback;
import unnamed.TextResources;

@SuppressWarnings("unchecked")
public class FragmentWithdrawFeedBindingImpl extends FragmentWithdrawFeedBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1–11 are views carrying binding tags, 12 and 13 are the
        // includes, and 14–23 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The red animation include lives inside slot 1 (the ShapeConstraintLayout) and is stored
        // in slot 13.
        sIncludes.setIncludes(1, 
            new String[] {"red_anim_layout"},
            new int[] {13},
            new int[] {R.layout.red_anim_layout});
        // The payment-type include lives inside slot 2 (rootLayout) and is stored in slot 12.
        sIncludes.setIncludes(2, 
            new String[] {"withdraw_pay_type"},
            new int[] {12},
            new int[] {R.layout.withdraw_pay_type});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 14);
        sViewsWithIds.put(R.id.top_iv, 15);
        sViewsWithIds.put(R.id.red_iv, 16);
        sViewsWithIds.put(R.id.money_tv, 17);
        sViewsWithIds.put(R.id.iv_all_withdraw_title, 18);
        sViewsWithIds.put(R.id.gp_all_withdraw, 19);
        sViewsWithIds.put(R.id.recycler, 20);
        sViewsWithIds.put(R.id.withdraw_tv, 21);
        sViewsWithIds.put(R.id.guide_anim, 22);
        sViewsWithIds.put(R.id.center, 23);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout shapeRootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public FragmentWithdrawFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: id 0 is payTypeLayout and id 1 is redAnimLayout. The
        // argument order differs from slot order; for example, backIv comes from slot 11 and
        // rootLayout from slot 2.
        super(bindingComponent, root, 2
            , (androidx.legacy.widget.Space) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.garrilix.feed.databinding.WithdrawPayTypeBinding) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.garrilix.feed.databinding.RedAnimLayoutBinding) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            );
        this.backIv.setTag(null);
        this.rootLayout.setTag(null);
        // The outer root (slot 0) and the shape container (slot 1) are held only in this class,
        // since the base class has no fields for them.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.shapeRootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1];
        this.shapeRootLayout.setTag(null);
        this.mineTitleTv.setTag(null);
        // Registers each include as a child binding so that its changes arrive in onFieldChange.
        setContainedBinding(this.payTypeLayout);
        this.payTypeTv.setTag(null);
        setContainedBinding(this.redAnimLayout);
        this.allWithdrawTv.setTag(null);
        this.withdrawTipTv.setTag(null);
        this.shapeWithdrawView.setTag(null);
        this.detailTv.setTag(null);
        this.ruleTv.setTag(null);
        this.tipTv.setTag(null);
        setRootTag(root);
        // listeners
        clickListener5 = new ClickCallback(this, 5);
        clickListener3 = new ClickCallback(this, 3);
        clickListener1 = new ClickCallback(this, 1);
        clickListener4 = new ClickCallback(this, 4);
        clickListener2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit that gates every text and listener write. 0x1 and
                // 0x2 come from the includes, and 0x4 comes from setProxyClick.
                mDirtyFlags = 0x8L;
        }
        // Both includes are refreshed as well, and each runs later through executeBindingsOn.
        payTypeLayout.invalidateAll();
        redAnimLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After this binding's own flags, each include is checked in turn; pending work in either
        // one makes this return true.
        if (payTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (redAnimLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is accepted; any other id returns false.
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
        // The 0x4 bit lets executeBindings forward the new ProxyClick to payTypeLayout even when
        // no full refresh is pending.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observed field ids to the include they belong to. An unknown id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePayType((com.garrilix.feed.databinding.WithdrawPayTypeBinding) object, fieldId);
            case 1 :
                return onChangeRedAnimLayout((com.garrilix.feed.databinding.RedAnimLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayType(com.garrilix.feed.databinding.WithdrawPayTypeBinding PayType, int fieldId) {
        // Only a whole-object change (BR.all) of the payment-type binding counts, and it marks bit
        // 0x1.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedAnimLayout(com.garrilix.feed.databinding.RedAnimLayoutBinding RedAnimLayout, int fieldId) {
        // The same rule applies to the red animation include, using bit 0x2.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so that their observation follows this layout's
        // lifecycle.
        payTypeLayout.setLifecycleOwner(lifecycleOwner);
        redAnimLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is read after the flags are cleared. A later setProxyClick sets 0x4 again, so a
        // value that goes stale here is replaced on the next pass.
        com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick proxyClick = mProxyClick;
        java.lang.String mineTitleText = null;
        java.lang.String payTypeText = null;
        java.lang.String allWithdrawText = null;
        java.lang.String tipText = null;

        // Each text is a fixed piece plus a TextResources name. For example, with withdraw name W
        // and basis B, allWithdrawText is "全部" + W and tipText is "-按" + B + W. A null name is
        // concatenated as the word "null".
        if ((dirtyFlags & 0x8L) != 0) {
            java.lang.String balanceName = TextResources.getBalanceName();
            java.lang.String withdrawName = TextResources.getWithdrawName();
            mineTitleText = "我的" + balanceName;
            payTypeText = withdrawName + "方式：";
            allWithdrawText = "全部" + withdrawName;
            tipText = "-按" + TextResources.getWithdrawBasis() + withdrawName;
        }
        // The listeners are fixed objects, so attaching them on each full refresh is enough. A
        // ProxyClick change needs no re-attach because the handler reads mProxyClick on each tap.
        if ((dirtyFlags & 0x8L) != 0) {
            {
                this.backIv.setOnClickListener(this.clickListener5);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineTitleTv, mineTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeTv, payTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allWithdrawTv, allWithdrawText);
            {
                this.allWithdrawTv.setOnClickListener(this.clickListener1);
            }
            // The tip and the detail and rule labels call TextResources directly rather than using
            // the values built above, so getWithdrawName is read again for them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawTipTv, TextResources.getWithdrawTip());
            {
                this.shapeWithdrawView.setOnClickListener(this.clickListener2);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTv, TextResources.getWithdrawName() + "明细");
            {
                this.detailTv.setOnClickListener(this.clickListener4);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleTv, TextResources.getWithdrawName() + "规则");
            {
                this.ruleTv.setOnClickListener(this.clickListener3);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTv, tipText);
        }
        // 0xc is 0x8 combined with 0x4. For example, flags of 0x4 alone skip the text block (0x4 &
        // 0x8 = 0) but pass here (0x4 & 0xc = 0x4), so only the ProxyClick is forwarded.
        if ((dirtyFlags & 0xcL) != 0) {
            this.payTypeLayout.setProxyClick(proxyClick);
        }
        // The includes rebind after their inputs are set, so payTypeLayout uses the ProxyClick
        // assigned just above in the same pass.
        executeBindingsOn(payTypeLayout);
        executeBindingsOn(redAnimLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        boolean proxyClickNotNull = false;
        com.garrilix.feed.ui.fragment.FeedWithdrawFragment.ProxyClick proxyClick = mProxyClick;

        proxyClickNotNull = (proxyClick) != (null);
        // Ids other than 1–5 match no case and do nothing. With no ProxyClick set, every tap is
        // dropped.
        switch(sourceId) {
            case 5: {
                if (proxyClickNotNull) {
                    proxyClick.onCloseClick();
                }
                break;
            }
            case 4: {
                if (proxyClickNotNull) {
                    proxyClick.onDetailClick();
                }
                break;
            }
            case 3: {
                if (proxyClickNotNull) {
                    proxyClick.onRuleClick();
                }
                break;
            }
            case 2: {
                if (proxyClickNotNull) {
                    proxyClick.onWithdrawClick();
                }
                break;
            }
            case 1: {
                if (proxyClickNotNull) {
                    proxyClick.allWithdraw();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
