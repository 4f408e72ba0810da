/*
 * Dialog whose layout, style and click wiring all depend on an int mode fixed at construction.
 * Mode 1 inflates DeviceItemBinding with style 2132084059; any other mode inflates
 * TextPairBindingBase2 with fullScreenDialog. initData then attaches listeners to the two
 * clickable views of the inflated binding, and the callback is stored alongside the mode.
 */
package com.zalvevel.remotecontrol.tv.view.dialog;

import app.databinding.DeviceItemBinding;
import app.databinding.TextPairBindingBase2;
import app.ui.dialog.BaseBindingDialog;
import app.ui.dialog.DialogActionClickListener;
import app.ui.dialog.DialogCloseClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zalvevel.remotecontrol.tv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TwoButtonDialog extends BaseBindingDialog {

    /**
     * Read both in the constructor and in initData, so layout and listeners are chosen from the
     * same value.
     */
    public final int mode;
    public final Function0<Unit> callback;
    public TwoButtonDialog(
            int mode, Function0<Unit> callback, Context context) {
        super(context, inflaterFor(mode), true, mode == 1 ? 2132084059 : R.style.fullScreenDialog);
        this.mode = mode;
        this.callback = callback;
    }

    // The binding of each mode: dialog_support (DeviceItemBinding) for mode 1, dialog_connect_fail_ss
    // (TextPairBindingBase2) for every other mode.
    private static Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> inflaterFor(int mode) {
        if (mode == 1) {
            return DeviceItemBinding::inflate;
        }
        return TextPairBindingBase2::inflate;
    }

    private final void releaseResources() {}

    private final void resetState() {}

    @Override
    public void initViews() {}

    @Override
    public void initListeners() {}

    @Override
    public final void initData() {
        // Precondition: mode is 0 or 1, since the casts must match inflaterFor. For example, mode
        // 2 inflates TextPairBindingBase2 but falls to the default branch, where the
        // DeviceItemBinding cast throws ClassCastException.
        switch (this.mode) {
            // firstText and secondText get DialogActionClickListener with codes 0 and 1.
            case 0: {
                TextPairBindingBase2 base2 = (TextPairBindingBase2) getBinding();
                base2.firstText.setOnClickListener(new DialogActionClickListener(this, 0));
                TextPairBindingBase2 tTextPairBindingBase2 = (TextPairBindingBase2) getBinding();
                tTextPairBindingBase2.secondText.setOnClickListener(new DialogActionClickListener(this, 1));
                break;
            }
            // Mode 1: subtitleText and titleText get DialogCloseClickListener with codes 0 and 1.
            default: {
                DeviceItemBinding cTextPairBindingBase2 = (DeviceItemBinding) getBinding();
                cTextPairBindingBase2.subtitleText.setOnClickListener(new DialogCloseClickListener(this, 0));
                DeviceItemBinding devtice = (DeviceItemBinding) getBinding();
                devtice.titleText.setOnClickListener(new DialogCloseClickListener(this, 1));
                break;
            }
        }
    }
}
