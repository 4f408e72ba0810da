/*
 * Abstract base for theme control fragments. Its only constructor passes null as the inflate
 * argument to the base fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base;

import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment;

public abstract class BaseControlOtherFragment<Binding extends ViewDataBinding> extends BaseFragment<Binding> {
    protected BaseControlOtherFragment() {
        super(null);
    }
}
