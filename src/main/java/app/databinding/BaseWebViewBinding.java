/*
 * Abstract binding for a web page screen: a title, a divider, a WebView and an included toolbar
 * binding whose label comes from the text variable. inflate() inflates the layout detached and
 * optionally attaches it. bind() returns WebCastBinding, which maps the views, forwards setText()
 * to the toolbar and runs the toolbar's bindings with its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Passes 1 where most other bases here pass 0; WebCastBinding's onFieldChange() accepts index 0.
 */
public abstract class BaseWebViewBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  /**
   * Holds the last value passed to setText(); it is null until then and goes to the toolbar label
   * as is.
   */
  public String mText;
  public final View divider;
  public final TextView titleText;
  /**
   * This is an included layout's binding, not a view; the subclass registers it as a contained
   * binding.
   */
  public final IconTextBinding2 toolbar;
  public final WebView webView;
  
  public BaseWebViewBinding(DataBindingComponent localDataBindingComponent, View paramView, TextView paramTextView, IconTextBinding2 paramIconTextBinding2, View paramView1, WebView paramWebView)
  {
    super(localDataBindingComponent, paramView, 1);
    titleText = paramTextView;
    toolbar = paramIconTextBinding2;
    divider = paramView1;
    webView = paramWebView;
  }

  public static BaseWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_web_yt_search, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BaseWebViewBinding bind(View view) {
    return new WebCastBinding(view);
  }

  /** The toolbar's label (the layout's variable "text"). */
  public abstract void setText(String text);

  public String getText() {
    return mText;
  }
}
