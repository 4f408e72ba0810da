/*
 * Fills SamsungRemoteBinding's views and keeps them in step with three badge bindings and three
 * view model observables. A change in any of these reaches onFieldChange(), which routes it by
 * local id to a handler that sets one bit in dirtyFlags; invalidateAll() instead sets 0x100 and
 * invalidates the badges. executeBindings() copies and clears the bits, reads only the inputs
 * whose masks match, re-registers the observables it reads, writes the affected views, then runs
 * the badges' own passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel;
import androidx.databinding.ViewDataBinding;

public final class SamsungRemoteBindingImpl extends SamsungRemoteBinding {
	public static final IncludedLayouts INCLUDED_LAYOUTS;
	public static final SparseIntArray VIEW_IDS;

	static {
		INCLUDED_LAYOUTS = new IncludedLayouts(21);
		// three included tab layouts at binding indexes 11..13
		INCLUDED_LAYOUTS.setIncludes(0,
				new String[]{"layout_tab_ss", "layout_tab_ss", "layout_tab_ss"}, new int[]{11, 12, 13},
				new int[]{2131558685, 2131558685, 2131558685});

		// Views found by id go to slots 14 to 20; slots 0 to 10 are tagged views, which is why
		// exactly those have their tags cleared in the constructor.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(2131362194, 14);
		VIEW_IDS.put(2131362149, 15);
		VIEW_IDS.put(2131362246, 16);
		VIEW_IDS.put(2131362116, 17);
		VIEW_IDS.put(2131362170, 18);
		VIEW_IDS.put(2131362557, 19);
		VIEW_IDS.put(2131362155, 20);
	}

	/**
	 * Bits 0x1, 0x2 and 0x8 mark stateHolderA, B and C; 0x4 marks tabPosition, 0x10 isOn and 0x20
	 * isConnected. 0x100 is set by invalidateAll() to force a full pass. Bits from 0x200 up are written only
	 * inside executeBindings().
	 */
	public long dirtyFlags = -1L;
	/**
	 * Kept only by this class: slot 2 as imageView, shown or hidden by purchaseFlag, and slot 7 as
	 * labelView, which follows the isOn observable.
	 */
	public final ImageView imageView;
	public final TextView labelView;

	public SamsungRemoteBindingImpl(View _root) {
		this(_root, mapBindings(null, _root, 21, INCLUDED_LAYOUTS, VIEW_IDS));
	}

	private SamsungRemoteBindingImpl(View _root, Object[] bindings) {
		// Constructor order differs from slot order; for example btnChSS comes from slot 17 and
		// volumeDownButton from slot 20, both found by id.
		super(null, _root, (CircleButton) bindings[1], (EllipseButton) bindings[17], (CircleButton) bindings[15], (CircleButton) bindings[20], (CircleButton) bindings[18], (CircleButton) bindings[14], (ImageView) bindings[3], (EllipseButton) bindings[16], (ImageView) bindings[4], (ImageView) bindings[6], (BadgeBinding) bindings[11], (BadgeBinding) bindings[12], (BadgeBinding) bindings[13], (View) bindings[5], (View) bindings[8], (ViewPager2) bindings[9], (View) bindings[10]);
		this.powerButton.setTag(null);
		this.logoView.setTag(null);
		this.icVoice.setTag(null);
		this.menuIcon.setTag(null);
		// Each non-null badge is registered as a contained binding, so its rebind requests go
		// through this binding.
		if (this.stateHolderA != null) {
			setContainedBinding(this.stateHolderA);
		}
		if (this.stateHolderB != null) {
			setContainedBinding(this.stateHolderB);
		}
		if (this.stateHolderC != null) {
			setContainedBinding(this.stateHolderC);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		this.imageView = (ImageView) bindings[2];
		this.imageView.setTag(null);
		this.labelView = (TextView) bindings[7];
		this.labelView.setTag(null);
		this.dividerA.setTag(null);
		this.dividerB.setTag(null);
		this.pager.setTag(null);
		this.dividerC.setTag(null);
		setRootTag(_root);
		// Runs last, once all fields and tags are in place, because it invalidates the badges and
		// requests the first pass.
		invalidateAll();
	}

	/**
	 * Field id 0 from a badge marks its bit and returns true; executeBindings() applies it later. Any other id
	 * is reported as unhandled.
	 */
	private boolean onChangeStateHolderA(BadgeBinding StateHolderA, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Same rule as onChangeStateHolderA but with bit 0x2; onChangeStateHolderC below uses 0x8.
	 */
	private boolean onChangeStateHolderB(BadgeBinding StateHolderB, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Sets 0x4, which falls in mask 0x184, so the next pass re-reads the tab and moves the pager
	 * and the badges.
	 */
	private boolean onChangeViewModelTabPosition(ObservableField<Integer> ViewModelTabPosition, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStateHolderC(BadgeBinding StateHolderC, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Sets 0x10, which falls in mask 0x190 and drives menuIcon, labelView, dividerA and dividerC.
	 */
	private boolean onChangeViewModelIsOn(ObservableField<Boolean> ViewModelIsOn, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Sets 0x20, which falls in mask 0x1a0 and drives dividerB only.
	 */
	private boolean onChangeViewModelIsConnected(ObservableField<Boolean> ViewModelIsConnected, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		// Copying and clearing under the lock keeps a change that arrives during the pass as new
		// bits for the next pass.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Both inputs are read once into locals, so one pass works from a single snapshot even if
		// the fields are reassigned meanwhile.
		Boolean purchaseFlag = this.purchaseFlag;
		SamSungViewModel viewModel = this.viewModel;
		// 0x140 is 0x100 plus 0x40, so purchaseFlag is read on the first pass and whenever 0x40 is
		// set.
		long connectedDirty = dirtyFlags & 0x140L;
		boolean connectedValue;
		int imageVisibility;
		if (connectedDirty != 0L) {
			// safeUnbox turns a null purchaseFlag into false, so until it is assigned imageView
			// starts hidden and powerButton gets false.
			connectedValue = safeUnbox(purchaseFlag);
			if (connectedDirty != 0L) {
				dirtyFlags |= connectedValue ? 262144L : 131072L;
			}
			// 8 is View.GONE and 0 is View.VISIBLE, so imageView hides while purchaseFlag is false.
			if (!connectedValue) {
				imageVisibility = 8;
			} else {
				imageVisibility = 0;
			}
		} else {
			connectedValue = false;
			imageVisibility = 0;
		}
		boolean thirdTabSelected;
		boolean firstTabSelected;
		boolean secondTabSelected;
		int tabPosition;
		int isOnVisibility;
		int dividerBVisibility;
		// view model observables are only read when one of them or the view model changed
		if ((0x1b4L & dirtyFlags) != 0L) {
			long tabDirty = dirtyFlags & 0x184L;
			if (tabDirty != 0L) {
				ObservableField tabPositionField;
				// With no view model the position unboxes to 0, so the first tab counts as
				// selected.
				if (viewModel != null) {
					tabPositionField = viewModel.getNumber();
				} else {
					tabPositionField = null;
				}
				// Local id 2 must match case 2 in onFieldChange(), which sets bit 0x4.
				updateRegistration(2, tabPositionField);
				// Example: a position of 2 gives only thirdTabSelected true, and any value outside
				// 0 to 2 selects no tab.
				tabPosition = safeUnbox(tabPositionField != null ? (Integer) tabPositionField.get() : null);
				firstTabSelected = tabPosition == 0;
				secondTabSelected = tabPosition == 1;
				thirdTabSelected = tabPosition == 2;
				if (tabDirty != 0L) {
					dirtyFlags |= firstTabSelected ? 1048576L : 524288L;
				}
				if ((dirtyFlags & 0x184L) != 0L) {
					dirtyFlags |= secondTabSelected ? 1024L : 512L;
				}
				if ((dirtyFlags & 0x184L) != 0L) {
					dirtyFlags |= thirdTabSelected ? 4096L : 2048L;
				}
			} else {
				thirdTabSelected = false;
				firstTabSelected = false;
				tabPosition = 0;
				secondTabSelected = false;
			}
			long isOnDirty = dirtyFlags & 0x190L;
			if (isOnDirty != 0L) {
				ObservableField isOnField;
				if (viewModel != null) {
					isOnField = viewModel.getShowSpotlight();
				} else {
					isOnField = null;
				}
				// Local id 4 must match case 4 in onFieldChange(), which sets bit 0x10.
				updateRegistration(4, isOnField);
				// A null or missing value unboxes to false, which hides the four views that follow
				// isOn.
				boolean isOn = safeUnbox(isOnField != null ? (Boolean) isOnField.get() : null);
				if (isOnDirty != 0L) {
					dirtyFlags |= isOn ? 65536L : 32768L;
				}
				if (!isOn) {
					isOnVisibility = 8;
				} else {
					isOnVisibility = 0;
				}
			} else {
				isOnVisibility = 0;
			}
			long isConnectedDirty = dirtyFlags & 0x1a0L;
			if (isConnectedDirty != 0L) {
				ObservableField isConnectedField;
				if (viewModel != null) {
					isConnectedField = viewModel.isLoading();
				} else {
					isConnectedField = null;
				}
				// Local id 5 must match case 5 in onFieldChange(), which sets bit 0x20.
				updateRegistration(5, isConnectedField);
				// Read from the view model's isLoading() field; true makes dividerB visible, while
				// false or null hides it.
				boolean viewModelConnected = safeUnbox(isConnectedField != null ? (Boolean) isConnectedField.get() : null);
				if (isConnectedDirty != 0L) {
					dirtyFlags |= viewModelConnected ? 16384L : 8192L;
				}
				dividerBVisibility = viewModelConnected ? 0 : 8;
			} else {
				dividerBVisibility = 0;
			}
		} else {
			// These defaults never reach the views, because each write below checks its own mask
			// again.
			tabPosition = 0;
			thirdTabSelected = false;
			firstTabSelected = false;
			dividerBVisibility = 0;
			isOnVisibility = 0;
			secondTabSelected = false;
		}
		// Example: on a pass with only 0x4 set, this block is skipped, so the default
		// connectedValue of false does not reach powerButton.
		if ((dirtyFlags & 0x140L) != 0L) {
			CircleButton.applyIconVisibility(this.powerButton, connectedValue);
			this.imageView.setVisibility(imageVisibility);
		}
		// Only 0x100 triggers these fixed images and badge counts, so they are applied once per
		// invalidateAll() call.
		if ((dirtyFlags & 0x100L) != 0L) {
			adapters.BindingAdapters.loadImage(this.logoView, 2131231271);
			adapters.BindingAdapters.addPressEffect(this.logoView, this.icVoice, 2);
			adapters.BindingAdapters.loadImage(this.icVoice, 2131231806);
			this.stateHolderA.setBadgeCount(2131231811);
			this.stateHolderB.setBadgeCount(2131231812);
			this.stateHolderC.setBadgeCount(2131231813);
		}
		if ((dirtyFlags & 0x190L) != 0L) {
			this.menuIcon.setVisibility(isOnVisibility);
			this.labelView.setVisibility(isOnVisibility);
			this.dividerA.setVisibility(isOnVisibility);
			this.dividerC.setVisibility(isOnVisibility);
		}
		// Badges follow the tabs crosswise: stateHolderA is enabled for tab 0, stateHolderC for
		// tab 1 and stateHolderB for tab 2, and the pager moves to the same position.
		if ((dirtyFlags & 0x184L) != 0L) {
			this.stateHolderA.setEnabled(firstTabSelected);
			this.stateHolderB.setEnabled(thirdTabSelected);
			this.stateHolderC.setEnabled(secondTabSelected);
			adapters.BindingAdapters.setCurrentPage(this.pager, tabPosition);
		}
		if ((dirtyFlags & 0x1a0L) != 0L) {
			this.dividerB.setVisibility(dividerBVisibility);
		}
		// The badges' own passes run after the writes above, so they act on this pass's values.
		executeBindingsOn(stateHolderA);
		executeBindingsOn(stateHolderB);
		executeBindingsOn(stateHolderC);
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in any badge counts as pending for this binding too.
		if (stateHolderA.hasPendingBindings()) {
			return true;
		}
		if (stateHolderB.hasPendingBindings()) {
			return true;
		}
		if (stateHolderC.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This is an assignment, not an OR: earlier bits are replaced by 0x100, which every
			// mask in executeBindings() includes.
			dirtyFlags = 0x100;
		}
		stateHolderA.invalidateAll();
		stateHolderB.invalidateAll();
		stateHolderC.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0, 1 and 3 are badges A, B and C, while 2, 4 and 5 are the tab, isOn and
		// isConnected observables registered in executeBindings(); any other id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeStateHolderA((BadgeBinding) object, fieldId);
			case 1:
				return onChangeStateHolderB((BadgeBinding) object, fieldId);
			case 2:
				return onChangeViewModelTabPosition((ObservableField<Integer>) object, fieldId);
			case 3:
				return onChangeStateHolderC((BadgeBinding) object, fieldId);
			case 4:
				return onChangeViewModelIsOn((ObservableField<Boolean>) object, fieldId);
			case 5:
				return onChangeViewModelIsConnected((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The badges get the same owner, so their observed data follows the same lifecycle as this
		// binding.
		super.setLifecycleOwner(lifecycleOwner);
		stateHolderA.setLifecycleOwner(lifecycleOwner);
		stateHolderB.setLifecycleOwner(lifecycleOwner);
		stateHolderC.setLifecycleOwner(lifecycleOwner);
	}
}
