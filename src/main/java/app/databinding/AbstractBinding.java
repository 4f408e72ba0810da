package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

	/**
	 * Equals the 0 that FragmentContainerBinding4 passes as flags.
	 */
	public static final int DEFAULT_FLAGS = 0;

	public AbstractBinding(View root, int flags, Object context) {
		super(context, root, flags);
	}
}
