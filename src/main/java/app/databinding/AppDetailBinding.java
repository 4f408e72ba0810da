/*
 * Abstract binding for an app detail screen. It exposes text, image, progress and RecyclerView
 * views, plus a nested rating binding, as final fields set once in the constructor. The installed,
 * favorite and app values go through abstract setters that a subclass implements. getApp() only
 * returns mApp as it stands. The static inflate overloads inflate R.layout.activity_app_detail and
 * pass the root to bind(), which always creates an AppDetailBinding2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseDetailApp;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AppDetailBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public final TextView descriptionText;
  public final ImageView iconView;
  public final ImageView bannerView;
  public final ItemBindingBase ratingBar;
  public final ProgressBar progressBar;
  public final RecyclerView screenshotList;
  public final RecyclerView relatedList;
  public final TextView btnAction;
  public final TextView developerText;
  public final TextView dateText;
  public final TextView categoryText;
  public final TextView sizeText;
  public final TextView versionText;
  /**
   * loading (the installed state) and favorite (the loading state) are Booleans, so null is a
   * possible state besides true and false. They and app are set through the setters below.
   */
  public Boolean loading;
  public Boolean favorite;
  /**
   * Protected so a subclass can assign it; getApp() reads it directly.
   */
  protected ResponseDetailApp mApp;
  
  public AppDetailBinding(DataBindingComponent bindingComponent, View root, TextView descriptionText, ImageView iconView, ImageView bannerView, ItemBindingBase ratingBar, ProgressBar progressBar, RecyclerView screenshotList, RecyclerView relatedList, TextView btnAction, TextView developerText, TextView dateText, TextView categoryText, TextView sizeText, TextView versionText)
  {
    // The 1 reserves one observable slot in ViewDataBinding for the subclass to register against.
    super(bindingComponent, root, 1);
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.bannerView = bannerView;
    this.ratingBar = ratingBar;
    this.progressBar = progressBar;
    this.screenshotList = screenshotList;
    this.relatedList = relatedList;
    this.btnAction = btnAction;
    this.developerText = developerText;
    this.dateText = dateText;
    this.categoryText = categoryText;
    this.sizeText = sizeText;
    this.versionText = versionText;
  }
  
  /**
   * Takes a Boolean rather than a boolean, so null can be passed alongside true and false.
   */
  public abstract void setInstalled(Boolean installed);
  
  public abstract void setFavorite(Boolean favorite);

  public ResponseDetailApp getApp() {
    return mApp;
  }

  public abstract void setApp(ResponseDetailApp app);

  public static AppDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach false and added only when attachToParent is true. In that
   * case parent must be non-null, or addView throws.
   */
  public static AppDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Any view is accepted and wrapped in a new AppDetailBinding2 on each call.
   */
  public static AppDetailBinding bind(View view) {
    return new AppDetailBinding2(view);
  }
}
