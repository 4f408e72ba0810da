package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.model.search_cast.Hit;

/**
 * Single-row search hit. SearchHitBinding reads hit's preview URL in f(); a null hit yields a null
 * URL.
 */
public abstract class SearchHitBindingBase extends P0.r_2
{
  public static final int defaultIndex = 0;

  public final TextView titleText;

  public Hit hit;

  public SearchHitBindingBase(P0.f_2 paramDataBindingComponent, View paramView, TextView paramTextView)
  {
    super(paramView, 0, paramDataBindingComponent);
    titleText = paramTextView;
  }
}
