/*
 * Abstract binding that holds the single FragmentContainerView of R.layout.fragment_channel.
 * inflate() builds the layout, and bind() maps two slots with FragmentContainerBinding3's id table
 * and returns a FragmentContainerBinding3 built from slot 1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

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

	public static FragmentContainerBinding2 inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent must be non-null when attachToParent is true, since addView is called on it.
	 */
	public static FragmentContainerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.fragment_channel, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	public static FragmentContainerBinding2 bind(View view) {
		// Slot 0 holds the root, which is not kept as a field; slot 1 becomes fragmentContainer,
		// and the root is tagged before invalidateAll() requests the first pass.
		Object[] bindings = mapBindings(null, view, 2, null, FragmentContainerBinding3.viewsWithIds);
		FragmentContainerBinding3 binding = new FragmentContainerBinding3(null, view, (FragmentContainerView) bindings[1]);
		binding.setRootTag(view);
		binding.invalidateAll();
		return binding;
	}
}
