/*
 * Declares the typed binding for chat_group_left_ad_view, exposing a FrameLayout container and
 * holding one bindable bean of type MessageLeftADBean. The inflate helpers reach
 * ViewDataBinding.inflateInternal with this layout id and the default component, and bind casts
 * the result of ViewDataBinding.bind. Setting the bean is left to a concrete subclass, and getBean
 * reads the protected field directly.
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
 * Base binding for chat_group_left_ad_view.
 */
public abstract class ChatGroupLeftAdViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;

  @Bindable
  protected com.garrilix.feed.chat_group.bean.MessageLeftADBean mBean;

  protected ChatGroupLeftAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * Declared abstract here, so how the bean reaches the views depends on the concrete subclass;
   * null is allowed by the annotation.
   */
  public abstract void setBean(@Nullable com.garrilix.feed.chat_group.bean.MessageLeftADBean bean);

  @Nullable
  public com.garrilix.feed.chat_group.bean.MessageLeftADBean getBean() {
    // Returns the field as it stands, null before any assignment.
    return mBean;
  }

  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_left_ad_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupLeftAdViewBinding bind(@NonNull View view) {
    // Uses the default component and casts the binding built for this layout.
    return (ChatGroupLeftAdViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_left_ad_view);
  }
}
