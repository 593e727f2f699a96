/*
 * Declares the typed binding for chat_group_dialog_red_arrived, exposing four text views: the
 * amount, the balance, and the close and withdraw buttons. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id and the default component, and bind casts
 * the ViewDataBinding.bind result. The four views are filled once, through the protected
 * constructor, in the order tvMoney, tvBalance, tvClose, tvWithdraw.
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
 * Base binding for chat_group_dialog_red_arrived.
 */
public abstract class ChatGroupDialogRedArrivedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvClose;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  /**
   * The argument order must match the slot order the concrete subclass casts, or views end up in
   * the wrong fields.
   */
  protected ChatGroupDialogRedArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMoney,
      android.widget.TextView tvBalance,
      android.widget.TextView tvClose,
      android.widget.TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvBalance = tvBalance;
    this.tvClose = tvClose;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules for root and attachToRoot, with the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_dialog_red_arrived, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding bind(@NonNull View view) {
    // Builds the binding for a view from this layout with the default component, then casts it.
    return (ChatGroupDialogRedArrivedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_red_arrived);
  }
}
