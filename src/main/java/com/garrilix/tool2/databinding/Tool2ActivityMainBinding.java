/*
 * Exposes the ViewPager2 and BottomNavigationView of tool2_activity_main. It creates the binding
 * either by inflating the layout or by binding an existing view. Both paths use the default
 * binding component, and the concrete object is a Tool2ActivityMainBindingImpl built through the
 * module's mapper.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.tool2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for tool2_activity_main: the page container and the bottom navigation.
 */
public abstract class Tool2ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BottomNavigationView navigationView;

  /**
   * navigationView comes before viewPager, matching the impl's slots 1 and 2.
   */
  protected Tool2ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navigationView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static Tool2ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<Tool2ActivityMainBinding>inflateInternal(inflater, R.layout.tool2_activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller has to add the root view to the
   * hierarchy itself.
   */
  @NonNull
  public static Tool2ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<Tool2ActivityMainBinding>inflateInternal(inflater, R.layout.tool2_activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Needs a view that carries the layout's root tag, or the mapper throws.
   */
  public static Tool2ActivityMainBinding bind(@NonNull View view) {
    return (Tool2ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_main);
  }
}
