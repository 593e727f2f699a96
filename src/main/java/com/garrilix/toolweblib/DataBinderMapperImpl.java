/*
 * Resolves the three toolweblib layouts (the replace-fragment activity, the recall-auth dialog and
 * the logout fragment) to their binding classes. getDataBinder maps the R.layout id to a local id
 * through INTERNAL_LAYOUT_ID_LOOKUP, then switches on it and checks the root view's tag before
 * constructing the matching Impl. getLayoutId maps a root tag back to its layout id through a
 * HashMap held in a nested class, which is built on first use. convertBrIdToString names the BR
 * ids.
 */
package com.garrilix.toolweblib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Data-binding mapper of com.garrilix.toolweblib: its layouts' R.layout ids and root tags to their binding classes,
 * in the shape of com.garrilix.feed.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for an absent key, and getDataBinder
   * treats 0 as a layout it does not own.
   */
  private static final int LAYOUT_LIBTOOLWEBACTIVITYREPLACEFRAGMENT = 1;

  private static final int LAYOUT_LIBTOOLWEBDIALOGRECALLAUTH = 2;

  private static final int LAYOUT_LIBTOOLWEBFRAGMENTLOGOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_tool_web_activity_replace_fragment, LAYOUT_LIBTOOLWEBACTIVITYREPLACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_tool_web_dialog_recall_auth, LAYOUT_LIBTOOLWEBDIALOGRECALLAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_tool_web_fragment_logout, LAYOUT_LIBTOOLWEBFRAGMENTLOGOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts missing from the table return null without the tag being read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBTOOLWEBACTIVITYREPLACEFRAGMENT: {
          // Each case accepts only its own "_0" root tag. A view tagged for another layout throws
          // IllegalArgumentException instead of being bound with the wrong class.
          if ("layout/lib_tool_web_activity_replace_fragment_0".equals(tag)) {
            return new com.garrilix.toolweblib.databinding.LibToolWebActivityReplaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_tool_web_activity_replace_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBTOOLWEBDIALOGRECALLAUTH: {
          if ("layout/lib_tool_web_dialog_recall_auth_0".equals(tag)) {
            return new com.garrilix.toolweblib.databinding.LibToolWebDialogRecallAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_tool_web_dialog_recall_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBTOOLWEBFRAGMENTLOGOUT: {
          if ("layout/lib_tool_web_fragment_logout_0".equals(tag)) {
            return new com.garrilix.toolweblib.databinding.LibToolWebFragmentLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_tool_web_fragment_logout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised on first use here. An unknown tag gives 0, the same as a
    // null one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR.all: return "_all";
      case BR.dialogHandler: return "dialogHandler";
      case BR.logoutHandler: return "logoutHandler";
      default: return null;
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags that getDataBinder compares against, so a new layout needs
     * an entry both here and in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/lib_tool_web_activity_replace_fragment_0", R.layout.lib_tool_web_activity_replace_fragment);
      sKeys.put("layout/lib_tool_web_dialog_recall_auth_0", R.layout.lib_tool_web_dialog_recall_auth);
      sKeys.put("layout/lib_tool_web_fragment_logout_0", R.layout.lib_tool_web_fragment_logout);
    }
  }
}
