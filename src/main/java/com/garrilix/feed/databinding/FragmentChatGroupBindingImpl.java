/*
 * Binds the chat group screen layout: mapBindings fills a nine-slot array with the root, the five
 * views found by id and, in slots 6 to 8, the bindings for the three layouts included directly
 * under the root. The included bindings are registered as contained, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to them. Each
 * variable setter stores its value and sets the single dirty bit, so any change reruns the whole
 * of executeBindings. A rebind attaches click listeners from the controller, starts observing the
 * view model's money for the balance header, then runs the included bindings.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/**
 * Binds fragment_chat_group: slot 0 is the root, then the views found by id, then the included layouts.
 */
@SuppressWarnings("unchecked")
public class FragmentChatGroupBindingImpl extends FragmentChatGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Index 0 makes the root the parent of these includes; the slots 6, 7 and 8 and the layout
        // ids line up by position with the three names.
        sIncludes.setIncludes(0, new String[] {"chat_group_money", "chat_group_money_withdraw", "chat_group_input"}, new int[] {6, 7, 8}, new int[] {R.layout.chat_group_money, R.layout.chat_group_money_withdraw, R.layout.chat_group_input});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_message_list, 5);
    }
    private long mDirtyFlags = -1L;
    /**
     * Holds the last view model whose money LiveData was given an observer, so a rebind with the
     * same view model does not register a second one.
     */
    @Nullable
    private com.garrilix.feed.viewmodel.ChatGroupViewModel mObservedViewModel;
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public FragmentChatGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the base class's count of local observable fields; onFieldChange below still
        // returns false for every one of them.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.garrilix.feed.chat_group.widget.ChatRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ChatGroupMoneyBinding) bindings[6]
            , (ChatGroupMoneyWithdrawBinding) bindings[7]
            , (ChatGroupInputBinding) bindings[8]);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers each nested binding as contained, so a rebind that it requests is passed up to
        // this binding.
        setContainedBinding(this.includeRedHeaderId);
        setContainedBinding(this.includeMoneyWithdrawProgress);
        setContainedBinding(this.includeInputContainerId);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the included bindings as well makes their next rebind, like this one, cover
        // everything.
        includeRedHeaderId.invalidateAll();
        includeMoneyWithdrawProgress.invalidateAll();
        includeInputContainerId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flag, in include order; the first one
        // with pending work makes the answer true.
        if (includeRedHeaderId.hasPendingBindings()) {
            return true;
        }
        if (includeMoneyWithdrawProgress.hasPendingBindings()) {
            return true;
        }
        if (includeInputContainerId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the id against the four variables in turn; an id that matches none of them
        // returns false, and a value of the wrong type fails the cast with a ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment) variable);
            return true;
        }
        if (BR.click == variableId) {
            setClick((com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.feed.viewmodel.ChatGroupViewModel) variable);
            return true;
        }
        if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Every setter uses this same bit, so nothing records which variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.feed.viewmodel.ChatGroupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three included bindings, so their LiveData bindings follow
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeRedHeaderId.setLifecycleOwner(lifecycleOwner);
        includeMoneyWithdrawProgress.setLifecycleOwner(lifecycleOwner);
        includeInputContainerId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the variables are read, so a setter that runs during this
            // method marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // Reading mClick once into a final local lets each listener lambda capture one fixed
        // controller; with a null controller, every listener below is set to null, which removes
        // any earlier listener.
        final com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click = mClick;
        View.OnClickListener back = click == null ? null : v -> click.onBackClick();
        ivBack.setOnClickListener(back);
        includeRedHeaderId.tvWithdraw.setOnClickListener(click == null ? null : v -> click.onWithdrawClick());
        includeMoneyWithdrawProgress.tvLottery.setOnClickListener(click == null ? null : v -> click.onLotteryClick());
        // The send callback always receives the argument 1.
        includeInputContainerId.tvSend.setOnClickListener(click == null ? null : v -> click.onSendClick(1));
        // The balance header follows the view model's money.
        com.garrilix.feed.viewmodel.ChatGroupViewModel viewModel = mViewModel;
        // Observation starts only when a view model is set, it differs from the last one observed
        // and a lifecycle owner exists; if there is no owner yet, a later rebind that runs after
        // the owner is set picks it up.
        if (viewModel != null && viewModel != mObservedViewModel && getLifecycleOwner() != null) {
            mObservedViewModel = viewModel;
            viewModel.getMoneyLiveData().observe(getLifecycleOwner(), includeRedHeaderId::setUserMoney);
        }
        // The included bindings run last, after their click listeners and the money observer are
        // in place.
        executeBindingsOn(includeRedHeaderId);
        executeBindingsOn(includeMoneyWithdrawProgress);
        executeBindingsOn(includeInputContainerId);
    }
}
