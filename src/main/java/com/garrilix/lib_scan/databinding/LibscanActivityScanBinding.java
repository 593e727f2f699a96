/*
 * Exposes the camera preview and overlay frame of the libscan_activity_scan layout as typed final
 * fields, and offers static factories that either inflate that layout or attach to a view that has
 * already been inflated. The factories without a component argument fill in the default binding
 * component and delegate to their deprecated counterparts. Those counterparts hand the layout id
 * to the base class, which builds the concrete binding.
 */
package com.garrilix.lib_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.R;
import com.otaliastudios.cameraview.CameraView;

public abstract class LibscanActivityScanBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass located in the layout, and never
   * reassigned.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout overlayView;

  /**
   * _localFieldCount is passed to the base class unchanged, and the subclass supplies views it has
   * already located, in the order declared here.
   */
  protected LibscanActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, FrameLayout overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.overlayView = overlayView;
  }

  @NonNull
  public static LibscanActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers never have to choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibscanActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibscanActivityScanBinding>inflateInternal(inflater, R.layout.libscan_activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static LibscanActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibscanActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // the caller must add it to a container.
    return ViewDataBinding.<LibscanActivityScanBinding>inflateInternal(inflater, R.layout.libscan_activity_scan, null, false, component);
  }

  public static LibscanActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibscanActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding for the given layout id, and the result is narrowed to
    // this type, so view is expected to be the root of libscan_activity_scan.
    return (LibscanActivityScanBinding)bind(component, view, R.layout.libscan_activity_scan);
  }
}
