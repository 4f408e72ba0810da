/*
 * Abstract base for a tabbed page that holds an included layout's binding, a tab bar, a content
 * view and a pager, plus a connected flag. bind maps five indices using the subclass's include
 * table and builds the subclass. It then registers the included binding as contained, tags the
 * root and invalidates so the first pass applies the visibility.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public static final int DEFAULT_TAB;
    /**
     * Holds the binding of the layout included at index 4.
     */
    public final ImageTextBaseBinding viewModel;
    public final TabLayout tabLayout;
    public final View contentView;
    public final ViewPager2 viewPager;
    protected Boolean mConnected;

    public Boolean getConnected() {
        return mConnected;
    }

    public abstract void setConnected(Boolean connected);

    public TabPagerBinding(DataBindingComponent component, View view, ImageTextBaseBinding imageTextBaseBinding, TabLayout tabLayout, View view2, ViewPager2 viewPager2) {
        // Declares one observed field, used for the included binding.
        super(component, view, 1);
        this.viewModel = imageTextBaseBinding;
        this.tabLayout = tabLayout;
        this.contentView = view2;
        this.viewPager = viewPager2;
    }

    static {
        DEFAULT_TAB = 0;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so a true flag requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_app_roku, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TabPagerBinding bind(View view) {
        Object[] bindings = mapBindings(null, view, 5, TabPagerContentBinding.includes, null);
        TabPagerContentBinding binding = new TabPagerContentBinding(null, view, (ImageTextBaseBinding) bindings[4],
                (TabLayout) bindings[1], (View) bindings[2], (ViewPager2) bindings[3]);
        // Marks the included binding as contained, so its rebind requests go through this binding
        // instead of scheduling a pass of its own.
        binding.setContainedBinding(binding.viewModel);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
