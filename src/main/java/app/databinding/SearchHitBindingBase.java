package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.model.search_cast.Hit;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Single-row search hit. SearchHitBinding reads hit's preview URL in executeBindings(); a null hit yields a null
 * URL.
 */
public abstract class SearchHitBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final TextView titleText;

  public Hit hit;

  public SearchHitBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, 0);
    titleText = paramTextView;
  }
}
