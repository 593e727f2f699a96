/*
 * Declares the two text fields of the chat_group_result_item layout with static factories that
 * build the binding through ViewDataBinding. No variable is declared, so the views are filled by
 * callers through the public final fields. The subclass passes the views in through the protected
 * constructor.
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
 * Base binding for chat_group_result_item.
 */
public abstract class ChatGroupResultItemBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvMoney;

  /**
   * Both arguments are TextViews, so their order alone decides which view is the name and which
   * the amount.
   */
  protected ChatGroupResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.widget.TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root as well.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_result_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupResultItemBinding bind(@NonNull View view) {
    // Valid only for the root view of an inflated chat_group_result_item layout.
    return (ChatGroupResultItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_result_item);
  }
}
