/*
 * Holds the views of fragment_cast_tier3 and one variable, adEnabled, for the cast page with its
 * native ad. The constructor only stores the views its subclass finds. inflate and bind always
 * build a ContentBindingImpl, which maps the ids to slots and shows or hides the ad container when
 * setAdEnabled is called. getAdEnabled returns null until the setter has run once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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
public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Constant 0, assigned in the static block; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContentBinding(DataBindingComponent _bindingComponent, View _root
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
        , TemplateView templateView
        , TextView headlineText
        , TextView bodyText
        , TextView callToActionText
        , ImageView iconImage
        , View adContainer
        , TextView tvStatus
        , View btnMirror
    ) {
        // No observed local fields; adEnabled changes through its setter.
        super(_bindingComponent, _root, 0);
        // Each view arrives already cast by the subclass, in parameter order. Swapping two
        // parameters of the same type at the call site would compile and bind the wrong view.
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
        this.templateView = templateView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.iconImage = iconImage;
        this.adContainer = adContainer;
        this.tvStatus = tvStatus;
        this.btnMirror = btnMirror;
    }

    // variables
    protected Boolean mAdEnabled;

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
    public final TemplateView templateView;
    public final TextView headlineText;
    public final TextView bodyText;
    public final TextView callToActionText;
    public final ImageView iconImage;
    /**
     * The subclass's bindings change only adContainer's visibility; all other views are left to
     * the screen.
     */
    public final View adContainer;
    public final TextView tvStatus;
    public final View btnMirror;


    /**
     * Boxed, so this is null until setAdEnabled runs, and unboxing the result directly can throw.
     */
    public Boolean getAdEnabled() {
        return mAdEnabled;
    }

    /**
     * Change adEnabled through this setter, which schedules the rebind.
     */
    public abstract void setAdEnabled(Boolean adEnabled);

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    public static ContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so attachToParent true with a null
        // parent fails on addView.
        View view = inflater.inflate(R.layout.fragment_cast_tier3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContentBinding bind(View view) {
        // Always returns a new ContentBindingImpl, which finds its views inside the given view by
        // id.
        return new ContentBindingImpl(view);
    }
}
