/*
 * Full-screen loading dialog that cannot be cancelled and starts a LoadingTimer with the given
 * timeout while its views are set up.
 */
package com.zalvevel.remotecontrol.tv.view.dialog;

import app.ui.dialog.BaseBindingDialog;
import timers.LoadingTimer;

import android.content.Context;

public final class LoadingDialog extends BaseBindingDialog {

    public final long timeoutMillis;

    public LoadingDialog(Context ctx, long timeoutMillis) {
        super(ctx, DialogLoading1.INSTANCE, true, com.zalvevel.remotecontrol.tv.R.style.fullScreenDialog);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void initViews() {
        // Back press and outside taps no longer dismiss it, so it must be closed from code.
        setCancelable(false);
        (new LoadingTimer(this, timeoutMillis)).start();
    }
}
