/*
 * Declares the typed binding for chat_group_dialog_input, exposing its text field etContent and
 * send button tvSend. Both inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout id and the default component, and bind casts what ViewDataBinding.bind builds for a view
 * from this layout.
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
 * Base binding for chat_group_dialog_input.
 */
public abstract class ChatGroupDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvSend;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; both views are stored as given.
   */
  protected ChatGroupDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_dialog_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the view comes back detached and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupDialogInputBinding bind(@NonNull View view) {
    // Always uses the default component; no overload here takes another.
    return (ChatGroupDialogInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_input);
  }
}
