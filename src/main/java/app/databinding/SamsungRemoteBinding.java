/*
 * Abstract binding for a remote control screen with power, volume, channel, back and home buttons,
 * three included badge bindings, a pager and several dividers. inflate() builds
 * R.layout.fragment_main_samsung, and bind() hands the root to SamsungRemoteBindingImpl, which
 * fills every final field and runs the bindings. The base constructor reserves 6 local field
 * slots, one for each case that SamsungRemoteBindingImpl.onFieldChange() handles.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SamsungRemoteBinding extends ViewDataBinding {

	public static final int NONE;

	public final CircleButton powerButton;
	public final EllipseButton btnChSS;
	public final CircleButton volumeUpButton;
	public final CircleButton volumeDownButton;
	public final CircleButton backButton;
	public final CircleButton homeButton;
	public final ImageView logoView;
	public final EllipseButton btnVolSS;
	public final ImageView icVoice;
	public final ImageView menuIcon;
	/**
	 * Writable so the view model and connection flag can change after inflation. purchaseFlag is a
	 * boxed Boolean and may be null.
	 */
	public SamSungViewModel viewModel;
	/**
	 * Assigning it marks no bit here; SamsungRemoteBindingImpl reads it only on a pass where bit
	 * 0x100 or 0x40 is set, and there null unboxes to false.
	 */
	public Boolean purchaseFlag;
	/**
	 * Filled from included layouts at binding slots 11, 12 and 13.
	 */
	public final BadgeBinding stateHolderA;
	public final BadgeBinding stateHolderB;
	public final BadgeBinding stateHolderC;
	public final View dividerA;
	public final View dividerB;
	public final ViewPager2 pager;
	public final View dividerC;

	static {
		NONE = 0;
	}

	public SamsungRemoteBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			CircleButton powerButton,
			EllipseButton btnChSS,
			CircleButton volumeUpButton,
			CircleButton volumeDownButton,
			CircleButton backButton,
			CircleButton homeButton,
			ImageView logoView,
			EllipseButton btnVolSS,
			ImageView icVoice,
			ImageView menuIcon,
			BadgeBinding stateHolderA,
			BadgeBinding stateHolderB,
			BadgeBinding stateHolderC,
			View dividerA,
			View dividerB,
			ViewPager2 pager,
			View dividerC
	) {
		super(_bindingComponent, _root, 6);
		this.powerButton = powerButton;
		this.btnChSS = btnChSS;
		this.volumeUpButton = volumeUpButton;
		this.volumeDownButton = volumeDownButton;
		this.backButton = backButton;
		this.homeButton = homeButton;
		this.logoView = logoView;
		this.btnVolSS = btnVolSS;
		this.icVoice = icVoice;
		this.menuIcon = menuIcon;
		this.stateHolderA = stateHolderA;
		this.stateHolderB = stateHolderB;
		this.stateHolderC = stateHolderC;
		this.dividerA = dividerA;
		this.dividerB = dividerB;
		this.pager = pager;
		this.dividerC = dividerC;
	}

	public static SamsungRemoteBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent must be non-null when attachToParent is true, since addView is called on it.
	 */
	public static SamsungRemoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.fragment_main_samsung, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Construction maps the views and ends with invalidateAll(), so the first pass is already
	 * requested when this returns.
	 */
	public static SamsungRemoteBinding bind(View view) {
		return new SamsungRemoteBindingImpl(view);
	}
}
