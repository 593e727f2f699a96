/*
 * Gives typed access to the lottery result dialog layout, exposing its continue text, close image
 * and ad container frame. inflate builds the views and the binding together, and bind wraps views
 * that already exist; the one-argument inflate passes no parent and does not attach.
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
 * Base binding for dialog_nine_lottery_result.
 */
public abstract class DialogNineLotteryResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView continueTv;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * The three views arrive in the order continue, close, ad container, which matches slots 1 to 3
   * that the subclass reads from its bindings array.
   */
  protected DialogNineLotteryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView continueTv,
      android.widget.ImageView closeIv,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueTv = continueTv;
    this.closeIv = closeIv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_nine_lottery_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNineLotteryResultBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an inflated dialog_nine_lottery_result
    // layout.
    return (DialogNineLotteryResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_nine_lottery_result);
  }
}
