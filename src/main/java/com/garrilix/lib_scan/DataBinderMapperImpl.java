/*
 * Resolves this module's four data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local number via INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected string and builds the matching Impl. getLayoutId maps a tag string back to
 * a resource id via InnerLayoutIdLookup. The two tables and the switch's tag strings must list the
 * same layouts, or a layout is found by one lookup and not the other.
 */
package com.garrilix.lib_scan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.databinding.LibmeasureActivityMeasureBindingImpl;
import com.garrilix.lib_scan.databinding.LibmeasureDialogModifyHeightBindingImpl;
import com.garrilix.lib_scan.databinding.LibscanActivityScanBindingImpl;
import com.garrilix.lib_scan.databinding.LibscanViewDefaultScanViewBindingImpl;

import java.util.HashMap;

/**
 * Data-binding mapper of com.garrilix.lib_scan. Bound layouts of this module are added here as their binding classes are written, in the shape of com.garrilix.feed.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for a layout from another module and leads to the null return.
   */
  private static final int LAYOUT_LIBMEASUREACTIVITYMEASURE = 1;

  private static final int LAYOUT_LIBMEASUREDIALOGMODIFYHEIGHT = 2;

  private static final int LAYOUT_LIBSCANACTIVITYSCAN = 3;

  private static final int LAYOUT_LIBSCANVIEWDEFAULTSCANVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libmeasure_activity_measure, LAYOUT_LIBMEASUREACTIVITYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libmeasure_dialog_modify_height, LAYOUT_LIBMEASUREDIALOGMODIFYHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libscan_activity_scan, LAYOUT_LIBSCANACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libscan_view_default_scan_view, LAYOUT_LIBSCANVIEWDEFAULTSCANVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a bound layout carries a tag such as layout/libscan_activity_scan_0; a view
      // without one was not inflated from such a layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBMEASUREACTIVITYMEASURE: {
          // Only the exact tag string is accepted; any other tag, even another bound layout's,
          // throws rather than building the wrong binding.
          if ("layout/libmeasure_activity_measure_0".equals(tag)) {
            return new LibmeasureActivityMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for libmeasure_activity_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBMEASUREDIALOGMODIFYHEIGHT: {
          if ("layout/libmeasure_dialog_modify_height_0".equals(tag)) {
            return new LibmeasureDialogModifyHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for libmeasure_dialog_modify_height is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBSCANACTIVITYSCAN: {
          if ("layout/libscan_activity_scan_0".equals(tag)) {
            return new LibscanActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for libscan_activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBSCANVIEWDEFAULTSCANVIEW: {
          if ("layout/libscan_view_default_scan_view_0".equals(tag)) {
            return new LibscanViewDefaultScanViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for libscan_view_default_scan_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every call returns null: none of these layouts is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/libscan_view_default_scan_view_0" gives
    // R.layout.libscan_view_default_scan_view; an unknown tag gives 0, as does a null one above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      // Variable id 0 is named "_all", not "all"; ids other than 0, 1 and 2 give null.
      case BR.all: return "_all";
      case BR.controller: return "controller";
      case BR.handler: return "handler";
      default: return null;
    }
  }

  /**
   * As a nested class, its static table is filled on first use, which is the first getLayoutId
   * call with a non-null tag, not when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/libmeasure_activity_measure_0", R.layout.libmeasure_activity_measure);
      sKeys.put("layout/libmeasure_dialog_modify_height_0", R.layout.libmeasure_dialog_modify_height);
      sKeys.put("layout/libscan_activity_scan_0", R.layout.libscan_activity_scan);
      sKeys.put("layout/libscan_view_default_scan_view_0", R.layout.libscan_view_default_scan_view);
    }
  }
}
