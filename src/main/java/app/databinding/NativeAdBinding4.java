/*
 * Declares the fragment_instruction screen's title, search and back images, a bottom view, a
 * scroll view and an ad TemplateView. bind() maps 12 slots with NativeAdBannerBinding's id table,
 * builds a NativeAdBannerBinding, tags the root and calls invalidateAll(), so the next pass loads
 * a fixed image into btnSearch.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBinding4 extends ViewDataBinding{

  public NativeAdBinding4(DataBindingComponent bindingComponent, View root, TextView titleTv,
      ImageView btnSearch, ImageView ivBack, View viewBottom, ScrollView scrollView,
      TemplateView templateView) {
    // No local fields: nothing in this layout is observed.
    super(bindingComponent, root, 0);
    this.titleTv = titleTv;
    this.btnSearch = btnSearch;
    this.ivBack = ivBack;
    this.viewBottom = viewBottom;
    this.scrollView = scrollView;
    this.templateView = templateView;
  }


  public  final TextView titleTv;
  public  final ImageView btnSearch;
  public  final ImageView ivBack;
  public  final View viewBottom;
  public  final ScrollView scrollView;
  public  final TemplateView templateView;
  public static final int BINDING_INDEX = 0;

  public static NativeAdBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeAdBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, so a null parent works only
    // with false.
    View view = inflater.inflate(R.layout.fragment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static NativeAdBinding4 bind(View view) {
    Object[] bindings = mapBindings(null, view, 12, null, NativeAdBannerBinding.sViewsWithIds);
    // btnSearch is slot 1, which is not in the id table and is found through its binding tag; the
    // other views come from ids mapped to slots 10, 3, 2, 5 and 11.
    NativeAdBannerBinding binding = new NativeAdBannerBinding(null, view, (TextView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[3], (View) bindings[2], (ScrollView) bindings[5], (TemplateView) bindings[11]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
