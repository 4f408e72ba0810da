/*
 * Declares bindings for one cast media item: a thumbnail, a duration text, a title, a container
 * layout and a root view, with a nullable favorite flag and a MediaModel in public fields. inflate
 * builds R.layout.item_cast_media. bind does the view lookup itself, building a MediaDetailBinding
 * from the mapped slots, tagging the root and requesting the first binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MediaItemBinding3 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView durationText;

  /**
   * The favorite field can also be assigned directly, but only the setter's implementation can
   * react to the change.
   */
  public abstract void setFavorite(@Nullable Boolean value);

  public Boolean favorite;

  public MediaModel media;

  @NonNull
  public final View rootView;

  static {
    DEFAULT_VALUE = 0;
  }

  public MediaItemBinding3(DataBindingComponent _bindingComponent, View _root,
      View rootView, AppCompatImageView thumbnail, ConstraintLayout container, TextView titleText,
      AppCompatTextView durationText) {
    // Zero observer slots are reserved, so neither favorite nor media is watched for changes.
    super(_bindingComponent, _root, 0);
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.container = container;
    this.titleText = titleText;
    this.durationText = durationText;
  }

  public static MediaItemBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MediaItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_cast_media, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static MediaItemBinding3 bind(View view) {
    // This uses five slots: slot 0 is the root, cast below to ConstraintLayout, so a layout whose
    // root is another type throws ClassCastException. Slots 1-4 come from
    // MediaDetailBinding.sViewsWithIds.
    Object[] bindings = mapBindings(null, view, 5, null, MediaDetailBinding.sViewsWithIds);
    // Slots map as 3 rootView, 1 thumbnail, 0 container, 4 titleText and 2 durationText, given in
    // the same order as this class's constructor.
    MediaDetailBinding binding = new MediaDetailBinding(null, view, (View) bindings[3], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (AppCompatTextView) bindings[2]);
    binding.setRootTag(view);
    // This schedules the first executeBindings pass. A caller that needs the views filled at once
    // can call executePendingBindings.
    binding.invalidateAll();
    return binding;
  }
}
