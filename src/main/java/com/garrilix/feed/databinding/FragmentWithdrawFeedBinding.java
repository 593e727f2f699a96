package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.feed.R;
import com.garrilix.feed.ui.fragment.FeedWithdrawFragment;

/**
 * Base binding for fragment_withdraw_feed. It exposes the views and nested bindings that the Impl
 * passes in from its slot array.
 */
public abstract class FragmentWithdrawFeedBinding extends ViewDataBinding {
  /**
   * Arguments are positional and must follow the Impl's order. Several are stored under different
   * names, for example gpAllWithdraw becomes allWithdrawGroup, tvWithdrawDetail becomes
   * shapeWithdrawView, and withdrawTv becomes centerTv.
   */
  protected FragmentWithdrawFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space center, @NonNull ImageView backIv,
      Group gpAllWithdraw, LottieAnimationView guideAnim,
      ConstraintLayout root, @NonNull AppCompatImageView ivAllWithdrawTitle,
      @NonNull TextView mineTitleTv, @NonNull TextView moneyTv, NestedScrollView nsv,
      WithdrawPayTypeBinding payTypeLayout, TextView payTypeTv, RecyclerView recycler,
      RedAnimLayoutBinding redAnimLayout, ImageView redIv,
      @NonNull ShapeTextView tvAllWithdraw, ImageView topIv, @NonNull TextView tvWithdrawAmountTip,
      @NonNull ShapeView tvWithdrawDetail, @NonNull TextView tvWithdrawDetailTitle,
      TextView tvWithdrawMeanTitle, TextView tvWithdrawTipTitle, ShapeTextView withdrawTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.allWithdrawGroup = gpAllWithdraw;
    this.rootLayout = root;
    this.mineTitleTv = mineTitleTv;
    this.moneyTv = moneyTv;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTv = payTypeTv;
    this.recycler = recycler;
    this.redAnimLayout = redAnimLayout;
    this.allWithdrawTv = tvAllWithdraw;
    this.withdrawTipTv = tvWithdrawAmountTip;
    this.shapeWithdrawView = tvWithdrawDetail;
    this.detailTv = tvWithdrawDetailTitle;
    this.ruleTv = tvWithdrawMeanTitle;
    this.tipTv = tvWithdrawTipTitle;
    this.centerTv = withdrawTv;
  }

  /**
   * Bind a root View instance representing the inflated layout file to a DataBinding Binded root.
   *
   * @param view The root View instance.
   * @return The Binding Implementation.
   */
  @NonNull
  public static FragmentWithdrawFeedBinding bind(@NonNull View view) {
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
  public static FragmentWithdrawFeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the view to this binding type. The result is cast to this class.
    return (FragmentWithdrawFeedBinding) bind(component, view, R.layout.fragment_withdraw_feed);
  }

  /**
   * Inflate and return a DataBinding Binded instance.
   *
   * @param layoutInflater The LayoutInflater used to inflate the bound View.
   * @return The inflated and Binded View.
   */
  @NonNull
  public static FragmentWithdrawFeedBinding inflate(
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
  public static FragmentWithdrawFeedBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return (FragmentWithdrawFeedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_withdraw_feed,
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
  public static FragmentWithdrawFeedBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Delegates with the default component.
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
  public static FragmentWithdrawFeedBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true, the inflated view is added to viewGroup.
    return (FragmentWithdrawFeedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_withdraw_feed,
            viewGroup, attachToParent, component);
  }

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Group allWithdrawGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView mineTitleTv;

  @NonNull
  public final TextView moneyTv;

  /**
   * This is the nested binding of the included withdraw_pay_type layout, not a view.
   */
  @NonNull
  public final WithdrawPayTypeBinding payTypeLayout;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is the nested binding of the included red_anim_layout layout.
   */
  @NonNull
  public final RedAnimLayoutBinding redAnimLayout;

  @NonNull
  public final ShapeTextView allWithdrawTv;

  @NonNull
  public final TextView withdrawTipTv;

  @NonNull
  public final ShapeView shapeWithdrawView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ShapeTextView centerTv;

  /**
   * The click handler shared by this layout's listeners and passed down to payTypeLayout.
   * Listeners read it at click time.
   */
  @Bindable
  protected FeedWithdrawFragment.ProxyClick mProxyClick;

  /**
   * Implementations store the handler, mark it dirty and request a rebind.
   */
  public abstract void setProxyClick(@Nullable FeedWithdrawFragment.ProxyClick proxyClick);

  @Nullable
  public FeedWithdrawFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }
}
