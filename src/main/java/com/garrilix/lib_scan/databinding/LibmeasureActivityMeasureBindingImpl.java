/*
 * The constructor maps the layout's five slots, passes four views to the base class, clears the
 * mapping tags, makes one ClickBridge per clickable view and schedules a full bind.
 * executeBindings attaches the listeners only on a full bind; the bit that setController sets is
 * just cleared.
 */
package com.garrilix.lib_scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.BR;
import com.garrilix.lib_scan.R;

/**
 * Binds the measuring screen. The height label (id 1) goes to controller.onChangeHeight and the
 * record button (id 2) to controller.onRecord, through ClickBridge listeners.
 */
public class LibmeasureActivityMeasureBindingImpl extends LibmeasureActivityMeasureBinding implements unnamed.ClickBridge.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, 1 and 2 the clickable views; the id-only views take 3 and 4.
        sViewsWithIds.put(R.id.cameraView, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LibmeasureActivityMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, the two views bound by listener and the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibmeasureActivityMeasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: cameraView comes from
        // slot 3, tvHeight from 1, tvNextStep from 2 and tvTips from 4.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that located these views during mapping are cleared once they are found.
        this.mboundView0.setTag(null);
        this.tvHeight.setTag(null);
        this.tvNextStep.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickBridge(this, 1);
        mCallback2 = new unnamed.ClickBridge(this, 2);
        // Runs last, after both listeners exist, so the first executeBindings has something to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is controller and 0x2 means rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.controller is known; any other id returns false and leaves the binding
        // unchanged.
        if (BR.controller == variableId) {
            setController((com.garrilix.lib_measure.LibMeasureActivity.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.garrilix.lib_measure.LibMeasureActivity.Controller controller) {
        this.mController = controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells @Bindable observers that controller changed; the rebind that follows only clears
        // bit 0x1.
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setController racing this pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners are attached once, on the first bind or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: the first pass sees 0x2 and attaches both listeners; a later pass with only
            // 0x1 from setController skips this block.
            this.tvHeight.setOnClickListener(mCallback1);
            this.tvNextStep.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.lib_measure.LibMeasureActivity.Controller controller = mController;
        // A click before a controller is set is ignored.
        if (controller == null) return;
        switch(sourceId) {
            case 1: {
                controller.onChangeHeight();
                break;
            }
            case 2: {
                controller.onRecord();
                break;
            }
        }
    }
}
