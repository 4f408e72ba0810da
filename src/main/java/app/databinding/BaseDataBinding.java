/*
 * Abstract binding base whose static helpers inflate the loading dialog layout and wrap it in a
 * LottieBinding2. The layout is always inflated unattached and is added to the parent by hand only
 * when asked. A caller of the three-argument form must therefore pass a non-null parent whenever
 * attachToParent is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the root view, observed-field count and component to ViewDataBinding unchanged.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }

    public static BaseDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_loading_iptv, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BaseDataBinding bind(View view) {
        return new LottieBinding2(view);
    }
}
