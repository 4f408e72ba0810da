package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

/**
 * Channel card with no variables. Its only binding is the fixed background drawable on
 * posterImage.
 */
public final class ChannelCardBinding extends BaseChannelCardBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.shape_main_rl, 2);
        sViewIds.put(R.id.space_rec_ytb, 3);
        sViewIds.put(R.id.rcy_item, 4);
        sViewIds.put(R.id.v_line3, 5);
        sViewIds.put(R.id.img_refresh, 6);
        sViewIds.put(R.id.ic_channel_dgf, 7);
        sViewIds.put(R.id.text_ip_yh, 8);
        sViewIds.put(R.id.text_title, 9);
        sViewIds.put(R.id.text_content, 10);
        sViewIds.put(R.id.text_button, 11);
        sViewIds.put(R.id.text_skip, 12);
    }

    public ChannelCardBinding(View view) {
        // Slot 0 is the root and slot 1 the poster. Slots 2 to 12 are filled through sViewIds.
        Object[] views = mapBindings(null, view, 13, null, sViewIds);
        ImageView posterView = (ImageView) views[1];
        ImageView refreshView = (ImageView) views[6];
        RecyclerView listView = (RecyclerView) views[4];
        // Slot 2 is the view with id shape_main_rl, passed on as titleText.
        TextView titleView = (TextView) views[2];
        TextView channelView = (TextView) views[7];
        TextView ipView = (TextView) views[8];
        TextView headingView = (TextView) views[9];
        // The trailing TextViews take slots 10, 12 and 11 into subtitle, duration and rating, in
        // that order.
        super(null, view,
                posterView,
                listView,
                titleView,
                (TextView) views[10],
                (TextView) views[12],
                (TextView) views[11],
                (View) views[3],
                (View) views[5]
        );

        this.mDirtyFlags = -1L;

        this.posterImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll(), so the drawable is applied on each full rebind.
        if ((dirty & 1L) != 0) {
            adapters.BindingAdapters.setImageRes(this.posterImage, R.drawable.bg_item_channel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so change reports never mark this binding dirty.
        return false;
    }
}
