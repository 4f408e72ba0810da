package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the power bar layout, with the same set of views as AbstractVolumeBarBinding: an icon,
 * three circle buttons, an image and a text. It passes DEFAULT_FLAG (0) to the super constructor.
 */
public abstract class AbstractPowerBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final CircleButton circleButtonOne;

    @NonNull
    public final CircleButton circleButtonTwo;

    @NonNull
    public final CircleButton circleButtonThree;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Nullable and not final; it stays null until assigned after construction.
     */
    @Nullable
    public Boolean checked;

    /**
     * Constructs the AbstractPowerBarBinding class.
     *
     * @param component     The data binding component.
     * @param root          The root view for data binding.
     * @param appCompatImageView The icon view.
     * @param circleButton1   The first circle button.
     * @param circleButton2   The second circle button.
     * @param circleButton3   The third circle button.
     * @param imageView   The image view.
     * @param textView    The text view.
     */
    public AbstractPowerBarBinding(DataBindingComponent component,
                               View root,
                               AppCompatImageView appCompatImageView,
                               CircleButton circleButton1,
                               CircleButton circleButton2,
                               CircleButton circleButton3,
                               ImageView imageView,
                               TextView textView) {
        super(component, root, DEFAULT_FLAG);
        this.iconView = appCompatImageView;
        this.circleButtonOne = circleButton1;
        this.circleButtonTwo = circleButton2;
        this.circleButtonThree = circleButton3;
        this.imageView = imageView;
        this.textView = textView;
    }
}
