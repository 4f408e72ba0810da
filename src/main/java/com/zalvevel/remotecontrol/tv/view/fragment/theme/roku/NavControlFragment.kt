/*
 * Roku navigation screen: the OK and power icons reach their handlers only through
 * ensureDeviceThen, the previous and next buttons send volume keys, and a voice result is reduced
 * to ASCII text before rokuViewModel.callAPI.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import ui.adapter.IndexedClickListener as AdapterClickListener
import app.databinding.NavControlBinding
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku
import com.zalvevel.remotecontrol.tv.view.dialog.LoadingDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.RokuNavControlListener
import prefs.AppPreferences
import java.text.Normalizer

class NavControlFragment :
    BaseControlRokuFragment<NavControlBinding>(NavControlBinding::inflate) {

    override fun onResume() {
        super.onResume()
        // A missing "is_purchase" counts as false, so the enabled flag stays true until a purchase
        // is stored.
        val notPurchased = !AppPreferences.get(false, "is_purchase")
        binding.setIsEnabled(notPurchased)
    }

    override fun initViews() {
        binding.fragment = this
        binding.viewModel = rokuViewModel
    }

    override fun initListeners() {
        BaseFragment.changeRokuIcon(this, binding.icVoice)
    }

    override fun initData2() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
        binding.okButton.setOnClickListener {
            // NavControlFragmentListener1 opens the Roku keyboard dialog;
            // NavControlFragmentListener2 below opens the voice bottom sheet.
            ensureDeviceThen(NavControlFragmentListener1(this))
        }

        binding.powerIcon.setOnClickListener {
            ensureDeviceThen(NavControlFragmentListener2(this))
        }

        setButtonControlListener(binding.btnPrevious) {
            sendKey(KeyCodeRoku.VolumeDown)
        }
        setButtonControlListener(binding.btnNext) {
            sendKey(KeyCodeRoku.VolumeUp)
        }

        binding.controlPhysicalRoku.setControlListener(
            RokuNavControlListener(
                this
            )
        )

        binding.touchPadOverlay.setOnClickListener(AdapterClickListener(1))
    }


    override fun onVoiceResult(text: String) {
        ensureDeviceThen {
            LoadingDialog(requireContext(), 1500).show()
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // then strips every non-ASCII character, so "café" becomes "cafe"; letters with no
            // ASCII base are dropped entirely.
            rokuViewModel.callAPI(
                Normalizer.normalize(text, Normalizer.Form.NFD)
                    .replace("[^\\p{ASCII}]".toRegex(), ""), false
            )
        }

    }
}
