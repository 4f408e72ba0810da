package com.zalvevel.remotecontrol.tv.view.dialog;

import app.databinding.DeviceItemBinding;
import app.databinding.TextPairBindingBase2;
import app.ui.dialog.BaseBindingDialog;
import app.ui.dialog.DialogActionClickListener;
import app.ui.dialog.DialogCloseClickListener;

import android.content.Context;

public final class TwoButtonDialog extends BaseBindingDialog {

    public final int mode;
    public final Gc.a callback;
    public TwoButtonDialog(
            int mode, Gc.a callback, Context context) {
        // Mode 1 picks the DialogSupport binding and its own argument pair; every other mode uses
        // the DialogConnectSamSungFail set.
        super(context, mode == 1 ? DialogSupport$1.b : DialogConnectSamSungFail$1.b, mode == 1 ? 2132084059 : 0, mode == 1 ? 4 : 12);
        this.mode = mode;
        this.callback = callback;
    }

    private final void releaseResources() {}

    private final void resetState() {}

    @Override
    public void initViews() {}

    @Override
    public void initListeners() {}

    @Override
    public final void initData() {
        // Mode 0 casts to TextPairBindingBase2 and every other mode to DeviceItemBinding; the cast
        // throws if the binding differs.
        switch (this.mode) {
            case 0: {
                TextPairBindingBase2 base2 = (TextPairBindingBase2) getBinding();
                // Indices 0 and 1 tell the shared listener which text was tapped.
                base2.firstText.setOnClickListener(new DialogActionClickListener(this, 0));
                TextPairBindingBase2 tTextPairBindingBase2 = (TextPairBindingBase2) getBinding();
                tTextPairBindingBase2.secondText.setOnClickListener(new DialogActionClickListener(this, 1));
                break;
            }
            default: {
                DeviceItemBinding cTextPairBindingBase2 = (DeviceItemBinding) getBinding();
                // Indices 0 and 1 tell the shared listener which text was tapped.
                cTextPairBindingBase2.subtitleText.setOnClickListener(new DialogCloseClickListener(this, 0));
                DeviceItemBinding devtice = (DeviceItemBinding) getBinding();
                devtice.titleText.setOnClickListener(new DialogCloseClickListener(this, 1));
                break;
            }
        }
    }
}
