/*
 * Holds a RelativeLayout root and one TemplateView found by the nativeAd id, passing the
 * TemplateView to AdBinding. The constructor maps the two slots, clears the root's tag, links the
 * binding and calls invalidateAll(), which sets bit 1 and requests a rebind. hasPendingBindings()
 * reports true until executeBindings() resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with one mapped view and no expressions: executeBindings() clears the flags without touching views.
 */
public final class NativeAdBinding extends app.databinding.AdBinding {

    /**
     * The nativeAd id fills slot 1 of a 2-slot array. Slot 0 is cast to the root RelativeLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {viewIdToIndex.put(R.id.nativeAd, 1);}



    /**
     * Starts at -1, so hasPendingBindings() is true before invalidateAll() narrows the value to 1.
     */
    public long dirtyFlags = -1L;


    public NativeAdBinding(View bindView) {
        this(bindView, mapBindings(null, bindView, 2, null, viewIdToIndex));}



    private NativeAdBinding(View cr, Object[] objs) {
        super(null, cr
                
                    , (TemplateView) objs[1]
                    );
        RelativeLayout base = (RelativeLayout) objs[0];
        base.setTag((null));
        setRootTag(cr);
        invalidateAll();}



    @Override
    public final void executeBindings() {
        synchronized (this) {this.dirtyFlags = 0L;}}



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;}


            return false;}}



    @Override
    public final void invalidateAll() {
        synchronized (this) {dirtyFlags = 1L;}


        requestRebind();}



    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int a, @Nullable Object c, int b) {
        return false;}}
