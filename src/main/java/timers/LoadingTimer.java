package timers;

import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * Keeps a loading dialog up for a fixed time, then dismisses it if it is still showing.
 */
public final class LoadingTimer extends CountDownTimer {
    public final Dialog dialog;

    public LoadingTimer(Dialog dialog, long millis) {
        super(millis, millis);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
