/*
 * Base for dialogs whose content comes from a ViewBinding built by the inflate function given to
 * the constructor. onCreate removes the title, makes the window full width and content height,
 * clears the background when transparentBackground is true, inflates and sets the binding, then
 * calls the three hooks.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat.getColor
import androidx.viewbinding.ViewBinding
import com.zalvevel.remotecontrol.tv.R

abstract class BaseBindingDialog<T : ViewBinding>(context: Context, val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T, val transparentBackground: Boolean = true, @StyleRes themeResId: Int = R.style.fullScreenDialog) : Dialog(context, themeResId) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (transparentBackground) window?.decorView?.setBackgroundColor(getColor(context, android.R.color.transparent))

        // Inflated with no parent and attachToParent false; setContentView then attaches the root
        // to the dialog's window.
        binding = inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        initViews()
        initListeners()
        initData()
    }

    // Hooks run in this order once the binding is set as the content view.
    open fun initViews() = Unit

    open fun initListeners() = Unit

    open fun initData() = Unit
}
