/*
 * Declares two images, a title, a review count and a ScaleRatingBar from the dialog_rate layout,
 * and builds the binding. inflate() inflates the layout unattached, attaches it when asked and
 * passes the root to bind(), which returns RatingBarBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ImageView iconView;
    public final ImageView imageView;
    public final ScaleRatingBar ratingBar;
    public final TextView reviewCountView;
    public final TextView titleView;

    public RatingItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView2, TextView textView, ImageView imageView3, ScaleRatingBar scaleRatingBar, TextView textView2) {
        // Reserves 0 local observable fields.
        super(dataBindingComponent, view, 0);
        // The first ImageView argument goes to imageView and the second to iconView. The first
        // TextView is the title and the second is the review count.
        this.imageView = imageView2;
        this.titleView = textView;
        this.iconView = imageView3;
        this.ratingBar = scaleRatingBar;
        this.reviewCountView = textView2;
    }

    public static RatingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point and is handled below, so parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RatingItemBinding bind(View view) {
        // Returns RatingBarBinding typed as this base.
        return new RatingBarBinding(view);
    }
}
