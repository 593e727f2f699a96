/*
 * Holds the three views of the nine-grid layout and the factories that inflate
 * fragment_nine_lottery or wrap a view inflated from it. No bindable variables are declared, so
 * callers drive the grid and the two text views directly.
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
 * Base binding for fragment_nine_lottery.
 */
public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGrid;

  @NonNull
  public final android.widget.TextView tvStart;

  @NonNull
  public final android.widget.TextView tvClose;

  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvGrid,
      android.widget.TextView tvStart,
      android.widget.TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrid = rvGrid;
    this.tvStart = tvStart;
    this.tvClose = tvClose;
  }

  /**
   * Uses the default component; the single-argument form below passes a null parent and never
   * attaches.
   */
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a fragment_nine_lottery inflation, because that layout id is
   * passed for the lookup.
   */
  @NonNull
  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return (FragmentNineLotteryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nine_lottery);
  }
}
