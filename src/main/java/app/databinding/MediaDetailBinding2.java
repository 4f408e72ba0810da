/*
 * Drives a bottom sheet of five collapsible sections from five Boolean fields. Each setter stores
 * its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings() then takes and
 * clears the bits and, for each flagged section, works out an arrow image id, a selected state and
 * a row visibility, applying them to that section's option view, arrow and rows. A full refresh
 * (bit 0x20, set by invalidateAll()) recomputes all five and also installs press effects and
 * divider images that do not change afterwards, and bind(), the usual entry, maps 41 view slots,
 * tags the root and forces that refresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Five collapsible sections, each driven by its own Boolean expanded field (firstExpanded to
 * fifthExpanded, set through setFirstExpanded to setFifthExpanded). Dirty bits: 0x1 is
 * section four, 0x2 section five, 0x4 section three, 0x8 section two, 0x10 section one, and 0x20
 * is a full refresh.
 */
public final class MediaDetailBinding2 extends BaseMediaBinding {

    /**
     * Slots 32 to 40 are looked up by these ids. bind() asks mapBindings for 41 slots so that slot
     * 40 fits, and the other slots are located by mapBindings without this table.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guide_bottom, 32);
        viewIds.put(R.id.guide_end, 33);
        viewIds.put(R.id.guide_top, 34);
        viewIds.put(R.id.guideline2, 35);
        viewIds.put(R.id.text_height, 36);
        viewIds.put(R.id.textview_height, 37);
        viewIds.put(R.id.text_frame_rate, 38);
        viewIds.put(R.id.textview_frame_rate, 39);
        viewIds.put(R.id.text_media_type, 40);
    }

    /**
     * Starts at 0, so executeBindings() applies nothing until some bit is set, for example by invalidateAll().
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        long dirty;
        // Taking and clearing the bits under the lock means that a setter called during this pass
        // leaves its bit for the next pass rather than having it wiped.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The local names do not match the sections. isVideo holds fourthExpanded, hasDuration
        // holds fifthExpanded, hasSize holds thirdExpanded, hasBitrate holds secondExpanded, and
        // hasAudioExtension holds firstExpanded.
        Boolean isVideo = this.fourthExpanded;
        Boolean hasDuration = this.fifthExpanded;
        Boolean hasSize = this.thirdExpanded;
        Boolean hasBitrate = this.secondExpanded;
        Boolean hasAudioExtension = this.firstExpanded;
        // Section four runs on its own bit 0x1 or on a full refresh. Example: fourthExpanded true
        // gives the first of the two arrow resources and visibility 0 (VISIBLE); false or null
        // gives the second arrow and 8 (GONE).
        long bit0 = dirty & 0x21L;
        // The defaults 0 and false are never written to views, because each apply block below
        // tests exactly the mask that guards its own computation.
        int imageTagVideo = 0;
        int durationIcon = 0;
        boolean isVideoChecked = false;
        if (bit0 != 0L) {
            isVideoChecked = safeUnbox(isVideo);
            if (bit0 != 0L) {
                dirty |= isVideoChecked ? 10240L : 5120L;
            }
            imageTagVideo = isVideoChecked ? 2131231627 : 2131231782;
            durationIcon = isVideoChecked ? 0 : 8;
        }
        // Section five follows the same pattern on bit 0x2; its single row is the only view it
        // hides.
        long bit1 = dirty & 0x22L;
        boolean hasDurationChecked = false;
        int durationColor = 0;
        int textColorPrimary = 0;
        if (bit1 != 0L) {
            hasDurationChecked = safeUnbox(hasDuration);
            if (bit1 != 0L) {
                dirty |= hasDurationChecked ? 33554944L : 16777472L;
            }
            durationColor = hasDurationChecked ? 2131231627 : 2131231782;
            textColorPrimary = hasDurationChecked ? 0 : 8;
        }
        // Section three works on bit 0x4 and hides four rows plus sectionThreeDivider.
        long bit2 = dirty & 0x24L;
        boolean hasSizeChecked = false;
        int sizeIcon = 0;
        int sizeVisibility = 0;
        if (bit2 != 0L) {
            hasSizeChecked = safeUnbox(hasSize);
            if (bit2 != 0L) {
                dirty |= hasSizeChecked ? 163840L : 81920L;
            }
            sizeIcon = hasSizeChecked ? 2131231627 : 2131231782;
            sizeVisibility = hasSizeChecked ? 0 : 8;
        }
        // Section two works on bit 0x8 and hides six rows.
        long bit3 = dirty & 0x28L;
        boolean hasBitrateChecked = false;
        int bitrateVisibility = 0;
        int bitrateIcon = 0;
        if (bit3 != 0L) {
            hasBitrateChecked = safeUnbox(hasBitrate);
            if (bit3 != 0L) {
                dirty |= hasBitrateChecked ? 524416L : 262208L;
            }
            bitrateVisibility = hasBitrateChecked ? 0 : 8;
            bitrateIcon = hasBitrateChecked ? 2131231627 : 2131231782;
        }
        // Section one works on bit 0x10 and hides six rows plus sectionOneDivider.
        long bit4 = dirty & 0x30L;
        boolean hasAudioChecked = false;
        int audioVisibility = 0;
        int audioIcon = 0;
        if (bit4 != 0L) {
            hasAudioChecked = safeUnbox(hasAudioExtension);
            if (bit4 != 0L) {
                dirty |= hasAudioChecked ? 10485760L : 5242880L;
            }
            audioIcon = hasAudioChecked ? 2131231627 : 2131231782;
            audioVisibility = hasAudioChecked ? 0 : 8;
        }
        // Applies section one through its option view, optionThree. For example,
        // setFirstExpanded(true) marks optionThree selected and shows all six rows and the
        // divider.
        if ((dirty & 0x30L) != 0L) {
            adapters.BindingAdapters.setSelected(this.optionThree, hasAudioChecked);
            this.sectionOneDivider.setVisibility(audioVisibility);
            adapters.BindingAdapters.setImageRes(this.sectionOneArrow, audioIcon);
            this.sectionOneRow1.setVisibility(audioVisibility);
            this.sectionOneRow2.setVisibility(audioVisibility);
            this.sectionOneRow3.setVisibility(audioVisibility);
            this.sectionOneRow4.setVisibility(audioVisibility);
            this.sectionOneRow5.setVisibility(audioVisibility);
            this.sectionOneRow6.setVisibility(audioVisibility);
        }
        // Only a full refresh runs this block. The press effects pair each option view with its
        // section's arrow and title, and the two dividers get a fixed image; none of these depend
        // on a field.
        if ((0x20L & dirty) != 0L) {
            adapters.BindingAdapters.addPressEffect(this.optionThree, this.sectionOneArrow, this.sectionOneTitle, 0);
            adapters.BindingAdapters.addPressEffect(this.optionFour, this.sectionTwoArrow, this.sectionTwoTitle, 0);
            adapters.BindingAdapters.addPressEffect(this.optionFive, this.sectionThreeArrow, this.sectionThreeTitle, 0);
            adapters.BindingAdapters.addPressEffect(this.optionSix, this.sectionFourArrow, this.sectionFourTitle, 0);
            adapters.BindingAdapters.addPressEffect(this.optionSeven, this.sectionFiveArrow, this.sectionFiveTitle, 0);
            adapters.BindingAdapters.loadImage(this.sectionOneDivider, 2131231469);
            adapters.BindingAdapters.loadImage(this.sectionThreeDivider, 2131231469);
        }
        // Section two uses optionFour and has no divider.
        if ((dirty & 0x28L) != 0L) {
            adapters.BindingAdapters.setSelected(this.optionFour, hasBitrateChecked);
            adapters.BindingAdapters.setImageRes(this.sectionTwoArrow, bitrateIcon);
            this.sectionTwoRow1.setVisibility(bitrateVisibility);
            this.sectionTwoRow2.setVisibility(bitrateVisibility);
            this.sectionTwoRow3.setVisibility(bitrateVisibility);
            this.sectionTwoRow4.setVisibility(bitrateVisibility);
            this.sectionTwoRow5.setVisibility(bitrateVisibility);
            this.sectionTwoRow6.setVisibility(bitrateVisibility);
        }
        // Section three uses optionFive and also hides or shows sectionThreeDivider.
        if ((dirty & 0x24L) != 0L) {
            adapters.BindingAdapters.setSelected(this.optionFive, hasSizeChecked);
            this.sectionThreeDivider.setVisibility(sizeVisibility);
            adapters.BindingAdapters.setImageRes(this.sectionThreeArrow, sizeIcon);
            this.sectionThreeRow1.setVisibility(sizeVisibility);
            this.sectionThreeRow2.setVisibility(sizeVisibility);
            this.sectionThreeRow3.setVisibility(sizeVisibility);
            this.sectionThreeRow4.setVisibility(sizeVisibility);
        }
        // Section four uses optionSix and two rows.
        if ((0x21L & dirty) != 0L) {
            adapters.BindingAdapters.setSelected(this.optionSix, isVideoChecked);
            adapters.BindingAdapters.setImageRes(this.sectionFourArrow, imageTagVideo);
            this.sectionFourRow1.setVisibility(durationIcon);
            this.sectionFourRow2.setVisibility(durationIcon);
        }
        // Section five uses optionSeven and one row.
        if ((dirty & 0x22L) != 0L) {
            adapters.BindingAdapters.setSelected(this.optionSeven, hasDurationChecked);
            adapters.BindingAdapters.setImageRes(this.sectionFiveArrow, durationColor);
            this.sectionFiveRow1.setVisibility(textColorPrimary);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending while any section bit or the full-refresh bit is still set.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, and the masks 0x21, 0x22, 0x24, 0x28 and 0x30 all contain it, so every
            // section is recomputed along with the fixed setup. The method assigns rather than
            // ORs, but 0x20 already covers the work of every other bit.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object value, int fieldId) {
        return false;
    }

    // Each setter marks its section's bit (first 0x10, second 0x8, third 0x4, fourth 0x1,
    // fifth 0x2) and schedules a rebind.
    public void setFirstExpanded(Boolean expanded) {
        this.firstExpanded = expanded;
        markDirty(0x10L);
    }

    public void setSecondExpanded(Boolean expanded) {
        this.secondExpanded = expanded;
        markDirty(0x8L);
    }

    public void setThirdExpanded(Boolean expanded) {
        this.thirdExpanded = expanded;
        markDirty(0x4L);
    }

    public void setFourthExpanded(Boolean expanded) {
        this.fourthExpanded = expanded;
        markDirty(0x1L);
    }

    public void setFifthExpanded(Boolean expanded) {
        this.fifthExpanded = expanded;
        markDirty(0x2L);
    }

    /**
     * ORs rather than assigns, so bits from several setters called before one pass add up. For
     * example, setFirstExpanded then setFifthExpanded gives 0x10 | 0x2 = 0x12, and both sections
     * apply in one pass; requestRebind() runs outside the lock.
     */
    private void markDirty(long bit) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        requestRebind();
    }

    public MediaDetailBinding2(DataBindingComponent bindingComponent, View view, ImageView sectionOneHeader,
            ImageView sectionTwoHeader, ImageView sectionThreeHeader, ImageView sectionFourHeader,
            ImageView sectionFiveHeader, ImageView sectionOneDivider, ImageView sectionThreeDivider,
            ImageView extraImageOne, ImageView extraImageTwo, ImageView sectionOneArrow, ImageView sectionTwoArrow,
            ImageView sectionThreeArrow, ImageView sectionFourArrow, ImageView sectionFiveArrow,
            TextView sectionOneRow1, TextView sectionOneRow2, TextView sectionOneRow3, TextView sectionOneRow4,
            TextView sectionOneRow5, TextView sectionOneRow6, TextView sectionTwoRow1, TextView sectionThreeRow1,
            TextView sectionThreeRow2, TextView sectionTwoRow2, TextView sectionTwoRow3, TextView sectionTwoRow4,
            TextView sectionTwoRow5, TextView sectionTwoRow6, TextView sectionThreeRow3, TextView sectionFourRow1,
            TextView sectionFourRow2, TextView sectionFiveRow1, TextView sectionThreeRow4, TextView sectionOneTitle,
            TextView sectionTwoTitle, TextView sectionThreeTitle, TextView sectionFourTitle,
            TextView sectionFiveTitle) {
        // Only stores the views; bind() supplies the root tag and the first full refresh.
        super(bindingComponent, view, sectionOneHeader, sectionTwoHeader, sectionThreeHeader, sectionFourHeader,
                sectionFiveHeader, sectionOneDivider, sectionThreeDivider, extraImageOne, extraImageTwo,
                sectionOneArrow, sectionTwoArrow, sectionThreeArrow, sectionFourArrow, sectionFiveArrow,
                sectionOneRow1, sectionOneRow2, sectionOneRow3, sectionOneRow4, sectionOneRow5, sectionOneRow6,
                sectionTwoRow1, sectionThreeRow1, sectionThreeRow2, sectionTwoRow2, sectionTwoRow3, sectionTwoRow4,
                sectionTwoRow5, sectionTwoRow6, sectionThreeRow3, sectionFourRow1, sectionFourRow2, sectionFiveRow1,
                sectionThreeRow4, sectionOneTitle, sectionTwoTitle, sectionThreeTitle, sectionFourTitle,
                sectionFiveTitle);
    }

    public static MediaDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached so that the parent can supply layout params; the parent must be non-null
     * whenever attachToParent is true.
     */
    public static MediaDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_faq_sony, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MediaDetailBinding2 bind(View view) {
        // The 41 slots do not follow parameter order: sectionOneHeader comes from slot 1,
        // sectionTwoHeader from slot 10, and the five titles from the id-mapped slots 36 to 40. A
        // change to the layout therefore means checking each index here again.
        Object[] bindings = mapBindings(null, view, 41, null, MediaDetailBinding2.viewIds);
        MediaDetailBinding2 binding = new MediaDetailBinding2(null, view, (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[18], (ImageView) bindings[25], (ImageView) bindings[29], (ImageView) bindings[6], (ImageView) bindings[21], (ImageView) bindings[32], (ImageView) bindings[34], (ImageView) bindings[2], (ImageView) bindings[11], (ImageView) bindings[19], (ImageView) bindings[26], (ImageView) bindings[30], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[23], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[31], (TextView) bindings[24], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[40]);
        binding.setRootTag(view);
        // Forces the full refresh, so a freshly bound sheet shows each section according to its
        // field, with null treated as collapsed.
        binding.invalidateAll();
        return binding;
    }
}
