/*
 * Camera preview binding that passes its views straight to CameraPreviewBinding and binds no data;
 * invalidateAll() sets one pending bit and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class PreviewBinding extends CameraPreviewBinding {

	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	public long dirtyFlags;

	/**
	 * This constructor never calls invalidateAll(), so dirtyFlags keeps its default of 0. hasPendingBindings() reports nothing
	 * pending until invalidateAll() runs.
	 */
	public PreviewBinding(DataBindingComponent component, View view, View view2, ConstraintLayout constraintLayout, PreviewView previewView) {
		super(component, view, view2, constraintLayout, previewView);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag; once executeBindings() has run, hasPendingBindings() is
			// false again.
			dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	static {
		// Pairs two layout view ids with slots 1 and 2; this constructor receives its views as
		// arguments instead of mapping them.
		VIEW_ID_MAP.put(2131363772, 1);
		VIEW_ID_MAP.put(2131362626, 2);
	}
}
