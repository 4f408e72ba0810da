package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.R;

/**
 * Binding with no bound expressions: f() clears the flags and writes no view.
 */
public final class InputFieldBinding2 extends app.databinding.EditBinding {

    /**
     * Slots 1 to 5 come from this map. The 6 passed below is one past slot 5.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {viewIdToIndex.put(R.id.tvLabel, 1);viewIdToIndex.put(R.id.txpass, 2);viewIdToIndex.put(R.id.editText, 3);
        viewIdToIndex.put(R.id.clEt, 4);viewIdToIndex.put(R.id.isShowPass, 5);}



    public long dirtyFlags = -1L;


    public InputFieldBinding2(View bindView) {
        this(bindView, P0.r_2.q(bindView, 6, null, viewIdToIndex));}



    /**
     * The four casts must follow the superclass parameter order, or views land in the wrong fields
     * or the cast throws.
     */
    private InputFieldBinding2(View cr, Object[] objs) {
        super(null, cr
                
                    , (TextView) objs[4]
                    , (TextView) objs[5]
                    , (EditText) objs[3]
                    , (ImageView) objs[2]
                    );
        ConstraintLayout base = (ConstraintLayout) objs[0];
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
        // Bit 1 is the only flag. m() reports it until f() clears it.
        synchronized (this) {dirtyFlags = 1L;}


        t();}



    @Override
    public final boolean r(int a, int b, @Nullable Object c) {
        return false;}}
