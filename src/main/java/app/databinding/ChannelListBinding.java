/*
 * Abstract binding for a list screen driven by ChooseCastMediaViewModel. It holds a back button, a
 * toolbar, two nested bindings, a RecyclerView, title, description and empty-state texts, and two
 * divider views. Every view field is final and set once by the constructor. viewModel is the only
 * field left open for assignment. This class declares no inflate or bind factories.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.ChooseCastMediaViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ChannelListBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public final View contentView;
  public final AppCompatImageView backButton;
  public final View toolbarView;
  public final CastMediaBinding3 castMediaBinding;
  public final CastItemBinding castItemBinding;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  public final TextView descriptionText;
  public final TextView emptyText;
  public final View topDivider;
  public final View bottomDivider;
  /**
   * Not final and not set by the constructor, so it stays null until assigned.
   */
  public ChooseCastMediaViewModel viewModel;
  
  public ChannelListBinding(DataBindingComponent bindingComponent, View root, View contentView, AppCompatImageView backButton, View toolbarView, CastMediaBinding3 castMediaBinding, CastItemBinding castItemBinding, RecyclerView recyclerView, TextView titleText, TextView descriptionText, TextView emptyText, View topDivider, View bottomDivider)
  {
    // The 8 reserves eight observable slots in ViewDataBinding for a subclass to register watched
    // objects against.
    super(bindingComponent, root, 8);
    this.contentView = contentView;
    this.backButton = backButton;
    this.toolbarView = toolbarView;
    this.castMediaBinding = castMediaBinding;
    this.castItemBinding = castItemBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.emptyText = emptyText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
