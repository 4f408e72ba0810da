/*
 * Abstract binding for a dialog with a title, a subtitle, an EditText input and a clear ImageView,
 * all final and set once. The inflate overloads inflate the dialog layout without attaching it,
 * add it to parent when asked, and pass it to bind(). bind() always returns an InputFieldBinding2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class EditBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public final TextView subtitleText;
  public final TextView titleText;
  public final EditText inputField;
  public final ImageView clearButton;
  
  public EditBinding(DataBindingComponent bindingComponent, View root, TextView subtitleText, TextView titleText, EditText inputField, ImageView clearButton)
  {
    // Zero observable slots, so nothing in this layout is watched for changes.
    super(bindingComponent, root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.inputField = inputField;
    this.clearButton = clearButton;
  }

  public static EditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  public static EditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_install_roku, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static EditBinding bind(View view) {
    return new InputFieldBinding2(view);
  }
}
