/*
 * Concrete guide binding that drives the go button from the view model's guideLastStep LiveData
 * and forwards its click to the click proxy. setViewModel moves lastStepObserver from the old
 * model to the new one. Each emission only sets bit 0x1 and requests a rebind, and executeBindings
 * then reads the current value again. The bits are 0x1 for a LiveData change, 0x2 for a new view
 * model, 0x4 for a new click proxy and 0x8 for full invalidation. The constructor's invalidateAll
 * makes the first pass set both the visibility and the listener.
 */
package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.weldeza.home.BR;
import com.weldeza.home.R;

/**
 * Slots: 0 root, 1 the go button (tag binding_1), 2 ivToolGuide (id only). The go button shows
 * while viewModel.guideLastStep is true and calls clickProxy.goToToolMain().
 */
public class ToolFragmentGuideBindingImpl extends ToolFragmentGuideBinding implements unnamed.ClickBridge.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivToolGuide, 2);
    }
    // views
    @NonNull
    private final View mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The emitted value is ignored and executeBindings calls getValue itself, so several emissions
     * before one pass collapse into a single update.
     */
    private final Observer<Boolean> lastStepObserver = value -> {
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        requestRebind();
    };

    public ToolFragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolFragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: lastStepObserver follows the LiveData, not onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback1 = new unnamed.ClickBridge(this, 1);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.weldeza.home.health.viewmodel.ToolGuideViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.weldeza.home.health.fragment.ToolGuideFragment.ToMainClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldeza.home.health.viewmodel.ToolGuideViewModel viewModel) {
        // Detaching first keeps the old model's LiveData from triggering rebinds of this binding
        // after it is replaced; after observeForever, nothing else removes the observer.
        if (mViewModel != null) mViewModel.getGuideLastStep().removeObserver(lastStepObserver);
        this.mViewModel = viewModel;
        if (viewModel != null) {
            // With no lifecycle owner set on the binding, the observer stays registered until
            // setViewModel replaces the model; with an owner, it follows that owner's lifecycle.
            LifecycleOwner owner = getLifecycleOwner();
            if (owner != null) viewModel.getGuideLastStep().observe(owner, lastStepObserver);
            else viewModel.getGuideLastStep().observeForever(lastStepObserver);
        }
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute visibility from the new model even if its
            // LiveData never emits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable com.weldeza.home.health.fragment.ToolGuideFragment.ToMainClickHandler clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x4 lies outside both masks in executeBindings, so a new proxy changes no view;
            // clicks read mClickProxy at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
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
        com.weldeza.home.health.viewmodel.ToolGuideViewModel viewModel = mViewModel;
        // 0xb is 0x1 | 0x2 | 0x8. Example: after only setClickProxy the flags are 0x4, 0x4 & 0xb
        // is 0, and visibility is left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            // A null model, a null value or false all give GONE, and Boolean.TRUE.equals avoids
            // unboxing a null.
            Boolean lastStep = viewModel != null ? viewModel.getGuideLastStep().getValue() : null;
            this.mboundView1.setVisibility(Boolean.TRUE.equals(lastStep) ? View.VISIBLE : View.GONE);
        }
        // The listener is attached only on full invalidation, which the constructor's
        // invalidateAll ensures for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldeza.home.health.fragment.ToolGuideFragment.ToMainClickHandler clickProxy = mClickProxy;
        if (sourceId == 1 && clickProxy != null) {
            clickProxy.goToToolMain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
