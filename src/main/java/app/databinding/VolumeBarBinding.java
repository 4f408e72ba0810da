package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the volume bar layout. It observes nothing; its only inputs are the checked
 * field and a drawable set on the invalidateAll() pass.
 */
public final class VolumeBarBinding extends AbstractVolumeBarBinding {

	public static final SparseIntArray viewsWithIds;

	/**
	 * Every bit is set until the constructor's invalidateAll() narrows it to 0x2.
	 */
	public long dirtyFlags = -1L;

	static {
		viewsWithIds = new SparseIntArray();
		// Fields are filled by slot, not by id name. The view with id circleButtonThree (slot 4)
		// becomes btnTouchPadPrimary, and the one with id circleButtonTwo (slot 3) becomes
		// btnTouchPadSecondary.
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
		// 7 slots, 0 to 6. Slot 1 becomes btnVidaa, the only button whose icon executeBindings()
		// updates.
		this(root, mapBindings(null, root, 7, null, viewsWithIds));
	}

	private VolumeBarBinding(View root, Object[] result) {
		super(null,
				root,
				(AppCompatImageView) result[5],
				(CircleButton) result[4],
				(CircleButton) result[3],
				(CircleButton) result[1],
				(ImageView) result[2],
				(TextView) result[6]);

		this.btnVidaa.setTag(null);
		this.ivTouchIndicator.setTag(null);

		((ConstraintLayout) result[0]).setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	public final boolean onFieldChange(int varId, @Nullable Object observable, int bindingChange) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		Boolean checked = this.checked;

		boolean booleanValue = false;

		// 3 is 0x1 | 0x2, so the icon visibility follows checked on the invalidateAll() pass and whenever bit
		// 0x1 is set.
		if ((dirtyFlags & 3L) != 0) {
			booleanValue = safeUnbox(checked);
		}
		if ((dirtyFlags & 3L) != 0) {
			CircleButton.applyIconVisibility(this.btnVidaa, booleanValue);
		}

		// Only the 0x2 pass from invalidateAll() sets this drawable.
		if ((dirtyFlags & 2L) != 0) {
			BindingAdapters.setImageRes(this.ivTouchIndicator, R.drawable.ic_info_circle);
		}
	}

}
