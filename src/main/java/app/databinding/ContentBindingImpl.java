/*
 * Finds the cast page's views by id and keeps one dirty-flag word that drives the ad container's
 * visibility. setAdEnabled stores the value, sets bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the bits under the lock. If either bit is set, it
 * shows the container for true and hides it for false or null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import com.zalvevel.remotecontrol.tv.R;

/**
 * Binds fragment_cast_tier3, the cast page: every view is found by id (slots 1 to 18), and
 * adEnabled shows or hides the ad container.
 */
public final class ContentBindingImpl extends ContentBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.photoOne, 1);
        sViewsWithIds.put(R.id.photoTwo, 2);
        sViewsWithIds.put(R.id.photoThree, 3);
        sViewsWithIds.put(R.id.photoFour, 4);
        sViewsWithIds.put(R.id.photoFive, 5);
        sViewsWithIds.put(R.id.photoSix, 6);
        sViewsWithIds.put(R.id.photoSeven, 7);
        sViewsWithIds.put(R.id.photoEight, 8);
        sViewsWithIds.put(R.id.photoNine, 9);
        sViewsWithIds.put(R.id.photoTen, 10);
        sViewsWithIds.put(R.id.templateView, 11);
        sViewsWithIds.put(R.id.headlineText, 12);
        sViewsWithIds.put(R.id.bodyText, 13);
        sViewsWithIds.put(R.id.callToActionText, 14);
        sViewsWithIds.put(R.id.iconImage, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
        sViewsWithIds.put(R.id.btnMirror, 18);
    }

    public ContentBindingImpl(View root) {
        // 19 slots: the root plus the 18 ids in the table.
        this(root, mapBindings(null, root, 19, null, sViewsWithIds));
    }

    private ContentBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10],
                (TemplateView) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
                (TextView) bindings[14], (ImageView) bindings[15], (View) bindings[16], (TextView) bindings[17],
                (View) bindings[18]);
        setRootTag(root);
        // Queues the first bind with adEnabled still null, so the container starts out GONE until
        // adEnabled is set to true.
        invalidateAll();
    }

    @Override
    public void setAdEnabled(Boolean adEnabled) {
        this.mAdEnabled = adEnabled;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending full rebind (2) is kept.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the same lock as the read, so a flag set after this
            // point triggers another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0L && adContainer != null) {
            // safeUnbox turns null into false, so null and false both give GONE; only TRUE gives
            // VISIBLE.
            adContainer.setVisibility(safeUnbox(mAdEnabled) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are handled, so adEnabled can be set only through its setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
