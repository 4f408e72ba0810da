package app.databinding;

import android.view.View;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds a single TemplateView from the layout.
 */
public abstract class AdBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public final TemplateView templateView;
  
  public AdBinding(DataBindingComponent bindingComponent, View root, TemplateView templateView)
  {
    super(bindingComponent, root, 0);
    this.templateView = templateView;
  }
}
