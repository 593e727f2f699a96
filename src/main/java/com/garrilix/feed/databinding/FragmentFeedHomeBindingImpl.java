package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.garrilix.common.bean.DDHLMainModel;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

import unnamed.ClickCallback;

/**
 * Binds the feed home screen. Name, balance and the customer-service entry follow the view
 * model's LiveData (observed with the binding's lifecycle owner); the task line follows result;
 * the three entries call the FeedHomeActions handler.
 */
public class FragmentFeedHomeBindingImpl extends FragmentFeedHomeBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.ivService, 9);
        sViewsWithIds.put(R.id.rvRedPaper, 10);
        sViewsWithIds.put(R.id.gpMain, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mWithdrawListener;
    @Nullable
    private final android.view.View.OnClickListener mServiceListener;
    @Nullable
    private final android.view.View.OnClickListener mSettingListener;
    private final Observer<Object> mVmObserver = value -> {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    };

    public FragmentFeedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFeedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserMoney.setTag(null);
        this.tvWithdraw.setTag(null);
        this.tvService.setTag(null);
        this.tvSetting.setTag(null);
        this.tvTaskProgress.setTag(null);
        setRootTag(root);
        // listeners
        mWithdrawListener = new ClickCallback(this, 1);
        mServiceListener = new ClickCallback(this, 2);
        mSettingListener = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 vm, 0x2 click, 0x4 result, 0x8 full rebind.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.feed.viewmodel.FeedHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.feed.ui.fragment.FeedHomeFragment.FeedHomeActions) variable);
        }
        else if (BR.result == variableId) {
            setResult((com.garrilix.common.network.Resource<DDHLMainModel.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.feed.viewmodel.FeedHomeViewModel Vm) {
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
    public void setClick(@Nullable com.garrilix.feed.ui.fragment.FeedHomeFragment.FeedHomeActions Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.Resource<DDHLMainModel.Result> Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        observeVm(getLifecycleOwner(), false);
        super.setLifecycleOwner(lifecycleOwner);
        observeVm(lifecycleOwner, true);
    }

    /** Starts or stops following the view model's LiveData for the given owner. */
    @SuppressWarnings("unchecked")
    private void observeVm(@Nullable LifecycleOwner owner, boolean start) {
        com.garrilix.feed.viewmodel.FeedHomeViewModel vm = mVm;
        if (vm == null || owner == null) return;
        LiveData<?>[] all = {vm.getUserNameData(), vm.getUserMoneyData(), vm.getKefuVisibleData()};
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
        com.garrilix.feed.viewmodel.FeedHomeViewModel vm = mVm;
        com.garrilix.common.network.Resource<DDHLMainModel.Result> result = mResult;

        if ((dirtyFlags & 0x9L) != 0) {
            String userName = vm == null ? null : vm.getUserNameData().getValue();
            String userMoney = vm == null ? null : vm.getUserMoneyData().getValue();
            boolean kefuVisible = vm != null && Boolean.TRUE.equals(vm.getKefuVisibleData().getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMoney, userMoney == null ? null : "余额：" + userMoney + "元");
            this.tvService.setVisibility(kefuVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            DDHLMainModel.Result.HbTxTask task = result == null || result.getData() == null ? null : result.getData().getHbTxTask();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskProgress, task == null ? null
                    : "红包提现进度：" + (task.getLqNum() == null ? 0 : task.getLqNum()) + "/" + (task.getTotalNum() == null ? 0 : task.getTotalNum()));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvWithdraw.setOnClickListener(mWithdrawListener);
            this.tvService.setOnClickListener(mServiceListener);
            this.tvSetting.setOnClickListener(mSettingListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.feed.ui.fragment.FeedHomeFragment.FeedHomeActions click = mClick;
        if (click == null) return;
        switch (sourceId) {
            case 1: click.withdrawFromEntry(); break;
            case 2: click.openCustomerService(); break;
            case 3: click.openUserSettings(); break;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
