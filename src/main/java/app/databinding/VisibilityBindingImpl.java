/*
 * setVisible() stores the value, marks bit 0x1 and requests a rebind, while invalidateAll() marks
 * 0x2. executeBindings() treats both bits alike and writes contentView and imageView7 from the
 * stored value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * One input drives this binding. visible sets contentView and the icon in imageView7, not the
 * inherited flagImage.
 */
public final class VisibilityBindingImpl extends VisibilityBinding {
	public long dirtyFlags = -1L;

	public static final SparseIntArray VIEW_IDS;

	static {
		VIEW_IDS = new SparseIntArray();
		// Slot 3 becomes flagImage and slot 4 becomes label; slots 0 to 2 are tagged views whose
		// tags the constructor clears.
		VIEW_IDS.put(2131362617, 3);
		VIEW_IDS.put(2131363653, 4);
	}

	public final ImageView imageView7;
	public VisibilityBindingImpl(View _root) {
		this(_root, mapBindings(null, _root, 5, null, VIEW_IDS));
	}

	private VisibilityBindingImpl(View _root, Object[] bindings) {
		super(null, _root, (View) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[0],
				(TextView) bindings[4]);
		this.contentView.setTag(null);
		this.rootView.setTag(null);
		this.imageView7 = (ImageView) bindings[2];
		this.imageView7.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public final void setVisible(Boolean visible) {
		this.visible = visible;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Property listeners are told before the views change, since the views update only in the
		// pass that requestRebind() schedules.
		notifyPropertyChanged(26);
		requestRebind();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean visible = this.visible;
		// 0x3 covers the setter bit 0x1 and the initial bit 0x2 from invalidateAll().
		long visibleDirty = dirtyFlags & 0x3L;
		int contentVisibility = 0;
		int iconResource;
		if (visibleDirty != 0) {
			// Example: setVisible(null), or a first pass with visible unset, unboxes to false,
			// giving contentView visibility 8 and the second icon id; true keeps visibility 0 and
			// uses the first id.
			boolean isVisible = safeUnbox(visible);
			if (visibleDirty != 0) {
				dirtyFlags |= isVisible ? 40L : 20L;
			}
			if (!isVisible) {
				contentVisibility = 8;
			}
			iconResource = isVisible ? 2131231342 : 2131231343;
		} else {
			iconResource = 0;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.contentView.setVisibility(contentVisibility);
			adapters.BindingAdapters.loadImage(this.imageView7, iconResource);
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This replaces earlier bits, but 0x2 still falls in the 0x3 mask, so a full pass
			// writes the same views as a setVisible() call.
			dirtyFlags = 0x2;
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
}
