package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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
 * Base for the volume bar layout: an icon, three circle buttons, an image and a text. It passes
 * DEFAULT_FLAG (0) to the super constructor, where the Sony base passes 6, and the concrete onFieldChange()
 * handles no field ids.
 */
public abstract class AbstractVolumeBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivTouchPad;

    @NonNull
    public final CircleButton btnTouchPadPrimary;

    @NonNull
    public final CircleButton btnTouchPadSecondary;

    @NonNull
    public final CircleButton btnVidaa;

    @NonNull
    public final ImageView ivTouchIndicator;

    @NonNull
    public final TextView tvTouchHint;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Not final and null until assigned. VolumeBarBinding.f() reads it when bit 0x1 or 0x2 is
     * dirty and uses it to set the icon visibility of btnVidaa.
     */
    @Nullable
    public Boolean checked;

    /**
     * Constructs the AbstractVolumeBarBinding class.
     *
     * @param component     The data binding component.
     * @param root          The root view for data binding.
     * @param appCompatImageView The icon view.
     * @param circleButton1   The first circle button.
     * @param circleButton2   The second circle button.
     * @param circleButton3   The third circle button.
     * @param ivTouchIndicator   The image view.
     * @param tvTouchHint    The text view.
     */
    public AbstractVolumeBarBinding(DataBindingComponent component,
                                    View root,
                                    AppCompatImageView appCompatImageView,
                                    CircleButton circleButton1,
                                    CircleButton circleButton2,
                                    CircleButton circleButton3,
                                    ImageView ivTouchIndicator,
                                    TextView tvTouchHint) {
        super(component, root, DEFAULT_FLAG);
        this.ivTouchPad = appCompatImageView;
        this.btnTouchPadPrimary = circleButton1;
        this.btnTouchPadSecondary = circleButton2;
        this.btnVidaa = circleButton3;
        this.ivTouchIndicator = ivTouchIndicator;
        this.tvTouchHint = tvTouchHint;
    }

    public static AbstractVolumeBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractVolumeBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_touchpad_vidaa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractVolumeBarBinding bind(View view) {
        return new VolumeBarBinding(view);
    }
}
