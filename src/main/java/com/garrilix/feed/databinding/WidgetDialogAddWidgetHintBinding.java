/*
 * Holds the hint text view and the click-handler variable of the add-widget hint layout, and
 * creates bindings for that layout. Every inflate and bind factory resolves to
 * R.layout.widget_dialog_add_widget_hint and leaves building the concrete binding to
 * ViewDataBinding. Callers then call setClick to supply the handler that the two buttons reach.
 * getClick only reads back the field that setClick stores.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/**
 * Base binding for widget_dialog_add_widget_hint: the hint text and the click handler whose
 * onAddClick / onCancelClick the two buttons call.
 */
public abstract class WidgetDialogAddWidgetHintBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so it refers to the same view for the binding's
     * whole lifetime.
     */
    @NonNull
    public final android.widget.TextView tvContent;
    // variables
    @Bindable
    protected com.garrilix.feed.module.appwidget.dialog.AddWidgetHintDialog.ClickHandler mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The concrete
     * binding passes 0 because it observes none.
     */
    protected WidgetDialogAddWidgetHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    public abstract void setClick(@Nullable com.garrilix.feed.module.appwidget.dialog.AddWidgetHintDialog.ClickHandler click);

    @Nullable
    public com.garrilix.feed.module.appwidget.dialog.AddWidgetHintDialog.ClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static WidgetDialogAddWidgetHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. With attachToRoot true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetDialogAddWidgetHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetDialogAddWidgetHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view gets no layout params from a
        // parent and is not attached anywhere.
        return ViewDataBinding.<WidgetDialogAddWidgetHintBinding>inflateInternal(inflater, R.layout.widget_dialog_add_widget_hint, null, false, component);
    }
    @NonNull
    @Deprecated
    public static WidgetDialogAddWidgetHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetDialogAddWidgetHintBinding>inflateInternal(inflater, R.layout.widget_dialog_add_widget_hint, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated widget_dialog_add_widget_hint layout.
     */
    public static WidgetDialogAddWidgetHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetDialogAddWidgetHintBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding created for this layout id being a
        // WidgetDialogAddWidgetHintBinding subclass.
        return (WidgetDialogAddWidgetHintBinding)bind(component, view, R.layout.widget_dialog_add_widget_hint);
    }
}
