/*
 * Abstract binding for a layout with a container, three icons, a label and a divider view.
 * inflate() builds R.layout.bottom_sheet_connect and passes the root to bind(). bind() maps the
 * views through ImageOverlayBinding's id table and returns an ImageOverlayBinding, so that class
 * must extend this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ContainerBinding2 extends ViewDataBinding {

	public static final int NONE;

	public final ConstraintLayout containerLayout;
	public final ImageView leftIcon;
	public final ImageView rightIcon;
	public final ImageView centerIcon;
	public final TextView labelView;
	public final View dividerView;

	static {
		NONE = 0;
	}

	public ContainerBinding2(
			DataBindingComponent _bindingComponent,
			View _root,
			ConstraintLayout containerLayout,
			ImageView leftIcon,
			ImageView rightIcon,
			ImageView centerIcon,
			TextView labelView,
			View dividerView
	) {
		super(_bindingComponent, _root, 0);
		this.containerLayout = containerLayout;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.centerIcon = centerIcon;
		this.labelView = labelView;
		this.dividerView = dividerView;
	}

	public static ContainerBinding2 inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent must be non-null when attachToParent is true, since addView is called on it.
	 */
	public static ContainerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.bottom_sheet_connect, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	/**
	 * Eight slots are mapped, and slots 0, 1, 3, 6, 7 and 4 go to container, left, right, center,
	 * label and divider in that order. setRootTag runs before invalidateAll(), so the root is tied
	 * to this binding before the first pass is requested.
	 */
	public static ContainerBinding2 bind(View view) {
		Object[] bindings = mapBindings(null, view, 8, null, ImageOverlayBinding.viewsWithIds);
		ImageOverlayBinding binding = new ImageOverlayBinding(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[7], (View) bindings[4]);
		binding.setRootTag(view);
		binding.invalidateAll();
		return binding;
	}
}
