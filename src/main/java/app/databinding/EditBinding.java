package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds cancel and confirm texts, an input field and a clear icon. The two TextViews share a type,
 * so keep their order.
 */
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
    super(bindingComponent, root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.inputField = inputField;
    this.clearButton = clearButton;
  }
}
