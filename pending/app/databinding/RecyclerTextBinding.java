package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a list screen with two included layouts and a text; the views are fixed at
 * construction, only mText can change.
 */
public abstract class RecyclerTextBinding extends P0.r_2 {

    public static final int sViewIndex = 0;

    public final CastItemBinding includedItem;

    public final IconTextBinding2 contentLayout;

    public final RecyclerView recyclerView;

    public String mText;

    public final TextView textView;

    public RecyclerTextBinding(P0.f_2 component, View view, CastItemBinding includedItem, IconTextBinding2 contentLayout, RecyclerView recyclerView, TextView textView) {
        super(view, 2, component);
        this.includedItem = includedItem;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
