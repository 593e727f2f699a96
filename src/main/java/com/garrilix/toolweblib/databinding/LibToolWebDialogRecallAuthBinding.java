/*
 * Declares the title, cancel and open TextViews of the recall-auth dialog and its one bindable
 * variable, the click handler. LibToolWebDialogRecallAuthBindingImpl implements setDialogHandler
 * and forwards button clicks to the handler held in mDialogHandler.
 */
package com.garrilix.toolweblib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.toolweblib.R;

/**
 * Base binding for lib_tool_web_dialog_recall_auth: the title and the "cancel" / "open settings"
 * buttons of the privacy-recall dialog.
 */
public abstract class LibToolWebDialogRecallAuthBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvOpen;
    // variables
    @Bindable
    protected com.garrilix.toolweblib.ui.recall.RecallAuthDialog.RecallAuthClickHandler mDialogHandler;

    /**
     * The parameter order is cancel, open, title, matching the impl's slots 1, 2 and 3. Reordering
     * the parameters would bind the wrong TextView to each field.
     */
    protected LibToolWebDialogRecallAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView TvCancel
        , android.widget.TextView TvOpen
        , android.widget.TextView TitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = TvCancel;
        this.tvOpen = TvOpen;
        this.titleText = TitleText;
    }

    public abstract void setDialogHandler(@Nullable com.garrilix.toolweblib.ui.recall.RecallAuthDialog.RecallAuthClickHandler dialogHandler);

    @Nullable
    public com.garrilix.toolweblib.ui.recall.RecallAuthDialog.RecallAuthClickHandler getDialogHandler() {
        // Returns null until setDialogHandler is called.
        return mDialogHandler;
    }

    /**
     * Binds an existing view. The mapper throws if its tag is not this layout's root tag.
     */
    public static LibToolWebDialogRecallAuthBinding bind(@NonNull View view) {
        return (LibToolWebDialogRecallAuthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lib_tool_web_dialog_recall_auth);
    }
}
