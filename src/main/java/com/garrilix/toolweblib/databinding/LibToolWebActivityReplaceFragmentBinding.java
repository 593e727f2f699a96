/*
 * Exposes the content FrameLayout of lib_tool_web_activity_replace_fragment and creates the
 * binding by inflating that layout with the default binding component. The object returned is a
 * LibToolWebActivityReplaceFragmentBindingImpl chosen by the module's mapper.
 */
package com.garrilix.toolweblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.toolweblib.R;

/**
 * Base binding for lib_tool_web_activity_replace_fragment: the container the hosted fragment
 * replaces into.
 */
public abstract class LibToolWebActivityReplaceFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout content;

    protected LibToolWebActivityReplaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout Content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = Content;
    }

    @NonNull
    public static LibToolWebActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot set to false, which leaves the caller to attach
        // the root view itself.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static LibToolWebActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LibToolWebActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.lib_tool_web_activity_replace_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
