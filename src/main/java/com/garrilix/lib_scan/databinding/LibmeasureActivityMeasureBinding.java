/*
 * Abstract binding for the measure layout. It holds the four views the layout exposes and the
 * controller variable, while LibmeasureActivityMeasureBindingImpl supplies setController and the
 * click wiring. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.libmeasure_activity_measure. The non-deprecated ones fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.garrilix.lib_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.R;

/**
 * Base binding for libmeasure_activity_measure: the camera preview, the height label, the tip and
 * the record button, and the controller variable their clicks go to.
 */
public abstract class LibmeasureActivityMeasureBinding extends ViewDataBinding {

    /**
     * Filled once by the constructor from the slots the Impl maps out of the layout.
     */
    @NonNull
    public final com.otaliastudios.cameraview.CameraView cameraView;
    @NonNull
    public final android.widget.TextView tvHeight;
    @NonNull
    public final android.widget.TextView tvNextStep;
    @NonNull
    public final android.widget.TextView tvTips;
    // variables
    @Bindable
    protected com.garrilix.lib_measure.LibMeasureActivity.Controller mController;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the Impl passes 0.
     */
    protected LibmeasureActivityMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.otaliastudios.cameraview.CameraView cameraView
        , android.widget.TextView tvHeight
        , android.widget.TextView tvNextStep
        , android.widget.TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.tvHeight = tvHeight;
        this.tvNextStep = tvNextStep;
        this.tvTips = tvTips;
    }
    /**
     * The controller is read on each click, so changing it needs no view update.
     */
    public abstract void setController(@Nullable com.garrilix.lib_measure.LibMeasureActivity.Controller controller);

    /**
     * Returns whatever setController stored last, or null before the first call.
     */
    @Nullable
    public com.garrilix.lib_measure.LibMeasureActivity.Controller getController() {
        return mController;
    }

    @NonNull
    public static LibmeasureActivityMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent: root is null and attachToRoot is false, so the caller attaches
     * the returned root itself.
     */
    @NonNull
    public static LibmeasureActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibmeasureActivityMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibmeasureActivityMeasureBinding>inflateInternal(inflater, R.layout.libmeasure_activity_measure, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LibmeasureActivityMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibmeasureActivityMeasureBinding>inflateInternal(inflater, R.layout.libmeasure_activity_measure, root, attachToRoot, component);
    }
    /**
     * Goes through the module's DataBinderMapperImpl, which throws if the view's tag is null or is
     * not layout/libmeasure_activity_measure_0.
     */
    public static LibmeasureActivityMeasureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibmeasureActivityMeasureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper builds a LibmeasureActivityMeasureBindingImpl for this
        // layout id.
        return (LibmeasureActivityMeasureBinding)bind(component, view, R.layout.libmeasure_activity_measure);
    }
}
