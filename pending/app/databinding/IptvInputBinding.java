package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel;

/**
 * viewModel is not set by the constructor and stays null until assigned.
 */
public abstract class IptvInputBinding extends P0.r_2 {

	public CastIPTVViewModel viewModel;
	public final TextView nameLabel;
	public final TextView urlLabel;
	public final EditText nameInput;
	public final EditText urlInput;
	public final TextView errorLabel;
	public final TextView hintLabel;

	public IptvInputBinding(P0.f_2 component, View root, TextView nameLabel, TextView urlLabel, EditText nameInput, EditText urlInput, TextView errorLabel, TextView hintLabel) {
		// The component goes to the superclass together with the fixed count 3.
		super(root, 3, component);
		this.nameLabel = nameLabel;
		this.urlLabel = urlLabel;
		this.nameInput = nameInput;
		this.urlInput = urlInput;
		this.errorLabel = errorLabel;
		this.hintLabel = hintLabel;
	}
}
