/*
 * Binds the nine-lottery grid item layout, which declares no variables and no observed fields.
 * mapBindings finds the center image, the flag image and the content background by id and exposes
 * them through the base class. Each bind pass only clears the dirty flags.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.feed.R;

@SuppressWarnings("unchecked")
public class ItemNineLotteryGridBindingImpl extends ItemNineLotteryGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes. The three views are located by id into slots 1–3, with the root
        // in slot 0, giving 4 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_iv, 1);
        sViewsWithIds.put(R.id.flag_iv, 2);
        sViewsWithIds.put(R.id.item_content_bg, 3);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;

    public ItemNineLotteryGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNineLotteryGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed local fields, onFieldChange returns false for any input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind. The resulting pass only zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every id without storing anything.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Zeroing the flags under the lock is what makes hasPendingBindings
        // report false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
