/*
 * Abstract binding for the M3U URL dialog layout. It exposes the name and URL labels and inputs,
 * an error label, a hint label and a view model, and bind() always returns a CastIptvBinding for
 * the given view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class IptvInputBinding extends ViewDataBinding {

	/**
	 * Not set by this constructor, so it stays null until assigned.
	 */
	public CastIPTVViewModel viewModel;
	public final TextView nameLabel;
	public final TextView urlLabel;
	public final EditText nameInput;
	public final EditText urlInput;
	public final TextView errorLabel;
	public final TextView hintLabel;

	public IptvInputBinding(DataBindingComponent component, View root, TextView nameLabel, TextView urlLabel, EditText nameInput, EditText urlInput, TextView errorLabel, TextView hintLabel) {
		// Passes 3 as ViewDataBinding's local field count.
		super(component, root, 3);
		this.nameLabel = nameLabel;
		this.urlLabel = urlLabel;
		this.nameInput = nameInput;
		this.urlInput = urlInput;
		this.errorLabel = errorLabel;
		this.hintLabel = hintLabel;
	}

	public static IptvInputBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static IptvInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated detached and added manually; parent must be non-null when attachToParent is
		// true.
		View view = inflater.inflate(R.layout.dialog_m3u_url_link, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static IptvInputBinding bind(View view) {
		return new CastIptvBinding(view);
	}
}
