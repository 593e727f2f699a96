/*
 * Abstract binding for the modify-height dialog layout, holding its four views as public final
 * fields that the Impl fills through the constructor. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.libmeasure_dialog_modify_height. The
 * plain overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.lib_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.R;

/**
 * Base binding for libmeasure_dialog_modify_height: the height field and its minus, plus and
 * confirm buttons. It has no variables; the dialog sets the listeners itself.
 */
public abstract class LibmeasureDialogModifyHeightBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.TextView btnMinus;
    @NonNull
    public final android.widget.TextView btnPlus;
    @NonNull
    public final android.widget.EditText etHeight;

    /**
     * _localFieldCount is 0 from the Impl, as the dialog observes no fields.
     */
    protected LibmeasureDialogModifyHeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnConfirm
        , android.widget.TextView btnMinus
        , android.widget.TextView btnPlus
        , android.widget.EditText etHeight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.etHeight = etHeight;
    }

    @NonNull
    public static LibmeasureDialogModifyHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the view is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibmeasureDialogModifyHeightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not applied and the view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibmeasureDialogModifyHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<LibmeasureDialogModifyHeightBinding>inflateInternal(inflater, R.layout.libmeasure_dialog_modify_height, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LibmeasureDialogModifyHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibmeasureDialogModifyHeightBinding>inflateInternal(inflater, R.layout.libmeasure_dialog_modify_height, root, attachToRoot, component);
    }
    /**
     * Fails in the module's mapper unless the view's tag is exactly
     * layout/libmeasure_dialog_modify_height_0.
     */
    public static LibmeasureDialogModifyHeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibmeasureDialogModifyHeightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper builds a LibmeasureDialogModifyHeightBindingImpl for
        // this layout id.
        return (LibmeasureDialogModifyHeightBinding)bind(component, view, R.layout.libmeasure_dialog_modify_height);
    }
}
