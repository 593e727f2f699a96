/*
 * Connects the user-settings fragment layout to its data. mapBindings collects the root, two
 * tagged text views, the included white title bar and two views found by id into one array, and
 * the constructor hands them to the base class. Each change (title bar, ProxyClick or full
 * refresh) sets a bit in mDirtyFlags and requests a rebind. executeBindings later consumes those
 * bits, attaches the toggle listener and the ICP text, then runs the title bar's own bindings.
 * Taps on the toggle reach _internalCallbackOnClick, which forwards them to the current
 * ProxyClick.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.library_mvvm.R;
import com.garrilix.feed.BR;

import unnamed.ClickCallback;

@SuppressWarnings("unchecked")
public class FragmentUserSettingBindingImpl extends FragmentUserSettingBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 here matches the 6 slots passed to mapBindings. The title bar include sits inside
        // slot 0 (the root) and is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {3},
            new int[] {R.layout.title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take the slots after the include: rvSetting goes to 4 and tvTitle
        // to 5, matching the casts in the private constructor.
        sViewsWithIds.put(com.garrilix.feed.R.id.rvSetting, 4);
        sViewsWithIds.put(com.garrilix.feed.R.id.tvTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FragmentUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field id 0 is the title bar, which
        // onFieldChange routes to onChangeTitleBar.
        super(bindingComponent, root, 1
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the title bar as a child binding so that its changes arrive in onFieldChange.
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views. The root instead gets this
        // binding stored on it by setRootTag.
        this.rootLayout.setTag(null);
        this.toggleTv.setTag(null);
        this.beianTv.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x8 and queues the first bind, so the listener
        // and the ICP text are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is the only bit executeBindings tests, so only
                // this path writes the views.
                mDirtyFlags = 0x8L;
        }
        // Pushes the refresh down so the included title bar also rebinds.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar keeps this returning true even when this binding's own
        // flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm and click returns false.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.feed.viewmodel.UserSettingViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.feed.ui.fragment.UserSettingFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.feed.viewmodel.UserSettingViewModel ViewModel) {
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.feed.ui.fragment.UserSettingFragment.ProxyClick ProxyClick) {
        // Bit 0x4 is set, but executeBindings tests only 0x8, so no view is rewritten here. The
        // click path reads mProxyClick at tap time, so a new ProxyClick takes effect on the next
        // tap.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar (BR.all) marks bit 0x1 and asks for a
        // rebind. Other field ids return false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes with the same lifecycle as this
        // layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the lock. A flag set by another thread after the
            // copy therefore survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            {
                this.toggleTv.setOnClickListener(this.clickListener);
            }
            // The text is the fixed prefix followed by the ICP number. If getIcpNumber returns
            // null, Java concatenation appends the word "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beianTv, "APP备案号：" + com.garrilix.common.helper.AppInfo.getIcpNumber());
            // Passes false when the ICP number is null or empty, and true otherwise.
            unnamed.ViewBindingUtils.setVisible(this.beianTv, !android.text.TextUtils.isEmpty(com.garrilix.common.helper.AppInfo.getIcpNumber()));
        }
        // Runs the title bar's pending bindings after this layout's own.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.garrilix.feed.ui.fragment.UserSettingFragment.ProxyClick proxyClick = mProxyClick;
        boolean proxyClickNotNull = false;

        // If no ProxyClick has been set, the tap is dropped.
        proxyClickNotNull = (proxyClick) != (null);
        if (proxyClickNotNull) {
            proxyClick.toggleBackgroundVoice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
