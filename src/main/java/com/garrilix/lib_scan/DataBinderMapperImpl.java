package com.garrilix.lib_scan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.databinding.LibmeasureActivityMeasureBindingImpl;
import com.garrilix.lib_scan.databinding.LibmeasureDialogModifyHeightBindingImpl;

import java.util.HashMap;

/**
 * Data-binding mapper of com.garrilix.lib_scan. Bound layouts of this module are added here as their binding classes are written, in the shape of com.garrilix.feed.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBMEASUREACTIVITYMEASURE = 1;

  private static final int LAYOUT_LIBMEASUREDIALOGMODIFYHEIGHT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libmeasure_activity_measure, LAYOUT_LIBMEASUREACTIVITYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libmeasure_dialog_modify_height, LAYOUT_LIBMEASUREDIALOGMODIFYHEIGHT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBMEASUREACTIVITYMEASURE: {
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/libmeasure_activity_measure_0", R.layout.libmeasure_activity_measure);
      sKeys.put("layout/libmeasure_dialog_modify_height_0", R.layout.libmeasure_dialog_modify_height);
    }
  }
}
