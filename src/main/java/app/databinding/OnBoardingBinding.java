package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoarding;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class OnBoardingBinding extends ViewDataBinding {
    public static final int SLOT_INDEX = 0;
    public final ImageView logoView;
    public final View pageIndicator;
    public final TextView titleText;
    public final TextView descriptionText;
    public OnBoarding onBoardingHandler;

    /**
     * pageIndicator is the last parameter though declared second. onBoardingHandler is not set
     * here and stays null until assigned.
     */
    public OnBoardingBinding(DataBindingComponent dataBindingComponent, View view, ImageView logoView,
                            TextView titleText, TextView descriptionText, View pageIndicator) {
        super(dataBindingComponent, view, 0);
        this.logoView = logoView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.pageIndicator = pageIndicator;
    }
}
