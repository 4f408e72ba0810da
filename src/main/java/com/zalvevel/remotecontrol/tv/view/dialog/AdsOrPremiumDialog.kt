/*
 * Three-choice dialog built on ImageTextPairBinding that reports the tapped view to the listener
 * as an AdsOrPremium value: leftImage gives CANCEL, subtitleText gives ADS and titleText gives
 * PREMIUM. initData only sets these click handlers and leaves any follow-up to the listener.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import app.ui.dialog.BaseBindingDialog
import com.zalvevel.remotecontrol.tv.R
import app.databinding.ImageTextPairBinding

class AdsOrPremiumDialog(context : Context,
                         private val listener : ( AdsOrPremiumDialog.AdsOrPremium ) -> Unit ) :
    BaseBindingDialog< ImageTextPairBinding > ( context, themeResId = R.style.DialogMinWidth,
    inflate = ImageTextPairBinding::inflate) {



    enum class AdsOrPremium {
        CANCEL, ADS, PREMIUM
    }

    override fun initData() {



        binding.leftImage.setOnClickListener {

            listener( AdsOrPremium.CANCEL )

        }



        binding.subtitleText.setOnClickListener {

            listener( AdsOrPremium.ADS )

        }

         binding.titleText.setOnClickListener {

            listener( AdsOrPremium.PREMIUM )

        }


    }



}
