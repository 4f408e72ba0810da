/*
 * Abstract data-binding holder for a layout with six images, six round buttons and three text
 * labels. A concrete subclass passes the inflated views to the constructor and implements how a
 * checked flag reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseRemoteButtonsBinding extends ViewDataBinding {
    public static final int sDefaultFlags;
    /**
     * Holds the layout's checked variable. Nothing in this class reads or writes it, so its use
     * rests with the subclass's setChecked.
     */
    public Boolean mChecked;
    public final ImageView mImageOne;
    public final ImageView mImageTwo;
    public final ImageView mImageThree;
    public final ImageView mImageFour;
    public final ImageView mImageFive;
    public final ImageView mImageSix;
    public final CircleButton mButtonOne;
    public final CircleButton mButtonTwo;
    public final CircleButton mButtonThree;
    public final CircleButton mButtonFour;
    public final CircleButton mButtonFive;
    public final CircleButton mButtonSix;
    public final TextView mTextOne;
    public final TextView mTextTwo;
    public final TextView mTextThree;

    static {
        sDefaultFlags = 0;
    }

    public BaseRemoteButtonsBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4, CircleButton circleButton5, CircleButton circleButton6, TextView textView, TextView textView2, TextView textView3) {
        // A local field count of 0 means the base class tracks no observable fields at this level.
        super(dataBindingComponent, view, 0);
        // Views are stored in argument order: the first image argument becomes mImageOne and the
        // sixth becomes mImageSix, and buttons and labels follow the same rule.
        this.mImageOne = imageView;
        this.mImageTwo = imageView2;
        this.mImageThree = imageView3;
        this.mImageFour = imageView4;
        this.mImageFive = imageView5;
        this.mImageSix = imageView6;
        this.mButtonOne = circleButton;
        this.mButtonTwo = circleButton2;
        this.mButtonThree = circleButton3;
        this.mButtonFour = circleButton4;
        this.mButtonFive = circleButton5;
        this.mButtonSix = circleButton6;
        this.mTextOne = textView;
        this.mTextTwo = textView2;
        this.mTextThree = textView3;
    }

    public abstract void setChecked(Boolean bool);
}
