/*
 * Abstract binding for the fragment_main_fire layout. It declares the view references, the two
 * nested TextStateBinding rows, and three variables (viewModel, enabled, fragment) that
 * FireRemoteBinding reads. inflate always inflates without attaching, adds the view to the parent
 * itself when asked, and returns what bind gives. bind always returns a FireRemoteBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.MainFireTvFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FireKeypadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FireKeypadBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView topImage
        , CircleButton backButton
        , CircleButton menuButton
        , CircleButton muteButton
        , TextStateBinding controlLayoutA
        , ImageView imageA
        , TextStateBinding controlLayoutB
        , ImageView imageB
        , CircleButton okButton
        , CircleButton volumeDownButton
        , CircleButton volumeUpButton
        , ImageView imageMute
        , ImageView icVoice
        , ImageView imageVolumeDown
        , TextView titleText
        , View divider1
        , View divider2
        , ViewPager2 pager
        , View divider3
    ) {
        // 4 is the count of observed local fields. These match ids 0 to 3 in
        // FireRemoteBinding.onFieldChange: the two rows, isShowSpotlight and focusIndex.
        super(_bindingComponent, _root, 4);
        this.topImage = topImage;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.muteButton = muteButton;
        this.controlLayoutA = controlLayoutA;
        this.imageA = imageA;
        this.controlLayoutB = controlLayoutB;
        this.imageB = imageB;
        this.okButton = okButton;
        this.volumeDownButton = volumeDownButton;
        this.volumeUpButton = volumeUpButton;
        this.imageMute = imageMute;
        this.icVoice = icVoice;
        this.imageVolumeDown = imageVolumeDown;
        this.titleText = titleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.pager = pager;
        this.divider3 = divider3;
    }

    // variables
    public FireViewModel viewModel;
    /**
     * enabled, viewModel and fragment are plain fields with no setters. Assigning one does not
     * schedule a rebind by itself; the new value is used at the next executeBindings or click.
     */
    public Boolean enabled;
    /**
     * onClick sends keys through this fragment. While it is null, all four click listeners do
     * nothing.
     */
    public MainFireTvFragment fragment;

    // views
    public final ImageView topImage;
    public final CircleButton backButton;
    public final CircleButton menuButton;
    public final CircleButton muteButton;
    public final TextStateBinding controlLayoutA;
    public final ImageView imageA;
    public final TextStateBinding controlLayoutB;
    public final ImageView imageB;
    public final CircleButton okButton;
    public final CircleButton volumeDownButton;
    public final CircleButton volumeUpButton;
    public final ImageView imageMute;
    public final ImageView icVoice;
    public final ImageView imageVolumeDown;
    public final TextView titleText;
    public final View divider1;
    public final View divider2;
    public final ViewPager2 pager;
    public final View divider3;

    public static FireKeypadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FireKeypadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added manually, so parent may be null only when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.fragment_main_fire, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FireKeypadBinding bind(View view) {
        // The declared return type is this abstract class, but the instance is always a
        // FireRemoteBinding.
        return new FireRemoteBinding(view);
    }
}
