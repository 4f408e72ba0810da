/*
 * Base class for data-bound dialog fragments. A subclass supplies the layout and, if it wants, a
 * theme. The base inflates the layout with DataBindingUtil, makes the view lifecycle its owner,
 * and then calls initViews and then observeViewModel before super.onViewCreated. The lifecycle
 * overrides are final, so subclasses hook in only through the abstract methods.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.castmedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.zalvevel.remotecontrol.tv.R

abstract class BaseDialogCastMedia<V: ViewDataBinding> : DialogFragment() {
    open fun getThemeResId(): Int = R.style.TranslucentDialog

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun observeViewModel()


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is in onCreate.
        // STYLE_NO_FRAME drops the default dialog frame.
        setStyle(STYLE_NO_FRAME, getThemeResId())
    }


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Guards the case where the fragment is destroyed without its view ever being created.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
    }
}
