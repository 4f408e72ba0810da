/*
 * Confirm dialog on TextRowBinding. initListeners fills the four text views from the constructor
 * strings and stores cancelable in the binding, while the dialog itself is set non-cancelable.
 * initData wires clicks to the listener: taps on firstText or icon report false, and taps on
 * secondText report true.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import app.ui.dialog.BaseBindingDialog
import app.databinding.TextRowBinding

class BasicDialog
    (  activity : Context, private val listener : ( Boolean) -> Unit, private val title : String,

       private val tvContent : String,  private val positiveText : String,  private val negativeText : String,
            private val cancelable : Boolean

    ) :
    BaseBindingDialog< TextRowBinding > ( activity,
                                          inflate = TextRowBinding::inflate

) {



    override fun initListeners() {


        binding.cancelable = cancelable

        setCancelable(false)

        binding.fourthText.text = title

        binding.thirdText.text = tvContent

        binding.firstText.text = positiveText

        binding.secondText.text = negativeText



    }



    override fun initData() {



        binding.firstText.setOnClickListener {

            listener(false)

        }

        binding.secondText.setOnClickListener {

            listener(true)

        }

        binding.icon.setOnClickListener {


            listener(false)

        }



    }



}
