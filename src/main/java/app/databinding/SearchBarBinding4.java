/*
 * Declares the search bar layout's views and builds them through bind(), which maps nine slots
 * with SearchBarBindingImpl's id table, constructs a SearchBarBindingImpl and invalidates it so
 * its first pass is scheduled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the search bar's views. keyboard is the only non-final field and stays null until
 * assigned.
 */
public abstract class SearchBarBinding4 extends ViewDataBinding{

  public SearchBarBinding4(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, TextView hintText, EditText searchInput, ImageView clearButton,
      ImageView micButton, TextView emptyText, View divider1, View divider2) {
    // One local field id is reserved for an observable registration made by the subclass.
    super(bindingComponent, root, 1);
    this.rootLayout = rootLayout;
    this.hintText = hintText;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.micButton = micButton;
    this.emptyText = emptyText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }


  public ObservableBoolean keyboard;

  public  final ConstraintLayout rootLayout;
  public  final TextView hintText;
  public  final EditText searchInput;
  public  final ImageView clearButton;
  public  final ImageView micButton;
  public  final TextView emptyText;
  public  final View divider1;
  public  final View divider2;
  public static final int BINDING_INDEX = 0;

  public static SearchBarBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBarBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true; a null parent needs
    // false.
    View view = inflater.inflate(R.layout.fragment_key_broad, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SearchBarBinding4 bind(View view) {
    Object[] bindings = mapBindings(null, view, 9, null, SearchBarBindingImpl.sViewsWithIds);
    // Slot 0 is the root ConstraintLayout itself; for example, the search input is slot 7, the
    // hint text slot 8 and divider2 slot 1.
    SearchBarBindingImpl binding = new SearchBarBindingImpl(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[8], (EditText) bindings[7], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[3], (View) bindings[6], (View) bindings[1]);
    // setRootTag() stores the binding on the root view; invalidateAll() then schedules the first
    // pass.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
