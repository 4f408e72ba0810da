package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds cancel and confirm texts, an input field and a clear icon. The two TextViews share a type,
 * so keep their order.
 */
public abstract class EditBinding
  extends P0.r_2
{
  public static final int DEFAULT_ID = 0;
  public final TextView cancelText;
  public final TextView confirmText;
  public final EditText inputField;
  public final ImageView clearIcon;
  
  public EditBinding(P0.f_2 bindingComponent, View root, TextView cancelText, TextView confirmText, EditText inputField, ImageView clearIcon)
  {
    super(root, 0, bindingComponent);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
  }
}
