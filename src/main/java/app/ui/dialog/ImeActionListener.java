/*
 * Consumes the done action and lets every other action fall through; both mode values behave the
 * same.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final int mode;

    public ImeActionListener(int i) {
        this.mode = i;
    }

    /**
     * Returning true stops further handling of the action. false leaves it to the platform.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the "done" IME action
        switch (this.mode) {
            case 0:
                return i == 6;
            default:
                return i == 6;
        }
    }
}
