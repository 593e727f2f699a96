/*
 * Gives typed access to the chat group result layout, exposing the money text and the back text.
 * inflate builds the views with their binding, and bind wraps an existing root view; the
 * one-argument inflate passes no parent and leaves the root unattached.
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
 * Base binding for fragment_chat_group_result.
 */
public abstract class FragmentChatGroupResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvBack;

  /**
   * tvMoney and tvBack must come in that order, which matches slots 1 and 2 of the subclass's
   * bindings array.
   */
  protected FragmentChatGroupResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMoney,
      android.widget.TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvBack = tvBack;
  }

  @NonNull
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_group_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupResultBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in is expected to be the root of this layout.
    return (FragmentChatGroupResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_group_result);
  }
}
