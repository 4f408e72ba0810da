package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreviewBinding extends CameraPreviewBinding {

	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	public long dirtyFlags;

	/**
	 * This constructor never calls o(), so dirtyFlags keeps its default of 0. m() reports nothing
	 * pending until o() runs.
	 */
	public PreviewBinding(P0.f_2 component, View view, View view2, ConstraintLayout constraintLayout, PreviewView previewView) {
		super(component, view, view2, constraintLayout, previewView);
	}

	@Override
	public final void f() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean m() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void o() {
		synchronized (this) {
			dirtyFlags = 1L;
		}

		t();
	}

	@Override
	public final boolean r(int localFieldId, int fieldId, Object object) {
		return false;
	}

	static {
		VIEW_ID_MAP.put(2131363772, 1);
		VIEW_ID_MAP.put(2131362626, 2);
	}
}
