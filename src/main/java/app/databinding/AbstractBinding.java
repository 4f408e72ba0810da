/*
 * Abstract binding for the cast IPTV activity layout; bind() wraps any given view in a
 * FragmentContainerBinding4.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS = 0;

	public AbstractBinding(View root, int flags, Object context) {
		super(context, root, flags);
	}

	public static AbstractBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static AbstractBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated detached and added by hand so bind() gets the layout root; parent must be
		// non-null when attachToParent is true.
		View view = inflater.inflate(R.layout.activity_cast_iptvactivity, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static AbstractBinding bind(View view) {
		return new FragmentContainerBinding4(view);
	}
}
