/*
 * Declares a media list item's thumbnail, icon, title and subtitle views along with three
 * assignable inputs: the MediaModel, an ItemSelection click listener and a MediaViewHolder
 * long-click listener. inflate() uses item_audio_cast and bind() always returns a
 * MediaItemBinding2 built around the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.media.ItemSelection;
import app.media.MediaViewHolder;

import com.zalvevel.remotecontrol.tv.model.MediaModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MediaItemBinding extends ViewDataBinding{

  public MediaItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView thumbnailView, ImageView iconView, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    // Zero local fields, so nothing here is observed for changes.
    super(bindingComponent, root, 0);
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }


  /**
   * Plain public fields: assigning them sets no dirty bit in this class, so a new value is read
   * only when some pass runs.
   */
  public MediaModel mediaModel;


  public ItemSelection clickListener;


  public MediaViewHolder longClickListener;

  public  final ImageView thumbnailView;
  public  final ImageView iconView;
  public  final AppCompatTextView titleText;
  public  final AppCompatTextView subtitleText;
  public static final int BINDING_INDEX = 0;

  public static MediaItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_audio_cast, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static MediaItemBinding bind(View view) {
    return new MediaItemBinding2(view);
  }
}
