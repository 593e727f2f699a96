/*
 * Maps the switch_manage_dialog layout to its binding class for the data-binding runtime.
 * getDataBinder turns an R.layout id into a private local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and builds SwitchManageDialogBindingImpl. getLayoutId goes the other
 * way, from the root tag string to the layout id, and convertBrIdToString names the BR variable
 * ids.
 */
package com.garrilix.switch_manage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Data-binding mapper of com.garrilix.switch_manage: its layouts' R.layout ids and root tags to their binding classes,
 * in the shape of com.garrilix.feed.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has to mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_SWITCHMANAGEDIALOG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_manage_dialog, LAYOUT_SWITCHMANAGEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 means the layout is not in the table, and the method returns null without
    // reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SWITCHMANAGEDIALOG: {
          // Only the exact tag "layout/switch_manage_dialog_0" is accepted. A view with any other
          // tag throws instead of returning null.
          if ("layout/switch_manage_dialog_0".equals(tag)) {
            return new com.garrilix.switch_manage.databinding.SwitchManageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_manage_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout, because no layout here is bound from several root views.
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
      // BR.all is 0, so this case gives the catch-all id its name "_all".
      case 0: return "_all";
      case BR.controller: return "controller";
      case BR.ip: return "ip";
      case BR.isProduction: return "isProduction";
      default: return null;
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/switch_manage_dialog_0", R.layout.switch_manage_dialog);
    }
  }
}
