/*
 * Keeps the host-switch dialog's views in step with three variables by means of a bit set of dirty
 * flags. Each setter stores its value, sets its bit and requests a rebind. executeBindings then
 * copies and clears the flags and updates only the views tied to the set bits. The text watcher
 * and click listeners are attached when the full-rebind bit is set, which the constructor's
 * invalidateAll does. Clicks are routed through ClickCallback ids to whichever controller is
 * current.
 */
package com.garrilix.switch_manage.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.switch_manage.BR;

import unnamed.ClickCallback;

/**
 * Binds the host switch dialog: the radio group reports to controller.onCheckedChanged, the IP
 * field writes back into ip (two-way), the buttons call relaunchApp() and onConfirm().
 */
public class SwitchManageDialogBindingImpl extends SwitchManageDialogBinding implements ClickCallback.ClickHandler {

    @NonNull
    private final android.widget.LinearLayout mRoot;
    @Nullable
    private final android.view.View.OnClickListener mRelaunchListener;
    @Nullable
    private final android.view.View.OnClickListener mConfirmListener;
    /**
     * Writes mIp directly instead of calling setIp, so typing sets no dirty bit and requests no
     * rebind, while getIp still returns the typed text.
     */
    private final TextWatcher mIpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mIp = s.toString();
        }
    };

    public SwitchManageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root and five views. No includes and no id table are passed, so the
        // views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private SwitchManageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view. After this, only setRootTag
        // leaves a tag, on the root.
        this.mRoot.setTag(null);
        this.tvCurrentHost.setTag(null);
        this.radioGroup.setTag(null);
        this.tvRelaunch.setTag(null);
        this.etIp.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 is
        // relaunch and 2 is confirm.
        mRelaunchListener = new ClickCallback(this, 1);
        mConfirmListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x8 still refreshes every view, because each mask in executeBindings
        // includes 0x8.
        synchronized(this) {
                // 0x1 controller, 0x2 isProduction, 0x4 ip, 0x8 full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((com.garrilix.switch_manage.ui.dialog.SwitchManageDialog.Controller) variable);
        }
        else if (BR.isProduction == variableId) {
            // A null or non-Boolean value becomes false rather than throwing.
            setIsProduction(Boolean.TRUE.equals(variable));
        }
        else if (BR.ip == variableId) {
            setIp((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable com.garrilix.switch_manage.ui.dialog.SwitchManageDialog.Controller Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setIsProduction(boolean IsProduction) {
        this.mIsProduction = IsProduction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isProduction);
        super.requestRebind();
    }

    @Override
    public void setIp(@Nullable String Ip) {
        this.mIp = Ip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ip);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xA means isProduction (0x2) or full rebind (0x8). Example: after only setIp the flags
        // are 0x4, so this check and the 0x9 check fail, and only the 0xC check updates etIp.
        if ((dirtyFlags & 0xAL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentHost,
                    mIsProduction ? "当前：正式环境" : "当前：测试环境");
        }
        if ((dirtyFlags & 0xCL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIp, mIp);
        }
        // 0x9 means controller or full rebind. A null controller removes the listener. The lambda
        // captures the controller read here, so a later setController takes effect through the
        // rebind it requests.
        if ((dirtyFlags & 0x9L) != 0) {
            com.garrilix.switch_manage.ui.dialog.SwitchManageDialog.Controller controller = mController;
            this.radioGroup.setOnCheckedChangeListener(controller == null ? null
                    : (group, checkedId) -> controller.onCheckedChanged(group, checkedId));
        }
        // Runs only when the full-rebind bit is set, which is how the watcher and both click
        // listeners get attached after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.etIp.addTextChangedListener(mIpWatcher);
            this.tvRelaunch.setOnClickListener(mRelaunchListener);
            this.tvConfirm.setOnClickListener(mConfirmListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The controller is read at click time, so the listeners keep working after setController.
        // With no controller, the click is ignored.
        com.garrilix.switch_manage.ui.dialog.SwitchManageDialog.Controller controller = mController;
        if (controller == null) return;
        // Any id other than 1 goes to onConfirm, and this class only creates ids 1 and 2.
        if (sourceId == 1) {
            controller.relaunchApp();
        } else {
            controller.onConfirm();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
