/*
 * Holds four mapped views for EditBinding but never writes them. The constructor maps six slots,
 * passes four views to the base, clears the root's tag and calls invalidateAll().
 * hasPendingBindings() then reports true until the next executeBindings() resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound expressions: executeBindings() clears the flags and writes no view.
 */
public final class InputFieldBinding2 extends app.databinding.EditBinding {

    /**
     * Five ids take slots 1 to 5 of a 6-slot array. The constructor casts slot 0 to the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {viewIdToIndex.put(R.id.tvLabel, 1);viewIdToIndex.put(R.id.txpass, 2);viewIdToIndex.put(R.id.editText, 3);
        viewIdToIndex.put(R.id.clEt, 4);viewIdToIndex.put(R.id.isShowPass, 5);}



    /**
     * Starts at -1, so hasPendingBindings() is true even before invalidateAll() narrows the value
     * to 1.
     */
    public long dirtyFlags = -1L;


    public InputFieldBinding2(View bindView) {
        this(bindView, mapBindings(null, bindView, 6, null, viewIdToIndex));}



    private InputFieldBinding2(View cr, Object[] objs) {
        // Follows EditBinding's parameter order, so the slots go in as 4, 5, 3, 2 rather than in
        // sequence.
        super(null, cr
                
                    , (TextView) objs[4]
                    , (TextView) objs[5]
                    , (EditText) objs[3]
                    , (ImageView) objs[2]
                    );
        ConstraintLayout base = (ConstraintLayout) objs[0];
        // Clears the root's tag before setRootTag links this binding to the root.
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
        // Bit 1 is the only flag. hasPendingBindings() reports it until executeBindings() clears it.
        synchronized (this) {dirtyFlags = 1L;}


        requestRebind();}



    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable id and stores nothing.
        return false;
    }

    @Override
    public final boolean onFieldChange(int a, @Nullable Object c, int b) {
        return false;}}
