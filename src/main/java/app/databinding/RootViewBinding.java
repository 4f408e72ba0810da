/*
 * Plain view binding around one ConstraintLayout, which getRoot() returns as the layout's root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding{

  public final ConstraintLayout root;


  public RootViewBinding(ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return this.root;
  }
}
