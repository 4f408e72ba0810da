/*
 * Declares the views of the fragment_search_image layout: an EditText, two ImageViews, a
 * RecyclerView, four TextViews and two included child bindings, plus a settable
 * CastAudioViewModel. inflate and bind create CastSearchBindingImpl. That class maps the views,
 * pushes the view model into one child and drives both children's passes. Three observable local
 * fields are reserved for it.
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

import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CastSearchBinding extends ViewDataBinding {
  public static final int DEFAULT;

  /**
   * Read by CastSearchBindingImpl.executeBindings only inside its dirty-flag checks. Assigning
   * this field directly sets no bit, so a rebind has to be requested separately for the new value
   * to show.
   */
  public CastAudioViewModel viewModel;

  public final EditText edSearch;

  public final ImageView clearButton;

  public final ImageView backButton;

  public final CastAudioBinding4 bottomCastImage;

  public final ImageTextBinding3 searchFound;

  public final RecyclerView resultList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final TextView tvWifiConnection;

  static {
    DEFAULT = 0;
  }

  public CastSearchBinding(DataBindingComponent bindingComponent, View root, EditText edSearch,
      ImageView clearButton, ImageView backButton, CastAudioBinding4 bottomCastImage,
      ImageTextBinding3 searchFound, RecyclerView resultList, TextView titleText,
      TextView subtitleText, TextView statusText, TextView tvWifiConnection) {
    // Three local fields, matching ids 0 to 2 in CastSearchBindingImpl.onFieldChange: searchFound,
    // the view model's selected-count field and bottomCastImage.
    super(bindingComponent, root, 3);
    this.edSearch = edSearch;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.bottomCastImage = bottomCastImage;
    this.searchFound = searchFound;
    this.resultList = resultList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.tvWifiConnection = tvWifiConnection;
  }

  public static CastSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CastSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its root; attachToParent true with a null
    // parent fails at addView.
    View view = inflater.inflate(R.layout.fragment_search_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CastSearchBinding bind(View view) {
    return new CastSearchBindingImpl(view);
  }
}
