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

/**
 * Detail screen for one app: texts, icon, screenshot and similar-app lists, and a nested header
 * binding.
 */
public abstract class AppDetailBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public final TextView descriptionText;
  public final ImageView backIcon;
  public final ImageView appIcon;
  public final AppDetailHeaderBinding headerBinding;
  public final ProgressBar progressBar;
  public final RecyclerView screenshotList;
  public final RecyclerView similarList;
  public final TextView nameText;
  public final TextView developerText;
  public final TextView ratingText;
  public final TextView categoryText;
  public final TextView sizeText;
  public final TextView versionText;
  /**
   * isInstalled and isLoading are Booleans, so null is a possible state besides true and false.
   * They are set through the abstract setters below; detailApp has no setter here.
   */
  public Boolean isInstalled;
  public Boolean isLoading;
  public ResponseDetailApp detailApp;
  
  /**
   * Six TextView parameters in a row, so a swap still compiles. Follow this order exactly.
   */
  public AppDetailBinding(DataBindingComponent bindingComponent, View root, TextView descriptionText, ImageView backIcon, ImageView appIcon, AppDetailHeaderBinding headerBinding, ProgressBar progressBar, RecyclerView screenshotList, RecyclerView similarList, TextView nameText, TextView developerText, TextView ratingText, TextView categoryText, TextView sizeText, TextView versionText)
  {
    super(bindingComponent, root, 1);
    this.descriptionText = descriptionText;
    this.backIcon = backIcon;
    this.appIcon = appIcon;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.screenshotList = screenshotList;
    this.similarList = similarList;
    this.nameText = nameText;
    this.developerText = developerText;
    this.ratingText = ratingText;
    this.categoryText = categoryText;
    this.sizeText = sizeText;
    this.versionText = versionText;
  }
  
  public abstract void setIsInstalled(Boolean isInstalled);
  
  public abstract void setIsLoading(Boolean isLoading);

  public static AppDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static AppDetailBinding bind(View view) {
    return new AppDetailBinding2(view);
  }
}
