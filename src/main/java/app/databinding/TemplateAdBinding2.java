package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the native ad template: ten photo views, the ad view, headline, body, call-to-action
 * text, icon and container.
 */
public abstract class TemplateAdBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public TemplateAdBinding2(DataBindingComponent _bindingComponent, View _root
        , ImageView photoOne
        , ImageView photoTwo
        , ImageView photoThree
        , ImageView photoFour
        , ImageView photoFive
        , ImageView photoSix
        , ImageView photoSeven
        , ImageView photoEight
        , ImageView photoNine
        , ImageView photoTen
        , TemplateView adView
        , TextView headlineText
        , TextView bodyText
        , TextView callToActionText
        , ImageView iconImage
        , View adContainer
    ) {
        // No observed local fields. isAdEnabled is a plain field, so changing it does not schedule
        // a rebind by itself.
        super(_bindingComponent, _root, 0);
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.photoFour = photoFour;
        this.photoFive = photoFive;
        this.photoSix = photoSix;
        this.photoSeven = photoSeven;
        this.photoEight = photoEight;
        this.photoNine = photoNine;
        this.photoTen = photoTen;
        this.adView = adView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.iconImage = iconImage;
        this.adContainer = adContainer;
    }

    // variables
    public Boolean isAdEnabled;

    // views
    public final ImageView photoOne;
    public final ImageView photoTwo;
    public final ImageView photoThree;
    public final ImageView photoFour;
    public final ImageView photoFive;
    public final ImageView photoSix;
    public final ImageView photoSeven;
    public final ImageView photoEight;
    public final ImageView photoNine;
    public final ImageView photoTen;
    public final TemplateView adView;
    public final TextView headlineText;
    public final TextView bodyText;
    public final TextView callToActionText;
    public final ImageView iconImage;
    public final View adContainer;


    /**
     * Change isAdEnabled through this setter. Assigning the field directly does not update any
     * view.
     */
    public abstract void setIsAdEnabled(Boolean isAdEnabled);
}
