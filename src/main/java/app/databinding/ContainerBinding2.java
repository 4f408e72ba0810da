package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Views of a container row with three icons, a label and a divider. All are final and set once by
 * the constructor.
 */
public abstract class ContainerBinding2 extends ViewDataBinding {

	/**
	 * Always 0, fixed once in the static block.
	 */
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

}
