/*
 * Bottom sheet on an AbstractRadioBinding whose root is stretched to the screen height. The radio
 * group's checked-change goes to InputTypeCheckListener. The title and icon views each get an
 * InputDismissClickListener, with codes 0 and 1.
 */
package com.zalvevel.remotecontrol.tv.view.dialog;

import app.databinding.AbstractRadioBinding;
import app.ui.dialog.InputDismissClickListener;
import app.ui.dialog.InputTypeCheckListener;

import android.content.res.Resources;
import android.widget.TextView;

public final class BottomSheetInput extends BaseBottomSheetDialog<AbstractRadioBinding> {

    @Override
    public final void initListeners() {
        TextView textView = getBinding().titleView;
        // The title is drawn disabled and at half opacity.
        textView.setEnabled(false);
        textView.setAlpha(0.5f);
        getBinding().optionGroup.setOnCheckedChangeListener(new InputTypeCheckListener(this));
    }

    @Override
    public final void initViews() {
        AbstractRadioBinding binding = getBinding();
        // The height floor is the full display height in pixels from system resources, so the root
        // is at least as tall as the screen.
        binding.rootLayout.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    @Override
    public final void initAdapters() {}

    @Override
    public final void initObservers() {}

    @Override
    public final void initBackPress() {
        getBinding().titleView.setOnClickListener(new InputDismissClickListener(this, 0));
        getBinding().iconView.setOnClickListener(new InputDismissClickListener(this, 1));
    }

    protected BottomSheetInput() {
        super(null);
    }
}
