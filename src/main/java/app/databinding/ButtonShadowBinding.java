/*
 * Abstract binding that holds five views of one inflated layout for its callers. inflate() builds
 * the view tree from R.layout.dialog_error_connect and hands the root to bind(), which creates
 * ButtonShadowBindingImpl to map the views into the final fields. The base constructor is given 0
 * local field slots, so nothing here is observed for changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.view.customview.ButtonShadow;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonShadowBinding extends ViewDataBinding {

	public static final int NONE;

	public final ImageView iconView;
	public final ButtonShadow buttonShadowA;
	public final ButtonShadow buttonShadowB;
	public final TextView labelView;
	public final ImageView imageView;

	static {
		NONE = 0;
	}

	public ButtonShadowBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			ImageView iconView,
			ButtonShadow buttonShadowA,
			ButtonShadow buttonShadowB,
			TextView labelView,
			ImageView imageView
	) {
		super(_bindingComponent, _root, 0);
		this.iconView = iconView;
		this.buttonShadowA = buttonShadowA;
		this.buttonShadowB = buttonShadowB;
		this.labelView = labelView;
		this.imageView = imageView;
	}

	public static ButtonShadowBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The parent is passed only so the inflater can make layout params, and the view is attached
	 * by hand afterwards; parent must be non-null when attachToParent is true, since addView is
	 * called on it.
	 */
	public static ButtonShadowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.dialog_error_connect, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	public static ButtonShadowBinding bind(View view) {
		return new ButtonShadowBindingImpl(view);
	}
}
