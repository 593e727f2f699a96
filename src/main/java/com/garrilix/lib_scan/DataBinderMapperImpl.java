package com.garrilix.lib_scan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of com.garrilix.lib_scan. Bound layouts of this module are added here as their binding classes are written, in the shape of com.garrilix.feed.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBSCANACTIVITYSCAN = 1;

  private static final int LAYOUT_LIBSCANVIEWDEFAULTSCANVIEW = 2;

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.libscan_activity_scan) {
      if ("layout/libscan_activity_scan_0".equals(tag)) {
        return new com.garrilix.lib_scan.databinding.LibscanActivityScanBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for libscan_activity_scan is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.libscan_view_default_scan_view) {
      if ("layout/libscan_view_default_scan_view_0".equals(tag)) {
        return new com.garrilix.lib_scan.databinding.LibscanViewDefaultScanViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for libscan_view_default_scan_view is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/libscan_activity_scan_0".equals(tag)) return R.layout.libscan_activity_scan;
    if ("layout/libscan_view_default_scan_view_0".equals(tag)) return R.layout.libscan_view_default_scan_view;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case 0: return "_all";
      case BR.controller: return "controller";
      case BR.handler: return "handler";
      default: return null;
    }
  }
}
