/*
 * Declares the name and message text fields and the item variable of the chat_group_left_text_view
 * layout, along with static factories that build the binding through ViewDataBinding. The concrete
 * subclass fills the two final fields through the protected constructor and implements setItem.
 * The factories use the default component and this layout's id.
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
 * Base binding for chat_group_left_text_view.
 */
public abstract class ChatGroupLeftTextViewBinding extends ViewDataBinding {
  /**
   * Both fields are final TextViews assigned once from the constructor arguments.
   */
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvMsg;

  /**
   * Set by the subclass's setItem; null until then.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.bean.MessageLeftTextBean mItem;

  /**
   * tvName and tvMsg share a type, so swapping the two arguments compiles but shows the name and
   * message in each other's views.
   */
  protected ChatGroupLeftTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.widget.TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvMsg = tvMsg;
  }

  /**
   * Implemented by the subclass to store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageLeftTextBean item);

  @Nullable
  public com.garrilix.feed.chat_group.bean.MessageLeftTextBean getItem() {
    return mItem;
  }

  @NonNull
  public static ChatGroupLeftTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root as well as returned through the
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_left_text_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupLeftTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add binding.getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupLeftTextViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated chat_group_left_text_view layout; the layout id
    // steers the lookup to this binding.
    return (ChatGroupLeftTextViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_left_text_view);
  }
}
