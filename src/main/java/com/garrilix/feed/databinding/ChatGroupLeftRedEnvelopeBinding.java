/*
 * Declares the five view fields and the item variable of the chat_group_left_red_envelope layout,
 * plus static entry points that create a binding for it. inflate and bind go through
 * ViewDataBinding with the default component, and the layout id selects the concrete subclass.
 * That subclass casts its mapped views, passes them to the protected constructor and implements
 * setItem.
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
 * Base binding for chat_group_left_red_envelope. The binder sets every text itself.
 */
public abstract class ChatGroupLeftRedEnvelopeBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once in the constructor, so each keeps pointing at the same view
   * for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.ImageView icon;

  /**
   * Typed as the animation view, so the view mapped to this slot must be that class or the
   * subclass cast fails.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottie;

  /**
   * Written only by the subclass's setItem. It is null until then, and getItem hands it back
   * unchanged.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean mItem;

  /**
   * Views arrive already cast, in the order of slots 1 to 5; two arguments of the same type, such
   * as the three texts, can be swapped without a compile error.
   */
  protected ChatGroupLeftRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.TextView statusText,
      android.widget.TextView actionText,
      android.widget.ImageView icon,
      com.airbnb.lottie.LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.icon = icon;
    this.lottie = lottie;
  }

  /**
   * Abstract so that the subclass stores the value and requests a rebind.
   */
  public abstract void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean item);

  @Nullable
  public com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the binding; with attachToRoot true the inflated view is also added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_group_left_red_envelope, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated chat_group_left_red_envelope layout, with the
    // layout id passed so the right binding class is chosen.
    return (ChatGroupLeftRedEnvelopeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_left_red_envelope);
  }
}
