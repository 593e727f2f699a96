/*
 * Wires the add-widget hint dialog's two buttons to the ClickHandler held in mClick. The
 * constructor finds the views through mapBindings, creates one ClickCallback per button with ids 1
 * and 2, and marks everything dirty. executeBindings then attaches those callbacks once. A click
 * arrives in _internalCallbackOnClick, which reads the current mClick and chooses onAddClick or
 * onCancelClick by the callback id. mDirtyFlags is the state shared by the setters and
 * executeBindings, and it is only read or written under the object's lock.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

import unnamed.ClickCallback;

/**
 * Binds the add-widget hint. The add button (id 1) calls click.onAddClick, the cancel button
 * (id 2) click.onCancelClick.
 */
public class WidgetDialogAddWidgetHintBindingImpl extends WidgetDialogAddWidgetHintBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, 1 and 2 the buttons; the hint text is found by id at slot 3.
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    /**
     * Starts with every bit set, so a bind before any setter still counts as pending. The
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public WidgetDialogAddWidgetHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, two buttons and the text found by id. It must match the
        // indexes read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetDialogAddWidgetHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views. setRootTag
        // then stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The ids 1 and 2 given to these callbacks come back as sourceId in
        // _internalCallbackOnClick. So 1 must stay the add button and 2 the cancel button.
        mCallback2 = new ClickCallback(this, 2);
        // Sets the full-rebind bit and schedules executeBindings, which attaches the two callbacks
        // created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is click and 0x2 means rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone from setClick, even though
            // executeBindings does nothing for that bit by itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.click, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.feed.module.appwidget.dialog.AddWidgetHintDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.feed.module.appwidget.dialog.AddWidgetHintDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set. The listeners read mClick at click time, so a new handler takes
            // effect without reattaching them, and observers are told through BR.click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so there is never
        // a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners are attached once, on the first bind or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.feed.module.appwidget.dialog.AddWidgetHintDialog.ClickHandler click = mClick;
        // A click before a handler is set is ignored.
        if (click == null) return;
        // A sourceId other than 1 or 2 matches no case and causes no call.
        switch(sourceId) {
            case 1: {
                click.onAddClick();
                break;
            }
            case 2: {
                click.onCancelClick();
                break;
            }
        }
    }
}
