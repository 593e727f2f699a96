/*
 * Declares the typed binding for chat_group_dialog_shake_hands, whose only exposed view is the
 * text view tvContent. The inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id and the default component, and bind casts the binding ViewDataBinding.bind returns.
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
 * Base binding for chat_group_dialog_shake_hands.
 */
public abstract class ChatGroupDialogShakeHandsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The local field count goes to ViewDataBinding as given; the text view is stored unchanged.
   */
  protected ChatGroupDialogShakeHandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_dialog_shake_hands, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding bind(@NonNull View view) {
    // Always uses the default component.
    return (ChatGroupDialogShakeHandsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_shake_hands);
  }
}
