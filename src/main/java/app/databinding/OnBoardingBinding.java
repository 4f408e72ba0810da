/*
 * Abstract binding for an onboarding page that holds a logo, a title, a description and a page
 * indicator, plus the OnBoarding handler. bind() maps five slots with OnBoardingContentBinding's
 * id table, builds that subclass, tags the root and calls invalidateAll(). The returned binding
 * therefore already has a rebind pending.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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
    /**
     * Null until setOnBoarding() is called; getOnBoarding() returns it unchanged.
     */
    public OnBoarding onBoardingHandler;

    public OnBoardingBinding(DataBindingComponent dataBindingComponent, View view, ImageView logoView,
                            TextView titleText, TextView descriptionText, View pageIndicator) {
        super(dataBindingComponent, view, 0);
        this.logoView = logoView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.pageIndicator = pageIndicator;
    }

    public OnBoarding getOnBoarding() {
        return onBoardingHandler;
    }

    /** The page's picture and texts; setting it rebinds them. */
    public void setOnBoarding(OnBoarding onBoarding) {
        // Stored before invalidateAll() so that the pass it schedules reads the new handler.
        onBoardingHandler = onBoarding;
        invalidateAll();
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since addView is called on it.
        View view = inflater.inflate(R.layout.fragment_install_roku, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnBoardingBinding bind(View view) {
        Object[] bindings = mapBindings(null, view, 5, null, OnBoardingContentBinding.sViewsWithIds);
        // Argument order fixes the fields: slot 1 becomes logoView, slot 3 titleText, slot 2
        // descriptionText and slot 4 pageIndicator, matching the constructor's parameter order
        // rather than slot order.
        OnBoardingContentBinding binding = new OnBoardingContentBinding(null, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[4]);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
