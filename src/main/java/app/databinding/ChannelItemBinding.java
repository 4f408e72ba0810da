/*
 * Binds one IPTV channel row from a ChannelIPTV. setChannel stores the channel, marks it dirty and
 * asks for a rebind, and the next executeBindings loads its logo into the image and its name into
 * the text. The constructor maps three tagged slots, clears their tags and calls invalidateAll, so
 * a first full bind is queued before any channel is set. A row bound with no channel gets a null
 * logo and a null name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV;

/**
 * Binding of item_iptv, one IPTV channel row: the channel's logo (slot 1) and name (slot 2).
 */
public final class ChannelItemBinding extends ViewDataBinding {
    public final ImageView logoView;
    public final TextView nameText;
    private ChannelIPTV channel;
    /**
     * Starts at 0, and the constructor's invalidateAll sets it to 0x2. It is read and cleared
     * under the lock on this binding.
     */
    public long dirtyFlags;

    public ChannelItemBinding(View root) {
        // Three slots: 0 is the root, and 1 and 2 are the logo and the name. There are no includes
        // and no id map, so the views are found by their binding tags.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ChannelItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.logoView = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        // Only mapBindings needs the binding tags, so they are cleared once the views have been
        // taken.
        logoView.setTag(null);
        nameText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added by hand, so attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_iptv, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ChannelItemBinding(view);
    }

    public ChannelIPTV getChannel() {
        return channel;
    }

    public void setChannel(ChannelIPTV channel) {
        this.channel = channel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // requestRebind only schedules the work; the views change on the next executeBindings.
        requestRebind();
    }

    // Dirty bits: 0x1 channel, 0x2 full rebind.
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 0x3 catches both a setChannel (0x1) and a full rebind (0x2). After invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so both views are bound.
        if ((flags & 0x3) != 0) {
            // The channel is read once, so both views see the same one. With null, both adapters
            // get null.
            ChannelIPTV current = channel;
            adapters.BindingAdapters.loadImage(logoView, current != null ? current.getLogo() : null);
            TextViewBindingAdapter.setText(nameText, current != null ? current.getChannelName() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No generic variables are accepted, so the channel can be set only through setChannel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
