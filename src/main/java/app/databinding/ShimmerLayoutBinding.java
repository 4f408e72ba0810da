/*
 * Abstract binding for R.layout.banner_ads that holds a FrameLayout and a ShimmerFrameLayout.
 * bind() maps three slots with ShimmerLayoutBindingImpl's id table, builds that subclass from
 * slots 1 and 2, tags the root and calls invalidateAll(). The getters only return the same two
 * fields under other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {

	public final FrameLayout container;
	public final ShimmerFrameLayout shimmerLayout;

	public ShimmerLayoutBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			FrameLayout container,
			ShimmerFrameLayout shimmerLayout
	) {
		super(_bindingComponent, _root, 0);
		this.container = container;
		this.shimmerLayout = shimmerLayout;
	}

	/** The banner container under the name that screens written for the expanded banner read. */
	public FrameLayout getContainerExpandedAds() {
		return container;
	}

	/** The banner's shimmer under the names that screens written for the expanded banner read. */
	public ShimmerFrameLayout getShimmerContainerExpanded() {
		return shimmerLayout;
	}

	/**
	 * Returns the same object as getShimmerContainerExpanded(), so either name controls one
	 * shimmer view.
	 */
	public ShimmerFrameLayout getShimmerExpandedAds() {
		return shimmerLayout;
	}

	public static ShimmerLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent must be non-null when attachToParent is true, since addView is called on it.
	 */
	public static ShimmerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.banner_ads, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	public static ShimmerLayoutBinding bind(View view) {
		// Slot 0 is the root and is not kept, and both kept views are found by id.
		Object[] bindings = mapBindings(null, view, 3, null, ShimmerLayoutBindingImpl.SPARSE_VIEW_IDS);
		ShimmerLayoutBindingImpl binding = new ShimmerLayoutBindingImpl(null, view, (FrameLayout) bindings[1], (ShimmerFrameLayout) bindings[2]);
		binding.setRootTag(view);
		binding.invalidateAll();
		return binding;
	}
}
