/*
 * Abstract binding for a touch pad screen with six CircleButtons, a background, a logo, a title
 * and a Lottie animation view. inflate() builds R.layout.fragment_touchpad_sony_v2, and bind()
 * returns SonyTouchPadBindingImpl, which wires the buttons to key presses sent through fragment.
 * The base constructor reserves no local field slots, so nothing is observed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.TouchPadSonyFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SonyTouchPadBinding extends ViewDataBinding {

	public static final int NONE;

	public final AppCompatImageView bgTouchPad;
	public final ImageView logoView;
	public final CircleButton arrowUpButton;
	public final CircleButton arrowDownButton;
	public final CircleButton okButton;
	public final CircleButton leftButton;
	public final CircleButton rightButton;
	public final CircleButton menuButton;
	public final TextView titleView;
	public final LottieAnimationView animationView;
	/**
	 * Read at each click rather than when the listeners are set, so it may be assigned or cleared
	 * after binding; while it is null, button presses do nothing.
	 */
	public TouchPadSonyFragment fragment;

	static {
		NONE = 0;
	}

	public SonyTouchPadBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			AppCompatImageView bgTouchPad,
			ImageView logoView,
			CircleButton arrowUpButton,
			CircleButton arrowDownButton,
			CircleButton okButton,
			CircleButton leftButton,
			CircleButton rightButton,
			CircleButton menuButton,
			TextView titleView,
			LottieAnimationView animationView
	) {
		super(_bindingComponent, _root, 0);
		this.bgTouchPad = bgTouchPad;
		this.logoView = logoView;
		this.arrowUpButton = arrowUpButton;
		this.arrowDownButton = arrowDownButton;
		this.okButton = okButton;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.menuButton = menuButton;
		this.titleView = titleView;
		this.animationView = animationView;
	}

	public static SonyTouchPadBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent must be non-null when attachToParent is true, since addView is called on it.
	 */
	public static SonyTouchPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.fragment_touchpad_sony_v2, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Construction maps the views and ends with invalidateAll(), so listeners are installed only
	 * on the pass that follows.
	 */
	public static SonyTouchPadBinding bind(View view) {
		return new SonyTouchPadBindingImpl(view);
	}
}
