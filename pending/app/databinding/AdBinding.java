package app.databinding;

import android.view.View;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

/**
 * Holds a single TemplateView from the layout.
 */
public abstract class AdBinding
  extends P0.r_2
{
  public static final int DEFAULT_ID = 0;
  public final TemplateView templateView;
  
  public AdBinding(P0.f_2 bindingComponent, View root, TemplateView templateView)
  {
    super(root, 0, bindingComponent);
    this.templateView = templateView;
  }
}
