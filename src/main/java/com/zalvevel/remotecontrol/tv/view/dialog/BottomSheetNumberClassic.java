/*
 * Number pad bottom sheet: its root is stretched to the screen height, and each key gets a
 * NumberBottomSheetClickListener carrying an int code. Listeners are attached in initBackPress,
 * while initListeners stays empty.
 */
package com.zalvevel.remotecontrol.tv.view.dialog;

import app.databinding.CircleButtonPadBinding;
import app.ui.dialog.NumberBottomSheetClickListener;

import android.content.res.Resources;

public final class BottomSheetNumberClassic extends BaseBottomSheetDialog<CircleButtonPadBinding> {

    @Override
    public final void initListeners() {}

    @Override
    public final void initViews() {
        CircleButtonPadBinding binding = getBinding();
        // The minimum height comes from system display metrics, that is, the full screen height in
        // pixels.
        binding.rootLayout.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    @Override
    public final void initAdapters() {}

    @Override
    public final void initObservers() {}

    @Override
    public final void initBackPress() {
        // The logo takes code 0. For button1 to button9 the code is the button number plus one, so
        // button5 gets 6, and button10 takes 1. Codes 0 to 10 therefore each go to exactly one of
        // the eleven views.
        getBinding().logoImage.setOnClickListener(new NumberBottomSheetClickListener(this, 0));
        getBinding().button2.setOnClickListener(new NumberBottomSheetClickListener(this, 3));
        getBinding().button3.setOnClickListener(new NumberBottomSheetClickListener(this, 4));
        getBinding().button4.setOnClickListener(new NumberBottomSheetClickListener(this, 5));
        getBinding().button5.setOnClickListener(new NumberBottomSheetClickListener(this, 6));
        getBinding().button6.setOnClickListener(new NumberBottomSheetClickListener(this, 7));
        getBinding().button7.setOnClickListener(new NumberBottomSheetClickListener(this, 8));
        getBinding().button8.setOnClickListener(new NumberBottomSheetClickListener(this, 9));
        getBinding().button9.setOnClickListener(new NumberBottomSheetClickListener(this, 10));
        // button10 breaks the plus-one pattern and takes code 1, just below button1's 2.
        getBinding().button10.setOnClickListener(new NumberBottomSheetClickListener(this, 1));
        getBinding().button1.setOnClickListener(new NumberBottomSheetClickListener(this, 2));
    }

    protected BottomSheetNumberClassic() {
        super(null);
    }
}
