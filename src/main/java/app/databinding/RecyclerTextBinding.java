/*
 * Abstract binding for the fragment_list_audio screen that holds two included layouts, a list and
 * a text view, plus a title string kept in mText. The title setter marks the whole binding dirty,
 * and inflation goes through DataBindingUtil instead of a direct constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public static final int sViewIndex = 0;

    public final CastItemBinding includedItem;

    public final IconTextBinding2 contentLayout;

    public final RecyclerView recyclerView;

    public String mText;

    public final TextView textView;

    public RecyclerTextBinding(DataBindingComponent component, View view, CastItemBinding includedItem, IconTextBinding2 contentLayout, RecyclerView recyclerView, TextView textView) {
        // Two observable field slots.
        super(component, view, 2);
        this.includedItem = includedItem;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /** The screen's title, which the toolbar's label shows. */
    public String getTitle() {
        return mText;
    }

    public void setTitle(String title) {
        mText = title;
        // Calls invalidateAll() instead of setting one bit, so the next pass treats the whole
        // binding as changed.
        invalidateAll();
    }

    /** The "no Wi-Fi" banner (slot 4), under the name the audio list reads. */
    public TextView getTvWifiConnection() {
        return textView;
    }

    public static RecyclerTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class generated for this layout and adds the view to
        // the parent itself when attachToParent is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.zalvevel.remotecontrol.tv.R.layout.fragment_list_audio, parent, attachToParent);
    }
}
