/*
 * Declares the typed binding for chat_group_dialog_money_withdraw_tip, exposing the message view
 * tvContent and the confirm button tvConfirm. Both inflate overloads go to
 * ViewDataBinding.inflateInternal with this layout id and the default component, and bind casts
 * what ViewDataBinding.bind returns for a view from this layout.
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
 * Base binding for chat_group_dialog_money_withdraw_tip.
 */
public abstract class ChatGroupDialogMoneyWithdrawTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The local field count goes to ViewDataBinding unchanged; the two views are stored as given.
   */
  protected ChatGroupDialogMoneyWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot true the new view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_dialog_money_withdraw_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding bind(@NonNull View view) {
    // Uses the default component; the cast gives this binding type.
    return (ChatGroupDialogMoneyWithdrawTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_money_withdraw_tip);
  }
}
