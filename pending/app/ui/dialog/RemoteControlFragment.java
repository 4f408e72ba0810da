package app.ui.dialog;

import app.databinding.AbstractTextBinding;
import app.databinding.AbstractTextBindingImpl;

import android.content.Context;

import functions.Function0;
import functions.Function3;

/**
 * Dialog whose binding carries the selected position. Clicks on two views go to one listener
 * class, told apart by modes 0 and 1.
 */
public final class RemoteControlFragment extends BaseBindingDialog {
    public static final int DEFAULT_MODE;
    public int selectedPosition;
    public Function0 callback;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void initListeners() {
        AbstractTextBinding abstractTextBinding = (AbstractTextBinding) getBinding();
        // The int is boxed because the binding field holds an Integer.
        Integer selectedIndex = this.selectedPosition;
        AbstractTextBindingImpl abstractTextBindingImpl = (AbstractTextBindingImpl) abstractTextBinding;
        // Binding setter written out: store the value, mark it dirty and rebind
        abstractTextBindingImpl.selectedIndex = selectedIndex;
        // The dirty flag is set while holding the binding's monitor.
        synchronized (abstractTextBindingImpl) {
            abstractTextBindingImpl.dirtyFlags |= 1L;
        }
        abstractTextBindingImpl.notifyPropertyChanged(42);
        abstractTextBindingImpl.requestRebind();
    }

    @Override
    public final void initData() {
        ((AbstractTextBinding) getBinding()).detailView.setOnClickListener(new DialogClickListener(this, 0));
        ((AbstractTextBinding) getBinding()).labelView.setOnClickListener(new DialogClickListener(this, 1));
    }

    public RemoteControlFragment(Context context, Function3 function3, int i, int i2) {
        super(context, function3, i, i2);
    }
}
