package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import com.zalvevel.remotecontrol.tv.R;

/**
 * Binding with one mapped view and no expressions: f() clears the flags without touching views.
 */
public final class NativeAdBinding extends app.databinding.AdBinding {

    /**
     * Slot 1 holds the ad template. The 2 passed below is one past that slot.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {viewIdToIndex.put(R.id.nativeAd, 1);}



    public long dirtyFlags = -1L;


    public NativeAdBinding(View bindView) {
        this(bindView, P0.r_2.q(bindView, 2, null, viewIdToIndex));}



    private NativeAdBinding(View cr, Object[] objs) {
        super(null, cr
                
                    , (TemplateView) objs[1]
                    );
        // Slot 0 must be a RelativeLayout, or this cast throws.
        RelativeLayout base = (RelativeLayout) objs[0];
        base.setTag((null));
        x(cr);
        o();}



    @Override
    public final void f() {
        synchronized (this) {this.dirtyFlags = 0L;}}



    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;}


            return false;}}



    @Override
    public final void o() {
        synchronized (this) {dirtyFlags = 1L;}


        t();}



    @Override
    public final boolean r(int a, int b, @Nullable Object c) {
        return false;}}
