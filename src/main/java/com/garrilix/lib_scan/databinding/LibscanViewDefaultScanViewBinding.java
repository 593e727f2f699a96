/*
 * Declares the typed view references and the handler property for the default scan view layout,
 * plus static factories that inflate that layout or bind to an existing root. The handler is a
 * ButtonActions held in mHandler. Subclasses implement setHandler so that a new value triggers a
 * rebind, while getHandler reads the field directly. The factories without a component argument
 * pass the default component to their deprecated overloads, which resolve the layout id through
 * the base class.
 */
package com.garrilix.lib_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.R;
import com.garrilix.lib_scan.common.widget.ImgTextView;
import com.garrilix.lib_scan.common.widget.StatusBarHeightView;
import com.garrilix.lib_scan.impl.LibScanViewImpl;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LibscanViewDefaultScanViewBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator bottomIndicator;

  @NonNull
  public final FrameLayout cropOverlay;

  @NonNull
  public final ImgTextView flashText;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImgTextView albumText;

  /**
   * Read by the implementing class when a button is tapped, so a replacement takes effect on the
   * next tap, and while it is null taps do nothing.
   */
  @Bindable
  protected LibScanViewImpl.ButtonActions mHandler;

  /**
   * The views arrive in the order the subclass pulls them from its mapped array, and the local
   * field count is forwarded to the base class unchanged.
   */
  protected LibscanViewDefaultScanViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator bottomIndicator, FrameLayout cropOverlay,
      ConstraintLayout layoutBottom, ConstraintLayout layoutBottomTake, ConstraintLayout layoutTop,
      ImgTextView flashText, StatusBarHeightView staturBar, ImageView switchCameraButton,
      ImgTextView albumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIndicator = bottomIndicator;
    this.cropOverlay = cropOverlay;
    this.flashText = flashText;
    this.switchCameraButton = switchCameraButton;
    this.albumText = albumText;
  }

  @NonNull
  public static LibscanViewDefaultScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibscanViewDefaultScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibscanViewDefaultScanViewBinding>inflateInternal(inflater, R.layout.libscan_view_default_scan_view, root, attachToRoot, component);
  }

  @NonNull
  public static LibscanViewDefaultScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibscanViewDefaultScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<LibscanViewDefaultScanViewBinding>inflateInternal(inflater, R.layout.libscan_view_default_scan_view, null, false, component);
  }

  public static LibscanViewDefaultScanViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibscanViewDefaultScanViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding by layout id, and the result is cast to this type, so view
    // is expected to be the root of libscan_view_default_scan_view.
    return (LibscanViewDefaultScanViewBinding)bind(component, view, R.layout.libscan_view_default_scan_view);
  }

  /**
   * The implementation stores the value, sets dirty bit 0x1, notifies observers of BR.handler and
   * requests a rebind.
   */
  public abstract void setHandler(@Nullable LibScanViewImpl.ButtonActions handler);

  @Nullable
  public LibScanViewImpl.ButtonActions getHandler() {
    // Returns the current handler, which stays null until setHandler is called with a value.
    return mHandler;
  }
}
