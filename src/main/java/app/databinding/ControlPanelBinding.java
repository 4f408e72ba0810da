/*
 * Drives a seven-section expandable FAQ bottom sheet. The constructor maps 59 view slots, hands
 * most of them to BottomSheetFaqSsBinding, keeps two labels itself and schedules a full pass
 * through invalidateAll(). executeBindings() takes a snapshot of the dirty bits. For each flagged
 * section it turns that section's Expanded Boolean into a selected state, an arrow drawable and a
 * visibility, then applies them to the section's views. Bit 128, set only by invalidateAll(), also
 * wires press effects and loads the fixed images once per full pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ControlPanelBinding extends BottomSheetFaqSsBinding {

	/**
	 * Maps a layout view id to its binding slot and is filled by the static block; mapBindings
	 * uses it to place views in slots 49 to 58.
	 */
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	/**
	 * Bitmask of pending updates, guarded by synchronized(this); 128 means recompute everything,
	 * and the lower bits name single sections.
	 */
	public long dirtyFlags;
	public final TextView labelPrimary;
	public final TextView labelSecondary;
	// The seven section titles (faqTitle1 to faqTitle7, slots 52 to 58), under the names
	// executeBindings() gives them.
	public final TextView sectionLabel1;
	public final TextView sectionLabel2;
	public final TextView sectionLabel3;
	public final TextView sectionLabel4;
	public final TextView sectionLabel5;
	public final TextView sectionLabel6;
	public final TextView sectionLabel7;

	public ControlPanelBinding(View root) {
		// Fills a 59-entry array indexed by slot, where slot 0 is the root ConstraintLayout; the
		// slot order must match the casts in the private constructor.
		this(root, mapBindings(null, root, 59, null, VIEW_ID_MAP));
	}

	// Receives the mapped views so they can be passed to the superclass constructor.
	private ControlPanelBinding(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[14],
				(ImageView) bindings[21], (ImageView) bindings[30], (ImageView) bindings[34],
				(ImageView) bindings[41], (ImageView) bindings[18], (ImageView) bindings[32],
				(ImageView) bindings[6], (ImageView) bindings[40], (ImageView) bindings[49],
				(ImageView) bindings[51], (ImageView) bindings[2], (ImageView) bindings[11],
				(ImageView) bindings[15], (ImageView) bindings[22], (ImageView) bindings[31],
				(ImageView) bindings[35], (ImageView) bindings[42], (ImageView) bindings[33],
				(TextView) bindings[50], (TextView) bindings[3], (TextView) bindings[4],
				(TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
				(TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[19],
				(TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[24],
				(TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27],
				(TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[36],
				(TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39],
				(TextView) bindings[43], (TextView) bindings[45], (TextView) bindings[46],
				(TextView) bindings[47], (TextView) bindings[13], (TextView) bindings[52],
				(TextView) bindings[53], (TextView) bindings[54], (TextView) bindings[55],
				(TextView) bindings[56], (TextView) bindings[57], (TextView) bindings[58],
				(TextView) bindings[16]);
		// Starts with every bit set; invalidateAll() at the end of this constructor replaces it
		// with 128.
		dirtyFlags = -1L;

		// Clears the tag on each mapped view, the root included; setRootTag() then marks the root
		// for this binding.
		sectionIcon1.setTag(null);
		sectionIcon2.setTag(null);
		sectionIcon3.setTag(null);
		sectionIcon4.setTag(null);
		sectionIcon5.setTag(null);
		sectionIcon6.setTag(null);
		sectionIcon7.setTag(null);
		section3Image.setTag(null);
		section5Image1.setTag(null);
		section1Image.setTag(null);
		section6Image.setTag(null);
		expandIcon1.setTag(null);
		expandIcon2.setTag(null);
		expandIcon3.setTag(null);
		expandIcon4.setTag(null);
		expandIcon5.setTag(null);
		expandIcon6.setTag(null);
		expandIcon7.setTag(null);

		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag(null);

		// Slots 44 and 48 are not passed to the superclass, so this class keeps them. executeBindings() toggles
		// both with the section 7 flag.
		labelPrimary = (TextView) bindings[44];
		labelPrimary.setTag(null);
		labelSecondary = (TextView) bindings[48];
		labelSecondary.setTag(null);
		section5Image2.setTag(null);
		section1Text1.setTag(null);
		section1Text2.setTag(null);
		section1Text3.setTag(null);
		section1Text4.setTag(null);
		section1Text5.setTag(null);
		section1Text6.setTag(null);
		section2Text1.setTag(null);
		section3Text1.setTag(null);
		section3Text2.setTag(null);
		section3Text3.setTag(null);
		section4Text1.setTag(null);
		section4Text2.setTag(null);
		section4Text3.setTag(null);
		section4Text4.setTag(null);
		section4Text5.setTag(null);
		section4Text6.setTag(null);
		section4Text7.setTag(null);
		section6Text1.setTag(null);
		section6Text2.setTag(null);
		section6Text3.setTag(null);
		section6Text4.setTag(null);
		section7Text1.setTag(null);
		section7Text2.setTag(null);
		section7Text3.setTag(null);
		section7Text4.setTag(null);
		section2Text2.setTag(null);
		section3Text4.setTag(null);
		// These alias the superclass views optionThree to optionNine, so each pair names the same
		// TextView object.
		sectionLabel1 = optionThree;
		sectionLabel2 = optionFour;
		sectionLabel3 = optionFive;
		sectionLabel4 = optionSix;
		sectionLabel5 = optionSeven;
		sectionLabel6 = optionEight;
		sectionLabel7 = optionNine;

		setRootTag(root);
		// Runs last, after every field is assigned, so the scheduled pass sees all views.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Copies and clears the bits under the lock, so a bit set by another thread after this
		// point stays in the field for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Bit to field: 1 is secondExpanded, 2 is firstExpanded, 4 is fourthExpanded, 8 is
		// fifthExpanded, 16 is thirdExpanded, 32 is seventhExpanded and 64 is sixthExpanded. Bit
		// 128 is the full pass set by invalidateAll().
		Boolean visibility = secondExpanded;
		// Suffix numbers follow this read order, not section numbers: visibility2 is section 1 and
		// visibility5 is section 3.
		Boolean visibility2 = firstExpanded;
		Boolean visibility3 = fourthExpanded;
		Boolean visibility4 = fifthExpanded;
		Boolean visibility5 = thirdExpanded;
		Boolean visibility6 = seventhExpanded;
		Boolean visibility7 = sixthExpanded;

		boolean valueVisibility = false;
		boolean valueVisibility2 = false;
		boolean valueVisibility3 = false;
		boolean valueVisibility4 = false;
		boolean valueVisibility5 = false;
		boolean valueVisibility6 = false;
		boolean valueVisibility7 = false;

		// A default of 0 is used only when its block is skipped, and then the matching apply block
		// below is skipped too, because both test the same mask.
		int drawableResult = 0;
		int visibilityResult = 0;

		int drawableResult2 = 0;
		int visibilityResult2 = 0;
		int visibilityResult3 = 0;

		int drawableResult3 = 0;
		int visibilityResult4 = 0;
		int drawableResult4 = 0;
		int visibilityResult5 = 0;
		int drawableResult5 = 0;
		int visibilityResult6 = 0;
		int drawableResult6 = 0;

		int drawableResult7 = 0;
		int visibilityResult7 = 0;

		// Each section mask is 128 plus that section's bit. A full pass after invalidateAll() leaves flags at
		// 128, so all seven sections are recomputed.
		if ((dirtyFlags & 129L) != 0L) {
			// safeUnbox turns a null Boolean into false, so an unset section is treated as
			// collapsed.
			valueVisibility = safeUnbox(visibility);

			if ((dirtyFlags & 129L) != 0L) {
				dirtyFlags |= valueVisibility ? 532480L : 266240L;
			}

			// Expanded gives visibility 0 (View.VISIBLE) and collapsed gives 8 (View.GONE), so
			// collapsed rows take no space. For example, secondExpanded false yields
			// drawableResult 2131231782 and visibility 8 for both section 2 texts.
			if (valueVisibility) {
				drawableResult = 2131231627;
				visibilityResult = 0;
			} else {
				drawableResult = 2131231782;
				visibilityResult = 8;
			}
		}

		// Section 1 reads firstExpanded. For example, with firstExpanded true and dirtyFlags 2, 2
		// & 130 is nonzero, which gives drawableResult2 2131231627 and visibility 0 for every
		// section 1 view.
		if ((dirtyFlags & 130L) != 0L) {
			valueVisibility2 = safeUnbox(visibility2);

			if ((dirtyFlags & 130L) != 0L) {
				dirtyFlags |= valueVisibility2 ? 10737418240L : 5368709120L;
			}

			if (valueVisibility2) {
				drawableResult2 = 2131231627;
				visibilityResult2 = 0;
			} else {
				drawableResult2 = 2131231782;
				visibilityResult2 = 8;
			}
		}

		// Section 4 reads fourthExpanded and fills the locals ending in 3.
		if ((dirtyFlags & 132L) != 0L) {
			valueVisibility3 = safeUnbox(visibility3);

			if ((dirtyFlags & 132L) != 0L) {
				dirtyFlags |= valueVisibility3 ? 33554944L : 16777472L;
			}

			if (valueVisibility3) {
				drawableResult3 = 2131231627;
				visibilityResult3 = 0;
			} else {
				drawableResult3 = 2131231782;
				visibilityResult3 = 8;
			}
		}

		if ((dirtyFlags & 136L) != 0L) {
			valueVisibility4 = safeUnbox(visibility4);

			if ((dirtyFlags & 136L) != 0L) {
				dirtyFlags |= valueVisibility4 ? 34368126976L : 17184063488L;
			}

			if (valueVisibility4) {
				drawableResult4 = 2131231627;
				visibilityResult4 = 0;
			} else {
				drawableResult4 = 2131231782;
				visibilityResult4 = 8;
			}
		}

		if ((dirtyFlags & 144L) != 0L) {
			valueVisibility5 = safeUnbox(visibility5);

			if ((dirtyFlags & 144L) != 0L) {
				dirtyFlags |= valueVisibility5 ? 536872960L : 268436480L;
			}

			if (valueVisibility5) {
				drawableResult5 = 2131231627;
				visibilityResult5 = 0;
			} else {
				drawableResult5 = 2131231782;
				visibilityResult5 = 8;
			}
		}

		if ((dirtyFlags & 160L) != 0L) {
			valueVisibility6 = safeUnbox(visibility6);

			if ((dirtyFlags & 160L) != 0L) {
				dirtyFlags |= valueVisibility6 ? 163840L : 81920L;
			}

			if (valueVisibility6) {
				drawableResult6 = 2131231627;
				visibilityResult6 = 0;
			} else {
				drawableResult6 = 2131231782;
				visibilityResult6 = 8;
			}
		}

		if ((dirtyFlags & 192L) != 0L) {
			valueVisibility7 = safeUnbox(visibility7);

			if ((dirtyFlags & 192L) != 0L) {
				dirtyFlags |= valueVisibility7 ? 136314880L : 68157440L;
			}

			if (valueVisibility7) {
				drawableResult7 = 2131231627;
				visibilityResult7 = 0;
			} else {
				drawableResult7 = 2131231782;
				visibilityResult7 = 8;
			}
		}

		// The icon is marked selected when expanded, the arrow drawable is swapped, and the image
		// plus six texts share one visibility.
		if ((dirtyFlags & 130L) != 0L) {
			adapters.BindingAdapters.setSelected(sectionIcon1, valueVisibility2);
			section1Image.setVisibility(visibilityResult2);
			adapters.BindingAdapters.setImageRes(expandIcon1, drawableResult2);
			section1Text1.setVisibility(visibilityResult2);
			section1Text2.setVisibility(visibilityResult2);
			section1Text3.setVisibility(visibilityResult2);
			section1Text4.setVisibility(visibilityResult2);
			section1Text5.setVisibility(visibilityResult2);
			section1Text6.setVisibility(visibilityResult2);
		}

		// Runs only on the full pass. It ties each section's icon, arrow and title together for
		// the press effect and loads the fixed images; sections 3, 1 and 6 share one drawable, and
		// section5Image2 uses another.
		if ((dirtyFlags & 128L) != 0L) {
			adapters.BindingAdapters.addPressEffect(sectionIcon1, expandIcon1, sectionLabel1, 0);
			adapters.BindingAdapters.addPressEffect(sectionIcon2, expandIcon2, sectionLabel2, 0);
			adapters.BindingAdapters.addPressEffect(sectionIcon3, expandIcon3, sectionLabel3, 0);
			adapters.BindingAdapters.addPressEffect(sectionIcon4, expandIcon4, sectionLabel4, 0);
			adapters.BindingAdapters.addPressEffect(sectionIcon5, expandIcon5, sectionLabel5, 0);
			adapters.BindingAdapters.addPressEffect(sectionIcon6, expandIcon6, sectionLabel6, 0);
			adapters.BindingAdapters.addPressEffect(sectionIcon7, expandIcon7, sectionLabel7, 0);
			adapters.BindingAdapters.loadImage(section3Image, 2131231468);
			adapters.BindingAdapters.loadImage(section1Image, 2131231468);
			adapters.BindingAdapters.loadImage(section6Image, 2131231468);
			adapters.BindingAdapters.loadImage(section5Image2, 2131232212);
		}

		// Section 2 has no image; only its icon, arrow and two texts follow secondExpanded.
		if ((dirtyFlags & 129L) != 0L) {
			adapters.BindingAdapters.setSelected(sectionIcon2, valueVisibility);
			adapters.BindingAdapters.setImageRes(expandIcon2, drawableResult);
			section2Text1.setVisibility(visibilityResult);
			section2Text2.setVisibility(visibilityResult);
		}

		// Section 3 follows thirdExpanded through the results ending in 5.
		if ((dirtyFlags & 144L) != 0L) {
			adapters.BindingAdapters.setSelected(sectionIcon3, valueVisibility5);
			section3Image.setVisibility(visibilityResult5);
			adapters.BindingAdapters.setImageRes(expandIcon3, drawableResult5);
			section3Text1.setVisibility(visibilityResult5);
			section3Text2.setVisibility(visibilityResult5);
			section3Text3.setVisibility(visibilityResult5);
			section3Text4.setVisibility(visibilityResult5);
		}

		// Section 4 follows fourthExpanded through the results ending in 3; it has no image and
		// seven texts.
		if ((dirtyFlags & 132L) != 0L) {
			adapters.BindingAdapters.setSelected(sectionIcon4, valueVisibility3);
			adapters.BindingAdapters.setImageRes(expandIcon4, drawableResult3);
			section4Text1.setVisibility(visibilityResult3);
			section4Text2.setVisibility(visibilityResult3);
			section4Text3.setVisibility(visibilityResult3);
			section4Text4.setVisibility(visibilityResult3);
			section4Text5.setVisibility(visibilityResult3);
			section4Text6.setVisibility(visibilityResult3);
			section4Text7.setVisibility(visibilityResult3);
		}

		// Section 5 toggles two images and no texts.
		if ((dirtyFlags & 136L) != 0L) {
			adapters.BindingAdapters.setSelected(sectionIcon5, valueVisibility4);
			section5Image1.setVisibility(visibilityResult4);
			adapters.BindingAdapters.setImageRes(expandIcon5, drawableResult4);
			section5Image2.setVisibility(visibilityResult4);
		}

		// Section 6 uses the results of sixthExpanded, held in visibilityResult7 and
		// drawableResult7 (mask 192).
		if ((dirtyFlags & 192L) != 0L) {
			adapters.BindingAdapters.setSelected(sectionIcon6, valueVisibility7);
			section6Image.setVisibility(visibilityResult7);
			adapters.BindingAdapters.setImageRes(expandIcon6, drawableResult7);
			section6Text1.setVisibility(visibilityResult7);
			section6Text2.setVisibility(visibilityResult7);
			section6Text3.setVisibility(visibilityResult7);
			section6Text4.setVisibility(visibilityResult7);
		}

		// Section 7 uses visibilityResult6 and drawableResult6, which come from seventhExpanded
		// (mask 160), not from sixthExpanded.
		if ((dirtyFlags & 160L) != 0L) {
			adapters.BindingAdapters.setSelected(sectionIcon7, valueVisibility6);
			adapters.BindingAdapters.setImageRes(expandIcon7, drawableResult6);
			labelPrimary.setVisibility(visibilityResult6);
			labelSecondary.setVisibility(visibilityResult6);
			section7Text1.setVisibility(visibilityResult6);
			section7Text2.setVisibility(visibilityResult6);
			section7Text3.setVisibility(visibilityResult6);
			section7Text4.setVisibility(visibilityResult6);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns 128 rather than OR-ing it in, which drops the per-section bits, since every
			// section mask includes 128 and the full pass recomputes them all.
			this.dirtyFlags = 128L;
		}

		// Called outside the lock, so the rebind request is not made while the lock is held.
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Accepts no layout variables, so every id returns false; the expanded flags are read
		// straight from the inherited fields.
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false for every field, so expanded flags are not observed through here. New
		// values take effect on the next executeBindings().
		return false;
	}

	static {
		// Each entry pairs a layout view id with a slot; a repeated id would overwrite the earlier
		// slot.
		VIEW_ID_MAP.put(2131362674, 49);
		VIEW_ID_MAP.put(2131363467, 50);
		VIEW_ID_MAP.put(2131362698, 51);
		VIEW_ID_MAP.put(2131363624, 52);
		VIEW_ID_MAP.put(2131363625, 53);
		VIEW_ID_MAP.put(2131363626, 54);
		VIEW_ID_MAP.put(2131363627, 55);
		VIEW_ID_MAP.put(2131363628, 56);
		VIEW_ID_MAP.put(2131363629, 57);
		VIEW_ID_MAP.put(2131363630, 58);
	}

	/**
	 * Inflates without a parent, so the layout is created detached.
	 */
	public static ControlPanelBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ControlPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated detached and added by hand so bind() always gets the layout's own root; parent
		// must be non-null when attachToParent is true.
		View view = inflater.inflate(R.layout.bottom_sheet_faq_ss, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static ControlPanelBinding bind(View view) {
		// Each call builds a new binding, which re-maps the views and schedules a full pass.
		return new ControlPanelBinding(view);
	}
}
