/*
 * Full-screen dialog backed by an AbstractTextBinding. initListeners pushes selectedPosition into
 * the binding and forces a rebind. initData attaches a DialogClickListener to the detail view and
 * another to the label view, told apart by modes 0 and 1. selectedPosition must be set before
 * initListeners runs for the binding to show it.
 */
package app.ui.dialog;

import app.databinding.AbstractTextBinding;
import app.databinding.TextLabelBinding;

import android.content.Context;

import com.zalvevel.remotecontrol.tv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteControlFragment extends BaseBindingDialog<AbstractTextBinding> {
    public static final int DEFAULT_MODE;
    public int selectedPosition;
    public Function0<Unit> callback;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void initListeners() {
        AbstractTextBinding abstractTextBinding = (AbstractTextBinding) getBinding();
        Integer selectedIndex = this.selectedPosition;
        // Casts to the implementation so the field can be set directly. invalidateAll then
        // schedules a full rebind.
        TextLabelBinding abstractTextBindingImpl = (TextLabelBinding) abstractTextBinding;
        // Binding setter written out: store the value and rebind
        abstractTextBindingImpl.selectedIndex = selectedIndex;
        abstractTextBindingImpl.invalidateAll();
    }

    @Override
    public final void initData() {
        ((AbstractTextBinding) getBinding()).detailview.setOnClickListener(new DialogClickListener(this, 0));
        ((AbstractTextBinding) getBinding()).labelview.setOnClickListener(new DialogClickListener(this, 1));
    }

    public RemoteControlFragment(Context context) {
        super(context, AbstractTextBinding::inflate, true, R.style.fullScreenDialog);
    }
}
