package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.ChooseCastMediaViewModel;

/**
 * Base of the fragment_choose_cast_media binding (impl CastMediaBinding2). The constructor takes
 * the views in the order the app mapper passes them: slots 6, 1, 9, 8, 7, 3, 2, 4, 11, 10, 5.
 * Field names are those ChooseCastMediaFragment reads.
 */
public abstract class CastMediaBinding extends ViewDataBinding {

    public final View backgroundView;

    public final AppCompatImageView btnBack;

    public final View topView;

    /** layout_bottom_cast_photo: the selected-media strip with its cast button. */
    public final CastMediaBinding3 toolbar;

    /** layout_empty_cast: shown when the album has no media. */
    public final CastItemBinding listAdapter;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView tvWifiConnection;

    public final View bottomView;

    public final View dividerView;

    public ChooseCastMediaViewModel viewModel;

    public CastMediaBinding(DataBindingComponent bindingComponent, View root, View backgroundView,
            AppCompatImageView btnBack, View topView, CastMediaBinding3 toolbar,
            CastItemBinding listAdapter, RecyclerView recyclerView, TextView subtitleText,
            TextView titleText, TextView tvWifiConnection, View bottomView, View dividerView) {
        super(bindingComponent, root, 8);
        this.backgroundView = backgroundView;
        this.btnBack = btnBack;
        this.topView = topView;
        this.toolbar = toolbar;
        this.listAdapter = listAdapter;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tvWifiConnection = tvWifiConnection;
        this.bottomView = bottomView;
        this.dividerView = dividerView;
    }

    public static CastMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_choose_cast_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** The app mapper builds the impl from the layout's tag. */
    public static CastMediaBinding bind(View view) {
        return (CastMediaBinding) ViewDataBinding.bind(null, view, R.layout.fragment_choose_cast_media);
    }
}
