/*
 * Gives typed access to the chat group screen layout: the status bar space, the back and title
 * texts, a ChatRefreshLayout holding the message RecyclerView, and three nested bindings for the
 * balance header, the withdraw progress block and the input bar. It also carries four variables:
 * the fragment, a click controller, the view model and a resource of the page data. Each variable
 * has an abstract setter, which the subclass implements to mark the binding dirty and request a
 * rebind. The getters return whatever was last set, which is null until a setter runs.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/**
 * Base binding for fragment_chat_group.
 */
public abstract class FragmentChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View flStatusBar;

  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.garrilix.feed.chat_group.widget.ChatRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMessageList;

  /**
   * This is a nested binding, not a view; its own views, such as the withdraw text, are reached
   * through it.
   */
  @NonNull
  public final ChatGroupMoneyBinding includeRedHeaderId;

  @NonNull
  public final ChatGroupMoneyWithdrawBinding includeMoneyWithdrawProgress;

  @NonNull
  public final ChatGroupInputBinding includeInputContainerId;

  @Bindable
  protected com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment mFragment;

  /**
   * Supplies the click callbacks; executeBindings reads it to attach the back, withdraw, lottery
   * and send listeners.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller mClick;

  /**
   * Its money LiveData feeds the balance header once a lifecycle owner is set.
   */
  @Bindable
  protected com.garrilix.feed.viewmodel.ChatGroupViewModel mViewModel;

  @Bindable
  protected com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> mResource;

  protected FragmentChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View flStatusBar,
      android.widget.TextView ivBack,
      android.widget.TextView tvTitle,
      com.garrilix.feed.chat_group.widget.ChatRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvMessageList,
      ChatGroupMoneyBinding includeRedHeaderId,
      ChatGroupMoneyWithdrawBinding includeMoneyWithdrawProgress,
      ChatGroupInputBinding includeInputContainerId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.refreshLayout = refreshLayout;
    this.rvMessageList = rvMessageList;
    this.includeRedHeaderId = includeRedHeaderId;
    this.includeMoneyWithdrawProgress = includeMoneyWithdrawProgress;
    this.includeInputContainerId = includeInputContainerId;
  }

  /**
   * The subclass stores the fragment, sets the dirty bit and requests a rebind; getFragment
   * returns the stored value.
   */
  public abstract void setFragment(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment fragment);

  @Nullable
  public com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment getFragment() {
    return mFragment;
  }

  public abstract void setClick(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click);

  @Nullable
  public com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.garrilix.feed.viewmodel.ChatGroupViewModel viewModel);

  @Nullable
  public com.garrilix.feed.viewmodel.ChatGroupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> resource);

  @Nullable
  public com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout together with its three included layouts, and the returned binding holds
    // their nested bindings.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupBinding bind(@NonNull View view) {
    return (FragmentChatGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_group);
  }
}
