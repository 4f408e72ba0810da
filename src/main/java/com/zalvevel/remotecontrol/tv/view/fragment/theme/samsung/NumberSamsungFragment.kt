/*
 * Shows the Samsung-theme numpad: initAdapters binds ten buttons to digit keys sent through the
 * inherited sendKey, and two to ListenerBackAction and ListenerPrechAction, which call back into
 * this fragment. onResume sets the binding's enabled flag from the is_purchase preference.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import app.databinding.BaseNumpadBinding
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlSamSungFragment

class NumberSamsungFragment :
    BaseControlSamSungFragment<BaseNumpadBinding>(BaseNumpadBinding::inflate) {

    override fun initViews() {}

    override fun initListeners() {}

    override fun initData2() {}

    override fun initObservers() {}
    override fun initAdapters() {

        // Ids don't match digits: button2 sends KEY_4, button8 sends KEY_2 and button10 sends
        // KEY_0, so change mappings by key, not by id.
        binding.button1.setOnClickListener {
            sendKey(KeyCodeSS.KEY_1, false, true)
        }
        binding.button2.setOnClickListener {
            sendKey(KeyCodeSS.KEY_4, false, true)
        }
        binding.button3.setOnClickListener {
            sendKey(KeyCodeSS.KEY_5, false, true)
        }
        binding.button4.setOnClickListener {
            sendKey(KeyCodeSS.KEY_6, false, true)
        }
        binding.button5.setOnClickListener {
            sendKey(KeyCodeSS.KEY_7, false, true)
        }
        binding.button6.setOnClickListener {
            sendKey(KeyCodeSS.KEY_8, false, true)
        }
        binding.button7.setOnClickListener {
            sendKey(KeyCodeSS.KEY_9, false, true)
        }
        binding.button8.setOnClickListener {
            sendKey(KeyCodeSS.KEY_2, false, true)
        }
        binding.button9.setOnClickListener {
            sendKey(KeyCodeSS.KEY_3, false, true)
        }
        binding.button10.setOnClickListener {
            sendKey(KeyCodeSS.KEY_0, false, true)
        }
        binding.button11.setOnClickListener {
            // A fresh listener holding only this fragment is built on each click.
            ListenerBackAction(this).invoke()
        }
        binding.button12.setOnClickListener {
            ListenerPrechAction(this).invoke()
        }


    }





    override fun onResume() {
        super.onResume()
        val isPurchase: Boolean = AppPreferences.get(false, "is_purchase")
        // Re-read on every resume, so a change to is_purchase shows when the screen returns; a
        // purchase sets enabled to false.
        binding.enabled = !isPurchase
    }
}
