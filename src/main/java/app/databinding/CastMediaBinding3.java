/*
 * Holds a media-picker screen's title text, five rounded thumbnails and a count text, plus a
 * ChooseCastMediaViewModel assigned directly to the public field. The abstract class has no
 * inflate or bind helpers, so a subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.ChooseCastMediaViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CastMediaBinding3 extends ViewDataBinding{

  public CastMediaBinding3(DataBindingComponent bindingComponent, View root, TextView titleText,
      ShapeableImageView thumbnailOne, ShapeableImageView thumbnailTwo,
      ShapeableImageView thumbnailThree, ShapeableImageView thumbnailFour,
      ShapeableImageView thumbnailFive, TextView countText) {
    // Two local field ids are reserved for observable registrations made by a subclass.
    super(bindingComponent, root, 2);
    this.titleText = titleText;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailFive = thumbnailFive;
    this.countText = countText;
  }

  public ChooseCastMediaViewModel viewModel;
  public  final TextView titleText;
  public  final ShapeableImageView thumbnailOne;
  public  final ShapeableImageView thumbnailTwo;
  public  final ShapeableImageView thumbnailThree;
  public  final ShapeableImageView thumbnailFour;
  public  final ShapeableImageView thumbnailFive;
  public  final TextView countText;

  /** The strip's cast button (slot 7), which casts the selected media. */
  public View getHeaderView() {
    // The returned View is the titleText field itself, the same object a caller gets from
    // titleText.
    return titleText;
  }
}
