/*
 * Plain ViewBinding holding two ImageViews, with the first one reported as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class DualImageViewHolder implements ViewBinding {
    public final ImageView first;
    public final ImageView second;

    public DualImageViewHolder(ImageView first, ImageView second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {
        // The second image is reachable only through its field.
        return first;
    }
}
