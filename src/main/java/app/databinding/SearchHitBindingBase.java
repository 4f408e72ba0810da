/*
 * Declares one title text view and the hit variable, and creates its concrete binding. inflate()
 * inflates R.layout.item_image_search without attaching it, adds the root to the parent only when
 * asked, and passes it to bind(). bind() constructs SearchHitBinding, whose constructor maps the
 * views and calls invalidateAll().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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

  /**
   * Assigning this sets no dirty bit. SearchHitBinding reloads the preview only on a pass that
   * finds bit 1 or 2 set.
   */
  public Hit hit;

  public SearchHitBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, 0);
    titleText = paramTextView;
  }

  public static SearchHitBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchHitBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_image_search, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SearchHitBindingBase bind(View view) {
    return new SearchHitBinding(view);
  }
}
