/*
 * Abstract binding for a row with a content view, a flag image, a label and a RelativeLayout root,
 * driven by one nullable Boolean, visible. Subclasses implement setVisible() to store the value
 * and request a rebind; the base constructor reserves no local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class VisibilityBinding extends ViewDataBinding {

	public final View contentView;
	public final ImageView flagImage;
	public final RelativeLayout rootView;
	public final TextView label;
	public Boolean visible;

	public VisibilityBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			View contentView,
			ImageView flagImage,
			RelativeLayout rootView,
			TextView label
	) {
		super(_bindingComponent, _root, 0);
		this.contentView = contentView;
		this.flagImage = flagImage;
		this.rootView = rootView;
		this.label = label;
	}

	public abstract void setVisible(Boolean visible);
}
