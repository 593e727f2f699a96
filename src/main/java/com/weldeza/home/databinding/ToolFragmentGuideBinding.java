/*
 * Abstract binding for the guide layout. It holds the guide image view, which the concrete
 * subclass passes in, and the view-model and click-proxy variables. The setters are abstract so
 * the subclass can watch the view model and mark its views dirty. The getters only return the
 * stored values, null until set. inflate creates a binding from this layout, and bind attaches one
 * to an already inflated view; both use the default binding component.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;
import com.weldeza.home.health.fragment.ToolGuideFragment;
import com.weldeza.home.health.viewmodel.ToolGuideViewModel;

/**
 * Binding for tool_fragment_guide: the guide picture and, on the last page, the button to the
 * tool main screen.
 */
public abstract class ToolFragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolGuide;

  @Nullable
  protected ToolGuideViewModel mViewModel;

  @Nullable
  protected ToolGuideFragment.ToMainClickHandler mClickProxy;

  protected ToolFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolGuide = ivToolGuide;
  }

  public abstract void setViewModel(@Nullable ToolGuideViewModel viewModel);

  @Nullable
  public ToolGuideViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable ToolGuideFragment.ToMainClickHandler clickProxy);

  @Nullable
  public ToolGuideFragment.ToMainClickHandler getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFragmentGuideBinding>inflateInternal(inflater, R.layout.tool_fragment_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentGuideBinding bind(@NonNull View view) {
    // The view is bound as tool_fragment_guide, the layout whose tag the module mapper checks
    // before building the binding.
    return (ToolFragmentGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_guide);
  }
}
