/*
 * Declares an edit text, a back image, a result list and a text view, and builds its concrete
 * binding itself. inflate() inflates R.layout.fragment_brand_ir detached, adds it to the parent on
 * request, and passes the root to bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SearchBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final EditText edSerch;

  public final ImageView ivBack;

  public final RecyclerView resultList;

  public final TextView emptyText;

  public SearchBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, EditText paramEditText, ImageView paramImageView, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, 0);
    edSerch = paramEditText;
    ivBack = paramImageView;
    resultList = paramRecyclerView;
    emptyText = paramTextView;
  }

  public static SearchBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView() is called on it.
    View view = inflater.inflate(R.layout.fragment_brand_ir, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SearchBindingBase bind(View view) {
    // Maps 7 slots with SearchBinding.viewIds and casts slots 4, 1, 6 and 5 to the four fields. It
    // then sets the root tag so the binding can be found from the view. The invalidateAll() call
    // must follow construction, because it is what makes hasPendingBindings() true and schedules
    // the first pass.
    Object[] bindings = mapBindings(null, view, 7, null, SearchBinding.viewIds);
    SearchBinding binding = new SearchBinding(null, view, (EditText) bindings[4], (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[5]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
