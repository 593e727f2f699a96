package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.garrilix.feed.BR;

import unnamed.ClickCallback;

/**
 * Binds the about page: name, version and the permission entry follow the view model's LiveData;
 * the three entries call ProxyClick.
 */
public class ToolAboutUsFragmentBindingImpl extends ToolAboutUsFragmentBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_white"},
            new int[] {6},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mAgreementListener;
    @Nullable
    private final android.view.View.OnClickListener mSdkListListener;
    @Nullable
    private final android.view.View.OnClickListener mPermissionListener;
    private final Observer<Object> mVmObserver = value -> {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    };

    public ToolAboutUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolAboutUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.toolbar);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvAboutName.setTag(null);
        this.tvAboutVersion.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvSdkList.setTag(null);
        this.tvPermission.setTag(null);
        setRootTag(root);
        // listeners
        mAgreementListener = new ClickCallback(this, 1);
        mSdkListListener = new ClickCallback(this, 2);
        mPermissionListener = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 vm, 0x2 click, 0x4 full rebind.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.feed.viewmodel.ToolAboutUsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.feed.ui.fragment.ToolAboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.feed.viewmodel.ToolAboutUsViewModel Vm) {
        observeVm(getLifecycleOwner(), false);
        this.mVm = Vm;
        observeVm(getLifecycleOwner(), true);
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.feed.ui.fragment.ToolAboutUsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        observeVm(getLifecycleOwner(), false);
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        observeVm(lifecycleOwner, true);
    }

    /** Starts or stops following the view model's LiveData for the given owner. */
    @SuppressWarnings("unchecked")
    private void observeVm(@Nullable LifecycleOwner owner, boolean start) {
        com.garrilix.feed.viewmodel.ToolAboutUsViewModel vm = mVm;
        if (vm == null || owner == null) return;
        LiveData<?>[] all = {vm.getTitle(), vm.getContent(), vm.getNotVivo()};
        for (LiveData<?> data : all) {
            if (start) {
                ((LiveData<Object>) data).observe(owner, mVmObserver);
            } else {
                ((LiveData<Object>) data).removeObserver(mVmObserver);
            }
        }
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
        com.garrilix.feed.viewmodel.ToolAboutUsViewModel vm = mVm;
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutVersion, vm == null ? null : vm.getTitle().getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutName, vm == null ? null : vm.getContent().getValue());
            this.tvPermission.setVisibility(vm != null && Boolean.FALSE.equals(vm.getNotVivo().getValue()) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvAgreement.setOnClickListener(mAgreementListener);
            this.tvSdkList.setOnClickListener(mSdkListListener);
            this.tvPermission.setOnClickListener(mPermissionListener);
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.feed.ui.fragment.ToolAboutUsFragment.ProxyClick click = mClick;
        if (click == null) return;
        switch (sourceId) {
            case 1: click.openUserAgreement(); break;
            case 2: click.openThirdPartySdkList(); break;
            case 3: click.toBackUserAgreement(); break;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
