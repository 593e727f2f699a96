/*
 * Declares the progress bar and two text views of the chat_group_money_withdraw layout, with
 * static factories that build the binding. The layout has no variables, so nothing here takes
 * data; callers drive the views directly through the public final fields. The subclass supplies
 * the three views through the protected constructor.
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
 * Base binding for chat_group_money_withdraw.
 */
public abstract class ChatGroupMoneyWithdrawBinding extends ViewDataBinding {
  /**
   * The only non-text view; the subclass casts slot 1 to ProgressBar before it arrives here.
   */
  @NonNull
  public final android.widget.ProgressBar pbWatchVideo;

  @NonNull
  public final android.widget.TextView tvWatchCountMax;

  @NonNull
  public final android.widget.TextView tvLottery;

  /**
   * The arguments come in slot order 1 to 3, and the two TextViews can be swapped without a
   * compile error.
   */
  protected ChatGroupMoneyWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar pbWatchVideo,
      android.widget.TextView tvWatchCountMax,
      android.widget.TextView tvLottery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbWatchVideo = pbWatchVideo;
    this.tvWatchCountMax = tvWatchCountMax;
    this.tvLottery = tvLottery;
  }

  @NonNull
  public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the binding class; attachToRoot true also adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_money_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMoneyWithdrawBinding bind(@NonNull View view) {
    // The view must be the root of an inflated chat_group_money_withdraw layout.
    return (ChatGroupMoneyWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_money_withdraw);
  }
}
