/*
 * Abstract binding that exposes six views, three of them nested bindings, along with writable
 * deviceName, deviceAddress and viewModel fields for its subclass to read. The base constructor
 * reserves 5 local field slots for observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CastControlBinding2 extends ViewDataBinding {

	public static final int NONE;

	/**
	 * Plain fields with no setter in this class, so assigning them marks nothing dirty here.
	 */
	public String deviceName;
	public String deviceAddress;

	public CastViewModel viewModel;

	public final ImageView iconView;
	public final ShimmerLayoutBinding shimmerContainer;
	public final CastControlsBinding controlPanel;
	public final LottieAnimationView animationView;
	public final IconTextBinding2 statusView;
	public final TextView titleView;

	static {
		NONE = 0;
	}

	public CastControlBinding2(
			DataBindingComponent _bindingComponent,
			View _root,
			ImageView iconView,
			ShimmerLayoutBinding shimmerContainer,
			CastControlsBinding controlPanel,
			LottieAnimationView animationView,
			IconTextBinding2 statusView,
			TextView titleView
	) {
		super(_bindingComponent, _root, 5);
		this.iconView = iconView;
		this.shimmerContainer = shimmerContainer;
		this.controlPanel = controlPanel;
		this.animationView = animationView;
		this.statusView = statusView;
		this.titleView = titleView;
	}

}
