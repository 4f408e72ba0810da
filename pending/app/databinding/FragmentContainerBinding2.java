package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Wraps a single FragmentContainerView. NONE is always 0.
 */
public abstract class FragmentContainerBinding2 extends P0.r_2 {

	public static final int NONE;

	public final FragmentContainerView fragmentContainer;

	static {
		NONE = 0;
	}

	public FragmentContainerBinding2(
			P0.f_2 _bindingComponent,
			View _root,
			FragmentContainerView fragmentContainer
	) {
		super(_root, 0, _bindingComponent);
		this.fragmentContainer = fragmentContainer;
	}

}
