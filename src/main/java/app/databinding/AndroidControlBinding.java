/*
 * Binds the control pad layout by resolving its views, wiring four buttons to id-tagged callbacks
 * and applying isEnabled to button icons. The constructor maps the views, builds the callbacks and
 * calls invalidateAll(), which sets bit 8 and requests a rebind. A later executeBindings() takes
 * and clears dirtyFlags under the lock. When bit 8 is present it attaches the listeners, and when
 * bit 1 or 8 is present it applies isEnabled. onClick(int) switches on the same ids the
 * ClickListener objects are built with and forwards each one to the fragment field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import callback.ClickListener;

import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the Android control pad. Four buttons send key presses to the fragment through
 * ClickListener ids, and isEnabled drives three button icons.
 */
public final class AndroidControlBinding extends app.databinding.ControlSamsungBinding implements ClickHandler {

    /**
     * Puts two view ids at slots 6 and 7 of the 8-slot array that mapBindings fills. The
     * constructor casts slot 0 to the root ConstraintLayout and reads slots 1 to 5 as buttons.
     */
    public static final SparseIntArray viewFlag2 = new SparseIntArray();
    static {viewFlag2.put(R.id.backButton_3, 6);viewFlag2.put(R.id.btnSoundSettings, 7);}



    /**
     * Starts with every bit set, and the constructor's invalidateAll() narrows it to 8.
     * hasPendingBindings() stays true while any bit remains.
     */
    public long dirtyFlags = -1L;
    public final ClickListener backCallback;
    public final ClickListener homeCallback;
    public final ClickListener deleteCallback;
    public final ClickListener menuCallback;


    public AndroidControlBinding(View bindView) {
        // Allocates 8 slots and passes the filled array to the private constructor.
        this(bindView, mapBindings(null, bindView, 8, null, viewFlag2));}



    private AndroidControlBinding(View cr, Object[] objs) {
        // Slots go in the base class's parameter order, not slot order: slot 7 becomes
        // bigControlAndroid and slot 6 becomes muteButton. Views of the same type would swap
        // silently if this list were reordered.
        super(null, cr
                
                    , (ControlSamSung) objs[7]
                    , (CircleButton) objs[5]
                    , (CircleButton) objs[3]
                    , (CircleButton) objs[2]
                    , (CircleButton) objs[4]
                    , (CircleButton) objs[1]
                    , (CircleButton) objs[6]
                    );
        // Clears the tag on each kept view and on the root. setRootTag then links this binding to
        // the root view.
        this.backButton.setTag((null));
        this.deleteButton.setTag((null));
        this.homeButton.setTag((null));
        this.volumeUpButton.setTag((null));
        this.menuButton.setTag((null));
        ConstraintLayout base = (ConstraintLayout) objs[0];
        base.setTag((null));
        setRootTag(cr);

        // Each id must match a case in handleClick: 1 menu, 2 home, 3 delete, 4 back. The
        // callbacks are created before invalidateAll(), which sets the bit that attaches them.
        this.backCallback = new ClickListener(this, 4);
        this.homeCallback = new ClickListener(this, 2);
        this.deleteCallback = new ClickListener(this, 3);
        this.menuCallback = new ClickListener(this, 1);
        invalidateAll();}



    // Forwards a button click to the fragment as a remote key press
    @Override
    public final void onClick(int id) {
        // Any other id matches no case and does nothing. Each case reads the fragment field once
        // and drops the click while it is null.
        switch(id) {
            case 1: {
                BaseControlAndroidFragment fragment = this.fragment;
                // All four cases send SHORT presses, and the two boolean flags differ per key:
                // menu passes true, false, home and back pass false, true, and delete passes true,
                // true.
                if (fragment != null) {fragment.handle(Remotemessage.RemoteKeyCode.KEYCODE_MENU, true, false, Remotemessage.RemoteDirection.SHORT);}


                break;}

            case 2: {
                BaseControlAndroidFragment fragment = this.fragment;
                if (fragment != null) {fragment.handle(Remotemessage.RemoteKeyCode.KEYCODE_HOME, false, true, Remotemessage.RemoteDirection.SHORT);}


                break;}

            case 3: {
                BaseControlAndroidFragment fragment = this.fragment;
                if (fragment != null) {fragment.handle(Remotemessage.RemoteKeyCode.KEYCODE_DEL, true, true, Remotemessage.RemoteDirection.SHORT);}


                break;}

            case 4: {
                BaseControlAndroidFragment fragment = this.fragment;
                if (fragment != null) {fragment.handle(Remotemessage.RemoteKeyCode.KEYCODE_BACK, false, true, Remotemessage.RemoteDirection.SHORT);}


                break;}}}



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Views are written outside the lock from this snapshot. An invalidateAll() that arrives
        // during the pass leaves its bits for the next pass instead of having them wiped.
        synchronized (this) {dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;}



        Boolean bool = this.isEnabled;
        // Mask 9 is bits 1 and 8. After construction the flags are 8, so 9 & 8 = 8 and isEnabled
        // is read. safeUnbox turns a null isEnabled into false.
        long enabledDirty = 9L & dirtyFlags;
        boolean enabled;

        if (enabledDirty != 0L) {
            enabled = (safeUnbox(bool));}
        else {
            enabled = false;}


        // Within this class only invalidateAll() sets bit 8, so listeners are reattached on each
        // pass it starts.
        if ((dirtyFlags & 8L) != 0L) {
            this.backButton.setOnClickListener(this.backCallback);
            this.deleteButton.setOnClickListener(this.deleteCallback);
            this.homeButton.setOnClickListener(this.homeCallback);
            this.menuButton.setOnClickListener(this.menuCallback);}


        if (enabledDirty != 0L) {
            // Only the delete, volume-up and menu buttons follow isEnabled. The back and home
            // buttons are not touched here.
            CircleButton.applyIconVisibility(this.deleteButton, enabled);
            CircleButton.applyIconVisibility(this.volumeUpButton, enabled);
            CircleButton.applyIconVisibility(this.menuButton, enabled);}}



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;}


            return false;}}



    @Override
    public final void invalidateAll() {
        // Replaces the flags with 8 rather than OR-ing into them. requestRebind() asks for a later
        // executeBindings() pass, so the views do not change before this returns.
        synchronized (this) {dirtyFlags = 8L;}


        requestRebind();}



    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable id. fragment and isEnabled are set by assigning the public fields,
        // and a new isEnabled reaches the icons on the next pass with bit 1 or 8 set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int a, @Nullable Object c, int b) {
        return false;}}
