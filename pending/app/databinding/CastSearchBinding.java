package app.databinding;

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

  public CastAudioViewModel mViewModel;

  public final EditText searchInput;

  public final ImageView clearButton;

  public final ImageView backButton;

  /**
   * Included layouts sit at slots 2 and 3. The Impl forwards invalidation, pending checks and the
   * lifecycle owner to both.
   */
  public final CastAudioBinding4 bottomCastImage;

  public final ImageTextBinding3 searchFound;

  public final RecyclerView resultList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final TextView hintText;

  static {
    DEFAULT = 0;
  }

  public CastSearchBinding(DataBindingComponent bindingComponent, View root, EditText searchInput,
      ImageView clearButton, ImageView backButton, CastAudioBinding4 bottomCastImage,
      ImageTextBinding3 searchFound, RecyclerView resultList, TextView titleText,
      TextView subtitleText, TextView statusText, TextView hintText) {
    // 3 matches the three localFieldId cases, 0 to 2, that the Impl's r handles.
    super(bindingComponent, root, 3);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.bottomCastImage = bottomCastImage;
    this.searchFound = searchFound;
    this.resultList = resultList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.hintText = hintText;
  }
}
