/*
 * Declares the name and message text fields and the item variable of the
 * chat_group_right_text_view layout, plus static factories built on ViewDataBinding. The subclass
 * fills the fields through the protected constructor and implements setItem. The factories pass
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
 * Base binding for chat_group_right_text_view.
 */
public abstract class ChatGroupRightTextViewBinding extends ViewDataBinding {
  /**
   * Final, set once from the constructor; the subclass writes the item's name here.
   */
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvMsg;

  /**
   * Null until the subclass's setItem stores a value; getItem returns it as is.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.bean.MessageRightTextBean mItem;

  /**
   * The two TextViews share a type, so swapping them compiles but exchanges the name and message
   * views.
   */
  protected ChatGroupRightTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.widget.TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvMsg = tvMsg;
  }

  /**
   * Implemented by the subclass to store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageRightTextBean item);

  @Nullable
  public com.garrilix.feed.chat_group.bean.MessageRightTextBean getItem() {
    return mItem;
  }

  @NonNull
  public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the binding class; attachToRoot true also adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_right_text_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupRightTextViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated chat_group_right_text_view layout.
    return (ChatGroupRightTextViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_right_text_view);
  }
}
