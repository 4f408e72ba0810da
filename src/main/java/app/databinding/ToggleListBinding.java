/*
 * Drives the bottom_sheet_faq_lg layout from five Boolean fields in BaseToggleBinding, each
 * switching one group of views between shown and gone. Each field owns a dirty bit: 0x01 normal,
 * 0x02 zoom, 0x04 medium, 0x08 half screen and 0x10 full screen. All five also share 0x20, which
 * invalidateAll() sets, and a group is rewritten when its own bit or 0x20 is present. A pass with
 * 0x20 also installs press effects and loads one image into three views. setVariable() accepts no
 * id, so callers assign the Booleans directly and then call invalidateAll().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

public final class ToggleListBinding extends app.databinding.BaseToggleBinding {

    /**
     * Nine ids fill slots 37 to 45 of the 46-slot array. The constructor also reads slots 1 to 36,
     * with slot 0 cast to the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {viewIdToIndex.put(R.id.deinterlacing, 37);viewIdToIndex.put(R.id.hdrTitle, 38);
        viewIdToIndex.put(R.id.highGreyLabel, 39);viewIdToIndex.put(R.id.imgConvertHdr, 40);
        viewIdToIndex.put(R.id.tvFullScreen, 41);viewIdToIndex.put(R.id.tvHalfScreen, 42);
        viewIdToIndex.put(R.id.tvMedium, 43);viewIdToIndex.put(R.id.tvNormal, 44);
        viewIdToIndex.put(R.id.tvZoom, 45);}



    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with 0x20.
     */
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 36 and held here rather than in the base class. The 0x20 block loads an
     * image into it and the zoom block sets its visibility.
     */
    public final ImageView previewImage;


    public ToggleListBinding(View bindView) {
        // Uses 46 slots: 0 is the root, 1 to 36 are positional, and 37 to 45 come from
        // viewIdToIndex.
        this(bindView, mapBindings(null, bindView, 46, null, viewIdToIndex));}



    private ToggleListBinding(View cr, Object[] objs) {
        // Follows BaseToggleBinding's parameter order, not slot order: slot 37 comes after slot 26
        // and slots 41 to 45 close the list. Reordering these arguments would silently swap views
        // of the same type.
        super(null, cr
                
                    , (ImageView) objs[1]
                    , (ImageView) objs[10]
                    , (ImageView) objs[18]
                    , (ImageView) objs[23]
                    , (ImageView) objs[30]
                    , (ImageView) objs[6]
                    , (ImageView) objs[26]
                    , (ImageView) objs[37]
                    , (ImageView) objs[39]
                    , (ImageView) objs[2]
                    , (ImageView) objs[11]
                    , (ImageView) objs[19]
                    , (ImageView) objs[24]
                    , (ImageView) objs[31]
                    , (TextView) objs[3]
                    , (TextView) objs[4]
                    , (TextView) objs[5]
                    , (TextView) objs[7]
                    , (TextView) objs[8]
                    , (TextView) objs[9]
                    , (TextView) objs[12]
                    , (TextView) objs[20]
                    , (TextView) objs[21]
                    , (TextView) objs[13]
                    , (TextView) objs[14]
                    , (TextView) objs[15]
                    , (TextView) objs[16]
                    , (TextView) objs[17]
                    , (TextView) objs[22]
                    , (TextView) objs[25]
                    , (TextView) objs[27]
                    , (TextView) objs[28]
                    , (TextView) objs[29]
                    , (TextView) objs[32]
                    , (TextView) objs[33]
                    , (TextView) objs[34]
                    , (TextView) objs[35]
                    , (TextView) objs[41]
                    , (TextView) objs[42]
                    , (TextView) objs[43]
                    , (TextView) objs[44]
                    , (TextView) objs[45]
                    );
        // Clears the tag on each kept view, the root and previewImage before setRootTag links this
        // binding to the root.
        this.toggleForegroundImg.setTag((null));
        this.toggleMapDisable.setTag((null));
        this.toggleSwipe.setTag((null));
        this.toggleAnimation.setTag((null));
        this.toggleShow.setTag((null));
        this.toggleVolumeBoost.setTag((null));
        this.toggleWifi.setTag((null));
        this.txtWifiName.setTag((null));
        this.txtMapDisableDescription.setTag((null));
        this.txtToggleAnimationDescription.setTag((null));
        this.txtToggleShowDescription.setTag((null));
        this.txtVolumeBoostDescription.setTag((null));
        ConstraintLayout base = (ConstraintLayout) objs[0];
        base.setTag((null));
        // previewImage is final and assigned after super() but before invalidateAll(), so it is
        // set before any binding pass reads it.
        previewImage = (ImageView) objs[36];
        previewImage.setTag((null));
        this.txtToggleAnimationTitle.setTag((null));
        this.txtToggleMapDisableTitle.setTag((null));
        this.txtToggleShowTitle.setTag((null));
        this.txtToggleSwipe.setTag((null));
        this.txtToggleSwipeDescription.setTag((null));
        this.txtToggleSwipeTitle.setTag((null));
        this.txtToggleVolumeBoostTitle.setTag((null));
        this.txtToggleWifiDisabled.setTag((null));
        this.txtToggleWifiTitle.setTag((null));
        this.txtWifiManager.setTag((null));
        this.tvDeinterlacingDescription.setTag((null));
        this.tvHdrDescription.setTag((null));
        this.tvHighGreyLevelDescription.setTag((null));
        this.tvPushNotificationTitle.setTag((null));
        this.tvQualityTitle.setTag((null));
        this.tvScreenshot.setTag((null));
        this.tvScreenshotDescription.setTag((null));
        this.tvScreenshotTitle.setTag((null));
        this.tvShowSpeed.setTag((null));
        this.tvShowSpeedDescription.setTag((null));
        this.tvShowSpeedTitle.setTag((null));
        this.tvShowSpeedNote.setTag((null));
        this.tvShowSpeedHint.setTag((null));
        setRootTag(cr);
        // invalidateAll() sets the full-refresh bit, so the first pass writes every section.
        invalidateAll();}



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, then works only on the local copy. Bits set
        // by an invalidateAll() during this pass wait for the next pass.
        synchronized (this) {dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;}



        // Reads the five section fields once. Each one is unboxed only when its section's mask
        // matches.
        Boolean bool = this.isNormalExpanded;
        Boolean bool2 = this.isZoomExpanded;
        Boolean bool3 = this.isMediumExpanded;
        Boolean bool4 = this.isHalfScreenExpanded;
        Boolean bool5 = this.isFullScreenExpanded;

        // Each expanded section shows its rows and swaps the header drawable
        long normalDirty = dirtyFlags & 0x21L;
        boolean normalExpanded;
        int normalDrawable;
        int normalVisibility;
        // Mask 0x21 is the normal bit plus 0x20. After invalidateAll() the flags are 0x20, and
        // 0x20 & 0x21 is non-zero. With isNormalExpanded TRUE the section gets the first drawable
        // id and visibility 0 (View.VISIBLE). With FALSE or null it gets the second id and 8
        // (View.GONE).
        if (normalDirty != 0L) {
            normalExpanded = safeUnbox(bool);
            if (normalDirty != 0L) {
                dirtyFlags |= normalExpanded ? 10240L : 5120L;
            }
            // Every section uses the same pair of drawable ids: the first when its field is true,
            // the second when it is false.
            normalDrawable = normalExpanded ? 2131231627 : 2131231782;
            normalVisibility = normalExpanded ? 0 : 8;
        } else {
            // These defaults apply only when the section is clean. The writes below test the same
            // mask, so these values never reach a view.
            normalExpanded = false;
            normalDrawable = 0;
            normalVisibility = 0;
        }

        // The zoom section uses bit 0x02. The same pattern repeats for medium (0x04), half screen
        // (0x08) and full screen (0x10).
        long zoomDirty = dirtyFlags & 0x22L;
        boolean zoomExpanded;
        int zoomDrawable;
        int zoomVisibility;
        if (zoomDirty != 0L) {
            zoomExpanded = safeUnbox(bool2);
            if (zoomDirty != 0L) {
                dirtyFlags |= zoomExpanded ? 33554944L : 16777472L;
            }
            zoomDrawable = zoomExpanded ? 2131231627 : 2131231782;
            zoomVisibility = zoomExpanded ? 0 : 8;
        } else {
            zoomExpanded = false;
            zoomDrawable = 0;
            zoomVisibility = 0;
        }

        long mediumDirty = dirtyFlags & 0x24L;
        boolean mediumExpanded;
        int mediumDrawable;
        int mediumVisibility;
        if (mediumDirty != 0L) {
            mediumExpanded = safeUnbox(bool3);
            if (mediumDirty != 0L) {
                dirtyFlags |= mediumExpanded ? 163840L : 81920L;
            }
            mediumDrawable = mediumExpanded ? 2131231627 : 2131231782;
            mediumVisibility = mediumExpanded ? 0 : 8;
        } else {
            mediumExpanded = false;
            mediumDrawable = 0;
            mediumVisibility = 0;
        }

        long halfScreenDirty = dirtyFlags & 0x28L;
        boolean halfScreenExpanded;
        int halfScreenDrawable;
        int halfScreenVisibility;
        if (halfScreenDirty != 0L) {
            halfScreenExpanded = safeUnbox(bool4);
            if (halfScreenDirty != 0L) {
                dirtyFlags |= halfScreenExpanded ? 524416L : 262208L;
            }
            halfScreenVisibility = halfScreenExpanded ? 0 : 8;
            halfScreenDrawable = halfScreenExpanded ? 2131231627 : 2131231782;
        } else {
            halfScreenExpanded = false;
            halfScreenVisibility = 0;
            halfScreenDrawable = 0;
        }

        long fullScreenDirty = dirtyFlags & 0x30L;
        boolean fullScreenExpanded;
        int fullScreenDrawable;
        int fullScreenVisibility;
        if (fullScreenDirty != 0L) {
            fullScreenExpanded = safeUnbox(bool5);
            if (fullScreenDirty != 0L) {
                dirtyFlags |= fullScreenExpanded ? 10485760L : 5242880L;
            }
            fullScreenDrawable = fullScreenExpanded ? 2131231627 : 2131231782;
            fullScreenVisibility = fullScreenExpanded ? 0 : 8;
        } else {
            fullScreenExpanded = false;
            fullScreenDrawable = 0;
            fullScreenVisibility = 0;
        }



        // Full-screen writes: the selected state of toggleForegroundImg, the drawable on
        // txtWifiName and the visibility of seven views. The full-screen flag alone decides these
        // values.
        if ((dirtyFlags & 0x30L) != 0L) {
            adapters.BindingAdapters.setSelected(this.toggleForegroundImg, fullScreenExpanded);
            this.toggleVolumeBoost.setVisibility(fullScreenVisibility);
            adapters.BindingAdapters.setImageRes(this.txtWifiName, fullScreenDrawable);
            this.txtToggleAnimationTitle.setVisibility(fullScreenVisibility);
            this.txtToggleMapDisableTitle.setVisibility(fullScreenVisibility);
            this.txtToggleShowTitle.setVisibility(fullScreenVisibility);
            this.txtToggleSwipe.setVisibility(fullScreenVisibility);
            this.txtToggleSwipeDescription.setVisibility(fullScreenVisibility);
            this.txtToggleSwipeTitle.setVisibility(fullScreenVisibility);}


        // Runs only when bit 0x20 is set, which invalidateAll() sets. A single-section change does not repeat
        // these calls.
        if ((dirtyFlags & 0x20L) != 0L) {
            // Each call groups one section's toggle image with its drawable text and one id-mapped
            // text: tvFullScreen, tvHalfScreen, tvMedium, tvNormal and tvZoom. These are the same
            // image and text that the matching section block writes.
            adapters.BindingAdapters.addPressEffect(this.toggleForegroundImg, this.txtWifiName, this.tvFullScreen, 0);
            adapters.BindingAdapters.addPressEffect(this.toggleMapDisable, this.txtMapDisableDescription, this.tvHalfScreen, 0);
            adapters.BindingAdapters.addPressEffect(this.toggleSwipe, this.txtToggleAnimationDescription, this.tvMedium, 0);
            adapters.BindingAdapters.addPressEffect(this.toggleAnimation, this.txtToggleShowDescription, this.tvNormal, 0);
            adapters.BindingAdapters.addPressEffect(this.toggleShow, this.txtVolumeBoostDescription, this.tvZoom, 0);
            // The same drawable id goes to one view each of the full-screen, normal and zoom
            // groups. Their visibility is still set by those section blocks.
            adapters.BindingAdapters.loadImage(this.toggleVolumeBoost, 2131231465);
            adapters.BindingAdapters.loadImage(this.toggleWifi, 2131231465);
            adapters.BindingAdapters.loadImage(this.previewImage, 2131231465);}


        // Half-screen writes: the selected state, the drawable and six text rows. Like every
        // section block, it also runs on a 0x20 pass because its mask contains 0x20.
        if ((dirtyFlags & 0x28L) != 0L) {
            adapters.BindingAdapters.setSelected(this.toggleMapDisable, halfScreenExpanded);
            adapters.BindingAdapters.setImageRes(this.txtMapDisableDescription, halfScreenDrawable);
            this.txtToggleVolumeBoostTitle.setVisibility(halfScreenVisibility);
            this.txtWifiManager.setVisibility(halfScreenVisibility);
            this.tvDeinterlacingDescription.setVisibility(halfScreenVisibility);
            this.tvHdrDescription.setVisibility(halfScreenVisibility);
            this.tvHighGreyLevelDescription.setVisibility(halfScreenVisibility);
            this.tvPushNotificationTitle.setVisibility(halfScreenVisibility);}


        // Medium writes: the selected state, the drawable and three text rows.
        if ((dirtyFlags & 0x24L) != 0L) {
            adapters.BindingAdapters.setSelected(this.toggleSwipe, mediumExpanded);
            adapters.BindingAdapters.setImageRes(this.txtToggleAnimationDescription, mediumDrawable);
            this.txtToggleWifiDisabled.setVisibility(mediumVisibility);
            this.txtToggleWifiTitle.setVisibility(mediumVisibility);
            this.tvQualityTitle.setVisibility(mediumVisibility);}


        // Normal writes: the selected state, the drawable, toggleWifi's visibility and four text
        // rows.
        if ((dirtyFlags & 0x21L) != 0L) {
            adapters.BindingAdapters.setSelected(this.toggleAnimation, normalExpanded);
            this.toggleWifi.setVisibility(normalVisibility);
            adapters.BindingAdapters.setImageRes(this.txtToggleShowDescription, normalDrawable);
            this.tvScreenshot.setVisibility(normalVisibility);
            this.tvScreenshotDescription.setVisibility(normalVisibility);
            this.tvScreenshotTitle.setVisibility(normalVisibility);
            this.tvShowSpeed.setVisibility(normalVisibility);}


        // Zoom writes: the selected state, the drawable, previewImage's visibility and four text
        // rows.
        if ((dirtyFlags & 0x22L) != 0L) {
            adapters.BindingAdapters.setSelected(this.toggleShow, zoomExpanded);
            adapters.BindingAdapters.setImageRes(this.txtVolumeBoostDescription, zoomDrawable);
            this.previewImage.setVisibility(zoomVisibility);
            this.tvShowSpeedDescription.setVisibility(zoomVisibility);
            this.tvShowSpeedTitle.setVisibility(zoomVisibility);
            this.tvShowSpeedNote.setVisibility(zoomVisibility);
            this.tvShowSpeedHint.setVisibility(zoomVisibility);}}



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the -1 start value. The value is zero only after a pass
            // has cleared it and nothing has set a bit since.
            if (dirtyFlags != 0) {
                return true;}


            return false;}}



    @Override
    public final void invalidateAll() {
        // Replaces the flags with 0x20 alone. Every section mask contains 0x20, so the next pass
        // rewrites all five sections and repeats the press-effect and image setup.
        synchronized (this) {dirtyFlags = 32L;}


        requestRebind();}



    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no id. No code in this class sets a single section bit, so a changed Boolean
        // shows only after invalidateAll().
        return false;
    }

    @Override
    public final boolean onFieldChange(int a, @Nullable Object c, int b) {
        return false;}

    public static ToggleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToggleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.bottom_sheet_faq_lg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ToggleListBinding bind(View view) {
        // Builds the binding from whatever view is passed. The view must supply the slot types the
        // constructor casts, or construction fails.
        return new ToggleListBinding(view);
    }
}
