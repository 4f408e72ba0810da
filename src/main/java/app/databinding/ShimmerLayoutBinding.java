package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the two views of the shimmer layout. The subclass fills them once through the constructor.
 */
public abstract class ShimmerLayoutBinding extends ViewDataBinding {

	public final FrameLayout container;
	public final ShimmerFrameLayout shimmerLayout;

	public ShimmerLayoutBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			FrameLayout container,
			ShimmerFrameLayout shimmerLayout
	) {
		// 0 fits ShimmerLayoutBindingImpl.r, which ignores every field change.
		super(_bindingComponent, _root, 0);
		this.container = container;
		this.shimmerLayout = shimmerLayout;
	}

}
