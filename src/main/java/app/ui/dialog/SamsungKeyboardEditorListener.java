/*
 * When the keyboard dialog's search field reports the done action, sends the field's current text
 * through the dialog's view model and hides the keyboard. Any other action returns false and is
 * left to the platform.
 */
package app.ui.dialog;

import app.databinding.VisibleStateBinding;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardSamSung;
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel;

public final class SamsungKeyboardEditorListener implements TextView.OnEditorActionListener {
    public final DialogKeyBoardSamSung dialog;

    public SamsungKeyboardEditorListener(DialogKeyBoardSamSung dialogKeyBoardSamSung) {
        this.dialog = dialogKeyBoardSamSung;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 6) {
            return false;
        }
        DialogKeyBoardSamSung dialogKeyBoardSamSung = this.dialog;
        SamSungViewModel samSungViewModel = (SamSungViewModel) dialogKeyBoardSamSung.getSamSungViewModel();
        // The text is read at the moment of the action and sent before the keyboard is hidden.
        samSungViewModel.sendInputText(((VisibleStateBinding) dialogKeyBoardSamSung.getBinding()).searchInput.getText().toString());
        dialogKeyBoardSamSung.setKeyboardVisible(false);
        return true;
    }
}
