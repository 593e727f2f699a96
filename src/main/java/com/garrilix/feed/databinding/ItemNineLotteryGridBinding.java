package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/**
 * Base binding for item_nine_lottery_grid. It declares no variables, only three views.
 */
public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {
  /**
   * Arguments are positional. The Impl passes slots 1, 2 and 3 in this order.
   */
  protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerIv, ImageView flagIv, View itemContentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerIv = centerIv;
    this.flagIv = flagIv;
    this.itemContentBg = itemContentBg;
  }

  /**
   * Bind a root View instance representing the inflated layout file to a DataBinding Binded root.
   *
   * @param view The root View instance.
   * @return The Binding Implementation.
   */
  @NonNull
  public static ItemNineLotteryGridBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a root View instance representing the inflated layout file to a DataBinding Binded root.
   *
   * @param component The component calling for ViewDataBinding
   * @param view The root View instance.
   * @return The Binding Implementation.
   */
  @Deprecated
  public static ItemNineLotteryGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the view to this binding type. The result is cast to this class.
    return (ItemNineLotteryGridBinding) bind(component, view, R.layout.item_nine_lottery_grid);
  }

  /**
   * Inflate and return a DataBinding Binded instance.
   *
   * @param layoutInflater The LayoutInflater used to inflate the bound View.
   * @return The inflated and Binded View.
   */
  @NonNull
  public static ItemNineLotteryGridBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate and return a DataBinding Binded instance.
   *
   * @param layoutInflater The LayoutInflater used to inflate the bound View.
   * @param component    The component calling for ViewDataBinding
   * @return The inflated and Binded View.
   */
  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ItemNineLotteryGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_nine_lottery_grid,
                null, false, component);
  }

  /**
   * Inflate and return a DataBinding Binded instance.
   *
   * @param layoutInflater The LayoutInflater used to inflate the bound View.
   * @param viewGroup The parent ViewGroup of the inflated View
   * @param attachToParent Whether the inflated View will be added to the ViewGroup
   * @return The inflated and Binded View.
   */
  @NonNull
  public static ItemNineLotteryGridBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate and return a DataBinding Binded instance.
   *
   * @param layoutInflater The LayoutInflater used to inflate the bound View.
   * @param viewGroup    The parent ViewGroup of the inflated View
   * @param attachToParent Whether the inflated View will be added to the ViewGroup
   * @param component      The component calling for ViewDataBinding
   * @return The inflated and Binded View.
   */
  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true, the inflated view is added to viewGroup.
    return (ItemNineLotteryGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_nine_lottery_grid,
            viewGroup, attachToParent, component);
  }

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ImageView flagIv;

  /**
   * Typed as a plain View because only its bounds and background matter to callers.
   */
  @NonNull
  public final View itemContentBg;
}
