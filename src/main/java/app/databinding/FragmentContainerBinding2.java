package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Wraps a single FragmentContainerView. NONE is always 0.
 */
public abstract class FragmentContainerBinding2 extends ViewDataBinding {

	public static final int NONE;

	public final FragmentContainerView fragmentContainer;

	static {
		NONE = 0;
	}

	public FragmentContainerBinding2(
			DataBindingComponent _bindingComponent,
			View _root,
			FragmentContainerView fragmentContainer
	) {
		super(_bindingComponent, _root, 0);
		this.fragmentContainer = fragmentContainer;
	}

}
