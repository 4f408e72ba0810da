/*
 * Serves several dialogs from one class, picked by an integer mode fixed in the constructor: 0
 * gives a two-button text dialog, 1 an item dialog, 2 a language picker over a keypad layout and 3
 * a rating dialog. Each constructor passes the matching binding inflater to the superclass, and
 * initViews and initData later cast binding back to that type, so mode and binding must agree.
 * Taps go to shared listener classes with a per-view index. Choosing a language ends in
 * saveLanguage, which stores it, runs callback and dismisses, and the rating mode becomes
 * non-cancelable once shown.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.utils.LANG
import app.databinding.TextPairBindingBase
import app.databinding.ItemBindingBase
import app.databinding.KeyPadBinding
import app.databinding.RatingItemBinding
import app.ui.dialog.BaseBindingDialog
import app.ui.dialog.DialogYesNoClickListener
import app.ui.dialog.LanguageClickListener
import app.ui.dialog.RatingDialogClickListener
import app.dispatch2.Task2
import prefs.AppPreferences

class ModeDialog : BaseBindingDialog<ViewBinding> {
    /**
     * 0 until a constructor body sets it; initViews, initData and show branch on it.
     */
    private var mode = 0
    /**
     * Set by the mode constructor; saveLanguage invokes it with !!, so it must be non-null by
     * then.
     */
    var callback: (() -> Unit)? = null
    /**
     * Set only by the rating constructor.
     */
    var callbackRate: ((Boolean?) -> Unit)? = null
    /**
     * Set only by the first constructor, which fixes mode 1.
     */
    var callbackInstall: ((Boolean) -> Unit)? = null

    constructor(context: Context, callback: ((Boolean) -> Unit)?) : super(
        context,
        ItemBindingBase::inflate,
        true,
        2132084059
    ) {
        mode = 1
        callbackInstall = callback
    }

    /**
     * Builds mode 3 over RatingItemBinding and keeps the callback in callbackRate.
     */
    constructor(context: Context, rating: Rating?, callback: ((Boolean?) -> Unit)?) : super(
        context, RatingItemBinding::inflate, false, 2132083035
    ) {
        mode = 3
        callbackRate = callback
    }

    // Mode 2 shows the language picker, any other mode the connect-fail dialog
    constructor(
        mode: Int,
        callback: (() -> Unit)?,
        context: Context
    ) : super(
        context,
        if (mode == 2) KeyPadBinding::inflate else TextPairBindingBase::inflate,
        mode != 2,
        if (mode == 2) 2132083035 else 0
    ) {
        // The parameter shadows the field, so this. is needed to store it.
        this.mode = mode
        this.callback = callback
    }

    override fun initViews() {
        when (mode) {
            2 -> {
                val lang: LANG = AppPreferences.get("language")
                // Highlights the item of the saved language
                when (lang.ordinal) {
                    0 -> (binding as KeyPadBinding?)!!.key3.showPanel()
                    1 -> (binding as KeyPadBinding?)!!.keyMenu.showPanel()
                    2 -> (binding as KeyPadBinding?)!!.key0.showPanel()
                    3 -> (binding as KeyPadBinding?)!!.key6.showPanel()
                    4 -> (binding as KeyPadBinding?)!!.key5.showPanel()
                    5 -> (binding as KeyPadBinding?)!!.keyPower.showPanel()
                    6 -> (binding as KeyPadBinding?)!!.key7.showPanel()
                    7 -> (binding as KeyPadBinding?)!!.key8.showPanel()
                    8 -> (binding as KeyPadBinding?)!!.key2.showPanel()
                    9 -> (binding as KeyPadBinding?)!!.key4.showPanel()
                    10 -> (binding as KeyPadBinding?)!!.key9.showPanel()
                    11 -> (binding as KeyPadBinding?)!!.key1.showPanel()
                    12 -> (binding as KeyPadBinding?)!!.keyBack.showPanel()
                    else -> {}
                }
            }

            else -> {}
        }
    }

    override fun initListeners() {}

    /**
     * Attaches click handlers for the current mode and gives each view its own index, so one
     * listener class can tell the views apart.
     */
    override fun initData() {
        when (mode) {
            // Mode 0 uses the text-pair binding, with closeButton as 0 and actionButton as 1.
            0 -> {
                (binding as TextPairBindingBase?)!!.closeButton.setOnClickListener(DialogYesNoClickListener(this, 0))
                (binding as TextPairBindingBase?)!!.actionButton.setOnClickListener(DialogYesNoClickListener(this, 1))
            }

            // Mode 1 uses the item binding, with imgBack as 0 and titleText as 1.
            1 -> {
                (binding as ItemBindingBase?)!!.imgBack.setOnClickListener(DialogYesNoClickListener(this, 0))
                (binding as ItemBindingBase?)!!.titleText.setOnClickListener(DialogYesNoClickListener(this, 1))
            }

            // The listener indices are their own numbering, not LANG ordinals: key3 is ordinal 0
            // in initViews but index 9 here.
            2 -> {
                (binding as KeyPadBinding?)!!.backgroundView.setOnClickListener(LanguageClickListener(this, 0))
                (binding as KeyPadBinding?)!!.key2.root.setOnClickListener(LanguageClickListener(this, 5))
                (binding as KeyPadBinding?)!!.key6.root.setOnClickListener(LanguageClickListener(this, 12))
                (binding as KeyPadBinding?)!!.key0.root.setOnClickListener(LanguageClickListener(this, 11))
                (binding as KeyPadBinding?)!!.key5.root.setOnClickListener(LanguageClickListener(this, 13))
                (binding as KeyPadBinding?)!!.key1.root.setOnClickListener(LanguageClickListener(this, 4))
                (binding as KeyPadBinding?)!!.key7.root.setOnClickListener(LanguageClickListener(this, 2))
                (binding as KeyPadBinding?)!!.key3.root.setOnClickListener(LanguageClickListener(this, 9))
                (binding as KeyPadBinding?)!!.key4.root.setOnClickListener(LanguageClickListener(this, 8))
                (binding as KeyPadBinding?)!!.keyMenu.root.setOnClickListener(LanguageClickListener(this, 10))
                (binding as KeyPadBinding?)!!.key9.root.setOnClickListener(LanguageClickListener(this, 6))
                (binding as KeyPadBinding?)!!.key8.root.setOnClickListener(LanguageClickListener(this, 3))
                (binding as KeyPadBinding?)!!.keyPower.root.setOnClickListener(LanguageClickListener(this, 1))
                (binding as KeyPadBinding?)!!.keyBack.root.setOnClickListener(LanguageClickListener(this, 7))
            }

            else -> {
                (binding as RatingItemBinding?)!!.imageView.setOnClickListener(RatingDialogClickListener(this, 0))
                (binding as RatingItemBinding?)!!.ratingBar.setOnRatingChangeListener(Task2(this, 20))
                (binding as RatingItemBinding?)!!.titleView.setOnClickListener(RatingDialogClickListener(this, 1))
                (binding as RatingItemBinding?)!!.reviewCountView.setOnClickListener(RatingDialogClickListener(this, 2))
            }
        }
    }


    private fun reservedOne() {}
    private fun reservedTwo() {}

    private fun reservedThree() {}
    /**
     * Writes the chosen language and a true change_language flag, then runs callback and
     * dismisses, so the callback runs after both writes have been issued.
     */
    fun saveLanguage(language: LANG) {
        AppPreferences.put<LANG?>(language, "language")
        AppPreferences.put<Boolean?>(true, "change_language")
        callback!!.invoke()

        dismiss()
    }

    /**
     * Only mode 3 turns off cancelling, and only after super.show() has run; other modes keep the
     * cancel setting the superclass gave them.
     */
    override fun show() {
        when (mode) {
            3 -> {
                super.show()
                this.setCancelable(false)
            }

            else -> {
                super.show()
            }
        }
    }
}
