/*
 * Binds the fragment_main_sony layout: it maps the root's views and three included tab layouts
 * into the base fields, wires the power, home and mute buttons to send keys through the hosting
 * fragment, and shows three observables of the view model. A change to an observable arrives in
 * onFieldChange(), which sets one bit in dirtyFlags. executeBindings() later takes and clears
 * those bits and runs only the blocks whose masks they hit. invalidateAll() sets the full-pass bit
 * 0x100 and also invalidates the three tab bindings, and executeBindings() ends by running their
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickHandler;
import callback.ClickListener;

import adapters.BindingAdapters;
import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel;
import androidx.databinding.ViewDataBinding;

public final class SonyControlBinding extends SonyControlBindingBase
		implements ClickHandler {

	/**
	 * Gives mapBindings() the array slot, 13 to 18, for each listed view id.
	 */
	public static final SparseIntArray viewsWithIds;
	public static final IncludedLayouts includes;
	public final TextView labelView;

	public final ClickListener homeListener, muteListener, powerListener;

	/**
	 * Starts with every bit set; the constructor's final invalidateAll() narrows it to 0x100, the full-rebind
	 * bit. Bits 0x1 to 0x20 stand for the six observed fields handled in onFieldChange().
	 */
	public long dirtyFlags = -1L;

	static {
		// 19 slots, indices 0 to 18, the same size passed to mapBindings below.
		includes = new IncludedLayouts(19);
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.container_middle, 13);
		viewsWithIds.put(R.id.middlePartFooter, 14);
		viewsWithIds.put(R.id.menuButton, 15);
		viewsWithIds.put(R.id.guide, 16);
		viewsWithIds.put(R.id.left, 17);
		viewsWithIds.put(R.id.exitBtn, 18);

		// Slots 10, 11 and 12 receive three copies of layout_tab_ss included under the view in
		// slot 0; the constructor casts them to BadgeBinding as badgeFirst, badgeSecond and
		// badgeThird.
		includes.setIncludes(0, new String[] { "layout_tab_ss","layout_tab_ss","layout_tab_ss"},
				new int[] { 10, 11, 12 },
				new int[] { R.layout.layout_tab_ss, R.layout.layout_tab_ss, R.layout.layout_tab_ss});
	}

	/**
	 * Constructs the SonyControlBinding with the root view.
	 *
	 * @param root The root view for data binding.
	 */
	public SonyControlBinding(@NonNull View root) {
		this(root, mapBindings(null, root, 19, includes, viewsWithIds));
	}

	private SonyControlBinding(View root, Object[] result) {
		super(null,
				root,
				(EllipseButton) result[15],
				(CircleButton) result[13],
				(CircleButton) result[5],
				(CircleButton) result[16],
				(CircleButton) result[18],
				(CircleButton) result[6],
				(CircleButton) result[1],
				(EllipseButton) result[14],
				(ImageView) result[3],
				(BadgeBinding) result[10],
				(BadgeBinding) result[11],
				(BadgeBinding) result[12],
				(View) result[2],
				(View) result[8],
				(ViewPager2) result[9],
				(View) result[7]);

		this.homeButton.setTag(null);
		this.muteButton.setTag(null);
		this.powerButton.setTag(null);
		this.imageView.setTag(null);

		if (this.badgeFirst != null) setContainedBinding(this.badgeFirst);
		if (this.badgeSecond != null) setContainedBinding(this.badgeSecond);
		if (this.badgeThird != null) setContainedBinding(this.badgeThird);

		((ConstraintLayout) result[0]).setTag(null);
		this.labelView = (TextView) result[4];
		this.labelView.setTag(null);
		this.sectionView.setTag(null);
		this.statusView.setTag(null);
		this.pager.setTag(null);
		this.footerView.setTag(null);

		setRootTag(root);

		// Initialize click listeners for interaction.
		this.powerListener = new ClickListener(this, 1);
		this.homeListener = new ClickListener(this, 2);
		this.muteListener = new ClickListener(this, 3);

		// The listeners are created first because the 0x100 pass this schedules hands them to the
		// buttons.
		invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		// The cases match the ids given to the ClickListener objects in the constructor: 1 is
		// power, 2 home and 3 mute; any other id does nothing.
		switch (sourceId) {
			case 1: {
				// The fragment is read once into a local and a key is sent only when it is
				// non-null, so clicks before a fragment is assigned do nothing.
				BaseControlAndroidFragment fragment = this.fragment;
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_POWER, false, true,
							Remotemessage.RemoteDirection.SHORT);
				}
				break;
			}
			case 2: {
				BaseControlAndroidFragment fragment = this.fragment;
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_HOME, false, true,
							Remotemessage.RemoteDirection.SHORT);
				}
				break;
			}
			case 3: {
				BaseControlAndroidFragment fragment = this.fragment;
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MUTE, true, false,
							Remotemessage.RemoteDirection.SHORT);
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Own bits are checked first; failing that, the binding still counts as pending while
			// any of the three tab bindings has pending work.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.badgeFirst.hasPendingBindings()) return true;
		if (this.badgeSecond.hasPendingBindings()) return true;
		if (this.badgeThird.hasPendingBindings()) return true;

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assignment rather than OR, so earlier field bits are replaced by 0x100 alone; the
			// masks 322, 324 and 336 all contain it, so one pass reruns every block.
			this.dirtyFlags = 0x100L;
		}
		this.badgeFirst.invalidateAll();
		this.badgeSecond.invalidateAll();
		this.badgeThird.invalidateAll();

		requestRebind();
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Forwarded so the three tab bindings observe under the same lifecycle owner as this one.
		super.setLifecycleOwner(lifecycleOwner);
		this.badgeFirst.setLifecycleOwner(lifecycleOwner);
		this.badgeSecond.setLifecycleOwner(lifecycleOwner);
		this.badgeThird.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	public final boolean onFieldChange(int varId, @Nullable Object observable, int bindingChange) {
		// Ids 1, 2 and 4 are the ones executeBindings() registers for the loading flag, the nav
		// index and the spotlight flag; 0, 3 and 5 are cast to BadgeBinding. Their bits 0x1, 0x8
		// and 0x20 fall outside every mask in executeBindings(), so they only mark the binding
		// pending.
		switch (varId) {
			case 0:
				return childBadgeFirst((BadgeBinding) observable, bindingChange);
			case 1:
				return boolFirst((ObservableField) observable, bindingChange);
			case 2:
				return intFirst((ObservableField<Integer>) observable, bindingChange);
			case 3:
				return childBadgeSecond((BadgeBinding) observable, bindingChange);
			case 4:
				return boolSecond((ObservableField) observable, bindingChange);
			case 5:
				return childBadgeThird((BadgeBinding) observable, bindingChange);
			default:
				return false;
		}
	}

	private boolean childBadgeFirst(BadgeBinding object, int fieldId) {
		// Only a change reported with field id 0, the value of DEFAULT_FLAG, sets the bit and
		// returns true; any other id returns false and leaves dirtyFlags unchanged.
		if (fieldId == DEFAULT_FLAG) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean boolFirst(ObservableField<Boolean> observable0, int fieldId) {
		if (fieldId == DEFAULT_FLAG) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean intFirst(ObservableField<Integer> observable1, int fieldId) {
		if (fieldId == DEFAULT_FLAG) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean childBadgeSecond(BadgeBinding object1, int fieldId) {
		if (fieldId == DEFAULT_FLAG) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean boolSecond(ObservableField<Boolean> observable2, int fieldId) {
		if (fieldId == DEFAULT_FLAG) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean childBadgeThird(BadgeBinding object2, int fieldId) {
		if (fieldId == DEFAULT_FLAG) {
			synchronized (this) {
				this.dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		// The bits are copied and cleared under the lock, so a change that arrives during the pass
		// sets fresh bits for the next pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// When viewModel is null every observable stays null, its registration is updated to null,
		// and safeUnbox() yields false or 0.
		AndroidViewModel viewModel = this.viewModel;

		// Tab selection flags.
		boolean flags0 = false;
		boolean flags1 = false;
		boolean flags2 = false;

		// Computed UI visibility and state variables.
		int viewPagerTabCurrentItem = 0;
		int booleanAsInt1 = 0;
		int booleanAsInt4 = 0;

		// 322 is 0x100 | 0x40 | 0x2, so this block runs on a full pass or after the loading flag's
		// bit 0x2 is set.
		if ((dirtyFlags & 322L) != 0) {

			// Read the status visibility flag (local field 1).
			ObservableField<Boolean> observableBool = null;
			if (viewModel != null) {
				observableBool = viewModel.isLoading();
			}
			// Registering under local id 1 routes later changes of this field to onFieldChange()
			// with varId 1, which sets bit 0x2.
			updateRegistration(1, observableBool);

			boolean booleanValue = safeUnbox(observableBool != null ? (Boolean) observableBool.get() : null);
			if ((dirtyFlags & 322L) != 0) {
				dirtyFlags |= booleanValue ? 0x400L : 0x200L;
			}
			// A null value unboxes to false, so the status view is hidden.
			booleanAsInt1 = booleanValue ? 0 : 8; // 0 - visible, 8 - gone
		}

		// 324 is 0x100 | 0x40 | 0x4, covering the full pass and a change of the nav index.
		if ((dirtyFlags & 324L) != 0) {
			// Read the selected tab index (local field 2).
			ObservableField<Integer> observableInt = null;
			if (viewModel != null) {
				observableInt = viewModel.getStatusControlNavSony();
			}

			updateRegistration(2, observableInt);

			int intVal = safeUnbox(observableInt != null ? (Integer) observableInt.get() : null);

			// Example: an index of 1 sets only flags1, so below badgeThird is enabled, the other
			// two tabs are disabled and the pager goes to page 1; a null index unboxes to 0 and
			// enables badgeFirst; an index of 3 enables no tab but still reaches setCurrentPage().
			if (intVal == 0) {
				flags2 = true;
			}
			if (intVal == 1) {
				flags1 = true;
			}
			if (intVal == 2) {
				flags0 = true;
			}

			if ((dirtyFlags & 324L) != 0) {
				dirtyFlags |= (flags0) ? 0x40000L : 0x20000L;
			}
			if ((dirtyFlags & 324L) != 0) {
				dirtyFlags |= (flags2) ? 0x1000L : 0x800L;
			}
			if ((dirtyFlags & 324L) != 0) {
				dirtyFlags |= (flags1) ? 0x4000L : 0x2000L;
			}

			viewPagerTabCurrentItem = intVal;
		}

		// 336 is 0x100 | 0x40 | 0x10, covering the full pass and a change of the spotlight flag.
		if ((dirtyFlags & 336L) != 0) {
			// Read the section visibility flag (local field 4).
			ObservableField<Boolean> observableBool = null;
			if (viewModel != null) {
				observableBool = viewModel.getShowSpotlight();
			}
			updateRegistration(4, observableBool);

			boolean booleanValue = safeUnbox(observableBool != null ? (Boolean) observableBool.get() : null);

			if ((dirtyFlags & 336L) != 0) {
				dirtyFlags |= booleanValue ? 0x10000L : 0x8000L;
			}
			booleanAsInt4 = booleanValue ? 0 : 8; // 0 - visible, 8 - gone
		}

		// Set click listeners and tab icons on the first binding pass.
		if ((dirtyFlags & 256) != 0) {
			this.homeButton.setOnClickListener(this.homeListener);
			this.muteButton.setOnClickListener(this.muteListener);
			this.powerButton.setOnClickListener(this.powerListener);

			// This runs only on the 0x100 pass, so the tab icons are set once per invalidateAll(), not on
			// field changes.
			this.badgeFirst.setBadgeCount(R.drawable.ic_flag_chrome);
			this.badgeSecond.setBadgeCount(R.drawable.ic_confi);
			this.badgeThird.setBadgeCount(R.drawable.ic_logo_sya);
		}

		if ((dirtyFlags & 336L) != 0) {
			// The mask matches the block that computed booleanAsInt4, so the value applied is
			// always the one just read, never the default 0.
			this.imageView.setVisibility(booleanAsInt4);
			this.labelView.setVisibility(booleanAsInt4);
			this.sectionView.setVisibility(booleanAsInt4);
			this.footerView.setVisibility(booleanAsInt4);
		}

		if ((dirtyFlags & 324L) != 0) {
			this.badgeFirst.setEnabled(flags2);
			this.badgeSecond.setEnabled(flags0);
			this.badgeThird.setEnabled(flags1);

			BindingAdapters.setCurrentPage(this.pager, viewPagerTabCurrentItem);
		}

		if ((dirtyFlags & 322L) != 0) {
			this.statusView.setVisibility(booleanAsInt1);
		}

		// Runs after this pass has set the tabs' enabled state and drawables, so those values
		// reach the tab views in the same pass.
		executeBindingsOn(this.badgeFirst);
		executeBindingsOn(this.badgeSecond);
		executeBindingsOn(this.badgeThird);
	}
}
