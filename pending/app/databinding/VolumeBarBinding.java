package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

/**
 * Concrete binding for the volume bar layout. It observes nothing; its only inputs are the checked
 * field and a drawable set on the o() pass.
 */
public final class VolumeBarBinding extends AbstractVolumeBarBinding {

	public static final SparseIntArray viewsWithIds;

	/**
	 * Every bit is set until the constructor's o() narrows it to 0x2.
	 */
	public long dirtyFlags = -1L;

	static {
		viewsWithIds = new SparseIntArray();
		// Fields are filled by slot, not by id name. The view with id circleButtonThree (slot 4)
		// becomes circleButtonOne, and the one with id circleButtonTwo (slot 3) becomes
		// circleButtonTwo.
		viewsWithIds.put(R.id.circleButtonTwo, 3);
		viewsWithIds.put(R.id.circleButtonThree, 4);
		viewsWithIds.put(R.id.imageOne, 5);
		viewsWithIds.put(R.id.textView, 6);
	}

	/**
	 * Constructs the VolumeBarBinding with the root view.
	 *
	 * @param root The root view for data binding.
	 */
    public VolumeBarBinding(@NonNull View root) {

		Object[] result;

		// 7 slots, 0 to 6. Slot 1 becomes circleButtonThree, the only button whose icon f()
		// updates.
		result = P0.r_2.q(root, 7, null, viewsWithIds);

		super(null,
				root,
				(AppCompatImageView) result[5],
				(CircleButton) result[4],
				(CircleButton) result[3],
				(CircleButton) result[1],
				(ImageView) result[2],
				(TextView) result[6]);

		this.circleButtonThree.setTag(null);
		this.imageView.setTag(null);

		((ConstraintLayout) result[0]).setTag(null);

		x(root);

		o();
	}

	@Override
	public final boolean m() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void o() {
		synchronized (this) {
			this.dirtyFlags = 0x2L;
		}
		t();
	}

	@Override
	public final boolean r(int varId, int bindingChange, @Nullable Object observable) {
		return false;
	}

	@Override
	public final void f() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		Boolean checked = this.checked;

		boolean booleanValue = false;

		// 3 is 0x1 | 0x2, so the icon visibility follows checked on the o() pass and whenever bit
		// 0x1 is set.
		if ((dirtyFlags & 3L) != 0) {
			booleanValue = P0.r_2.v(checked);
		}
		if ((dirtyFlags & 3L) != 0) {
			CircleButton.applyIconVisibility(this.circleButtonThree, booleanValue);
		}

		// Only the 0x2 pass from o() sets this drawable.
		if ((dirtyFlags & 2L) != 0) {
			e_2.z(this.imageView, R.drawable.ic_info_circle);
		}
	}

}
