/*
 * Resolves this module's data-binding classes from layout ids and root-view tags, and
 * tool_fragment_guide is the only layout it knows. getDataBinder builds
 * ToolFragmentGuideBindingImpl when the root carries that layout's tag, and returns null for other
 * layouts. getLayoutId is the reverse lookup and returns 0 for an unknown tag.
 */
package com.weldeza.home;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of com.weldeza.home. Bound layouts of this module are added here as their binding classes are written, in the shape of com.garrilix.feed.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.tool_fragment_guide) {
      if ("layout/tool_fragment_guide_0".equals(tag)) {
        return new com.weldeza.home.databinding.ToolFragmentGuideBindingImpl(component, view);
      }
      // A matching layout id with a different tag is treated as an error rather than falling
      // through to null.
      throw new IllegalArgumentException("The tag for tool_fragment_guide is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/tool_fragment_guide_0".equals(tag)) return R.layout.tool_fragment_guide;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
