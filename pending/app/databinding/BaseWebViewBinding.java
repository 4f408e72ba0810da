package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Passes 1 where most other bases here pass 0; WebCastBinding's r() accepts index 0.
 */
public abstract class BaseWebViewBinding
  extends P0.r_2
{
  public static final int DEFAULT = 0;
  public String mText;
  public final View divider;
  public final TextView titleText;
  public final IconTextBinding2 toolbar;
  public final WebView webView;
  
  public BaseWebViewBinding(P0.f_2 localDataBindingComponent, View paramView, TextView paramTextView, IconTextBinding2 paramIconTextBinding2, View paramView1, WebView paramWebView)
  {
    super(paramView, 1, localDataBindingComponent);
    titleText = paramTextView;
    toolbar = paramIconTextBinding2;
    divider = paramView1;
    webView = paramWebView;
  }
}
