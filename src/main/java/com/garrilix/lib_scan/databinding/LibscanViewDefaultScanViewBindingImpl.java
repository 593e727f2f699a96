/*
 * Wires the five clickable views of the default scan view to a ButtonActions handler through click
 * bridges. Each bridge is built with a numeric id, and executeBindings attaches the bridges as
 * click listeners during the full rebind that follows construction. _internalCallbackOnClick maps
 * that id back to one handler method. The handler is looked up at click time, so setHandler only
 * records a dirty bit, notifies observers and requests a rebind, while the listeners stay
 * attached.
 */
package com.garrilix.lib_scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_scan.R;
import com.garrilix.lib_scan.BR;

/**
 * Each ClickBridge is constructed with this instance as its first argument, and this class
 * implements the matching ClickCallback.
 */
public class LibscanViewDefaultScanViewBindingImpl extends LibscanViewDefaultScanViewBinding implements unnamed.ClickBridge.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 go to the views that have ids, while slots 1 to 5 are absent from this
        // table. Slot 0 is the root, so mapBindings is given a size of 12.
        sViewsWithIds.put(R.id.layoutTop, 6);
        sViewsWithIds.put(R.id.staturBar, 7);
        sViewsWithIds.put(R.id.cropOverlay, 8);
        sViewsWithIds.put(R.id.layoutBottom, 9);
        sViewsWithIds.put(R.id.bottomIndicator, 10);
        sViewsWithIds.put(R.id.layoutBottomTake, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The field names and bridge ids differ: mCallback4 carries id 4, mCallback2 id 3, mCallback5
     * id 2, mCallback3 id 1 and mCallback1 id 5. The id, not the name, selects the handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LibscanViewDefaultScanViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LibscanViewDefaultScanViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 3 is flashText, 4 is albumText, 5 is switchCameraButton, and 6 to 11 are
        // the views listed in the id table.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.garrilix.lib_scan.common.widget.ImgTextView) bindings[3]
            , (com.garrilix.lib_scan.common.widget.StatusBarHeightView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.garrilix.lib_scan.common.widget.ImgTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags of the views found by slot once references to them are held.
        this.switchCameraButton.setTag(null);
        this.flashText.setTag(null);
        this.albumText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new unnamed.ClickBridge(this, 4);
        mCallback2 = new unnamed.ClickBridge(this, 3);
        mCallback5 = new unnamed.ClickBridge(this, 2);
        mCallback3 = new unnamed.ClickBridge(this, 1);
        mCallback1 = new unnamed.ClickBridge(this, 5);
        // Sets flag 0x2 so that the first executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit, and 0x1 alone causes
                // no view updates in executeBindings.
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
        // Only BR.handler is recognised, and any other id returns false and changes nothing. A
        // value of the wrong type for handler throws ClassCastException at the cast.
        if (BR.handler == variableId) {
            setHandler((com.garrilix.lib_scan.impl.LibScanViewImpl.ButtonActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.lib_scan.impl.LibScanViewImpl.ButtonActions handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x1 records a handler change, and executeBindings does not test it because the
            // listeners read mHandler when tapped.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the handler property see the new value.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags together under the lock means a change made while
            // binding runs sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation (0x2), and a handler change (0x1)
        // needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            // mboundView1 gets id 1, which calls onCloseClick, and mboundView2 gets id 5, which
            // calls onTakePhotoClick.
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback1);
            this.switchCameraButton.setOnClickListener(mCallback4);
            this.flashText.setOnClickListener(mCallback2);
            this.albumText.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the bridge id: 1 is close, 2 is gallery, 3 is flash, 4 is facing and 5 is
        // take photo, and any other id does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                // Reading mHandler once into a local means a concurrent setHandler(null) cannot
                // clear it between the null check and the call, and the same pattern repeats in
                // every case.
                com.garrilix.lib_scan.impl.LibScanViewImpl.ButtonActions handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTakePhotoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                com.garrilix.lib_scan.impl.LibScanViewImpl.ButtonActions handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onFlashClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                com.garrilix.lib_scan.impl.LibScanViewImpl.ButtonActions handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onFacingClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                com.garrilix.lib_scan.impl.LibScanViewImpl.ButtonActions handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                com.garrilix.lib_scan.impl.LibScanViewImpl.ButtonActions handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onGalleryClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
