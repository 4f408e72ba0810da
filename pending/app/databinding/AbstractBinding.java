package app.databinding;

import android.view.View;

public abstract class AbstractBinding extends P0.r_2 {

	/**
	 * Equals the 0 that FragmentContainerBinding4 passes as flags.
	 */
	public static final int DEFAULT_FLAGS = 0;

	public AbstractBinding(View root, int flags, Object context) {
		super(root, flags, context);
	}
}
