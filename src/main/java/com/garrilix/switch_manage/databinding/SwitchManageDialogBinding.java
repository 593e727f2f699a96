/*
 * Declares the view fields and bindable variables of the switch_manage_dialog binding.
 * SwitchManageDialogBindingImpl fills the views from mapped slots and implements the setters,
 * which store into the m-prefixed fields that its executeBindings reads. The getters return those
 * fields directly, so getIp also returns text typed into etIp once the impl's watcher has copied
 * it.
 */
package com.garrilix.switch_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.switch_manage.R;

/**
 * Base binding for switch_manage_dialog: production / test choice, the custom IP field and the
 * two actions.
 */
public abstract class SwitchManageDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCurrentHost;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView tvRelaunch;
    @NonNull
    public final android.widget.EditText etIp;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    @Bindable
    protected com.garrilix.switch_manage.ui.dialog.SwitchManageDialog.Controller mController;
    @Bindable
    protected boolean mIsProduction;
    @Bindable
    protected String mIp;

    /**
     * The parameter order must match the slot order the impl casts: current host 1, radio group 2,
     * relaunch 3, IP field 4, confirm 5.
     */
    protected SwitchManageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView TvCurrentHost
        , android.widget.RadioGroup RadioGroup
        , android.widget.TextView TvRelaunch
        , android.widget.EditText EtIp
        , android.widget.TextView TvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCurrentHost = TvCurrentHost;
        this.radioGroup = RadioGroup;
        this.tvRelaunch = TvRelaunch;
        this.etIp = EtIp;
        this.tvConfirm = TvConfirm;
    }

    public abstract void setController(@Nullable com.garrilix.switch_manage.ui.dialog.SwitchManageDialog.Controller controller);

    public abstract void setIsProduction(boolean isProduction);

    /**
     * Returns the last value set, and false until setIsProduction is first called.
     */
    public boolean getIsProduction() {
        return mIsProduction;
    }

    public abstract void setIp(@Nullable String ip);

    @Nullable
    public String getIp() {
        return mIp;
    }

    /**
     * Binds an already inflated view. The cast holds because the mapper builds
     * SwitchManageDialogBindingImpl for this layout, and it throws on a wrong root tag.
     */
    public static SwitchManageDialogBinding bind(@NonNull View view) {
        return (SwitchManageDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.switch_manage_dialog);
    }
}
