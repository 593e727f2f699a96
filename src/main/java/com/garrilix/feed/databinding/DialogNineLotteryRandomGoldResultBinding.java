/*
 * Gives typed access to the random gold result dialog layout, whose only exposed view is the gold
 * text. inflate creates the views and the binding together, and bind wraps views that already
 * exist; both go through the data binding library, which returns a binding for this layout.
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
 * Base binding for dialog_nine_lottery_random_gold_result.
 */
public abstract class DialogNineLotteryRandomGoldResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGold;

  /**
   * Receives the text view after the subclass has already found it in the inflated layout, so it
   * is never looked up here.
   */
  protected DialogNineLotteryRandomGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGold = tvGold;
  }

  @NonNull
  public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_nine_lottery_random_gold_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are applied against no parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNineLotteryRandomGoldResultBinding bind(@NonNull View view) {
    return (DialogNineLotteryRandomGoldResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_nine_lottery_random_gold_result);
  }
}
