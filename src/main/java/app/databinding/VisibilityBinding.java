package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Layout driven by one Boolean. Every change goes through setVisible, which marks the binding for
 * a rebind.
 */
public abstract class VisibilityBinding extends ViewDataBinding {

	public final View contentView;
	public final ImageView imageView;
	public final RelativeLayout containerLayout;
	public final TextView labelView;
	public Boolean visible;

	public VisibilityBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			View contentView,
			ImageView imageView,
			RelativeLayout containerLayout,
			TextView labelView
	) {
		super(_bindingComponent, _root, 0);
		this.contentView = contentView;
		this.imageView = imageView;
		this.containerLayout = containerLayout;
		this.labelView = labelView;
	}

	/**
	 * Accepts null. The boxed value is stored as given.
	 */
	public abstract void setVisible(Boolean visible);
}
