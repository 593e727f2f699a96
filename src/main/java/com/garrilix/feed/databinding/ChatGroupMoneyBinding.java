/*
 * Declares the money and withdraw text fields and a String variable for the chat_group_money
 * layout, plus factories that create the binding through ViewDataBinding. The subclass supplies
 * the two views through the protected constructor and implements setUserMoney. The factories pass
 * this layout's id with the default component.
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
 * Base binding for chat_group_money.
 */
public abstract class ChatGroupMoneyBinding extends ViewDataBinding {
  /**
   * Final views assigned once from the constructor; tvMoney is the one the subclass fills from the
   * variable.
   */
  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  /**
   * Holds the value last given to setUserMoney, kept as text with no parsing; null until set.
   */
  @Bindable
  protected java.lang.String mUserMoney;

  /**
   * The two TextViews can be swapped in a call without a compile error, which would show the
   * amount in the withdraw view.
   */
  protected ChatGroupMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMoney,
      android.widget.TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Implemented by the subclass to store the text and request a rebind.
   */
  public abstract void setUserMoney(@Nullable java.lang.String userMoney);

  @Nullable
  public java.lang.String getUserMoney() {
    return mUserMoney;
  }

  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the binding class; attachToRoot true also adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the binding without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMoneyBinding bind(@NonNull View view) {
    // Only valid for a view that is the root of an inflated chat_group_money layout.
    return (ChatGroupMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_money);
  }
}
