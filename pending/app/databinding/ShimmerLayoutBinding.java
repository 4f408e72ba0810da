package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the two views of the shimmer layout. The subclass fills them once through the constructor.
 */
public abstract class ShimmerLayoutBinding extends P0.r_2 {

	public final FrameLayout container;
	public final ShimmerFrameLayout shimmerLayout;

	public ShimmerLayoutBinding(
			P0.f_2 _bindingComponent,
			View _root,
			FrameLayout container,
			ShimmerFrameLayout shimmerLayout
	) {
		// 0 fits ShimmerLayoutBindingImpl.r, which ignores every field change.
		super(_root, 0, _bindingComponent);
		this.container = container;
		this.shimmerLayout = shimmerLayout;
	}

}
