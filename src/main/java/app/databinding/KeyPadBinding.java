/*
 * Turns a keypad layout into typed view references. The inflate methods build the view tree and
 * hand it to bind, which wraps it in a concrete subclass. That subclass's constructor stores a
 * background image, thirteen nested key bindings, a title and a base view as final fields that
 * callers read directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds thirteen nested BannerBinding keys plus a background ImageView and keyBase. The 13 passed
 * to super equals the count of BannerBinding fields.
 */
public abstract class KeyPadBinding extends ViewDataBinding {
    public static final int SLOT_INDEX = 0;
    public final ImageView backgroundView;
    public final BannerBinding key1;
    public final BannerBinding key2;
    public final BannerBinding key3;
    public final BannerBinding key4;
    public final BannerBinding key5;
    public final BannerBinding key6;
    public final BannerBinding key7;
    public final BannerBinding key8;
    public final BannerBinding key9;
    public final BannerBinding key0;
    public final BannerBinding keyBack;
    public final BannerBinding keyMenu;
    public final BannerBinding keyPower;
    /** The dialog's title. */
    public final TextView titleView;
    public final View keyBase;

    /**
     * Keys arrive as 1 to 9, then 0, back, menu, power. Swapping two arguments of the same type
     * still compiles but binds the wrong key.
     */
    public KeyPadBinding(DataBindingComponent dataBindingComponent, View view,
                        ImageView backgroundView, BannerBinding key1, BannerBinding key2,
                        BannerBinding key3, BannerBinding key4, BannerBinding key5,
                        BannerBinding key6, BannerBinding key7, BannerBinding key8,
                        BannerBinding key9, BannerBinding key0, BannerBinding keyBack,
                        BannerBinding keyMenu, BannerBinding keyPower, TextView titleView, View keyBase) {
        super(dataBindingComponent, view, 13);
        this.backgroundView = backgroundView;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key0 = key0;
        this.keyBack = keyBack;
        this.keyMenu = keyMenu;
        this.keyPower = keyPower;
        this.titleView = titleView;
        this.keyBase = keyBase;
    }

    /**
     * Passes no parent and no attach, so the view comes back detached and has no parent to derive
     * layout parameters from.
     */
    public static KeyPadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false here is deliberate even when attachToParent is true: the parent still supplies
        // layout parameters, but attaching is left to the explicit addView below.
        View view = inflater.inflate(R.layout.dialog_select_language, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding wraps the inflated root view in either case, attached or not.
        return bind(view);
    }

    public static KeyPadBinding bind(View view) {
        // Every inflate path ends here, so this is the one place that picks the concrete subclass.
        return new RemoteControlBinding3(view);
    }
}
