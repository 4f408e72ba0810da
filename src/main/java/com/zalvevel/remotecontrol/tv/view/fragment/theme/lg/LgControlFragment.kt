/*
 * Hosts the full LG remote: a ViewPager2 with swiping turned off shows pages from
 * ControlLGPagerAdapter, and the keys around it are bound to index-tagged listeners or to
 * KeyboardAction. The adapter and page callback are created lazily and registered on the pager in
 * initListeners, and the callback is unregistered in onDestroy. Voice text arrives through
 * onVoiceResult and reaches lgViewModel only when checkCurrentDeviceAndRun runs its block.
 * KeyboardAction and SpotlightAction are callable objects that do their work only when
 * lgViewModel.checkPurchase returns true.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.lg

import android.content.Intent
import android.net.Uri
import clicklisteners.ChannelButtonListener
import clicklisteners.ControlClickListener
import callback.PageChangeCallback
import clicklisteners.VolumeButtonListener
import app.databinding.LgFullRemoteBindingBase
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.adapter.ControlLGPagerAdapter
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl
import com.zalvevel.remotecontrol.tv.view.dialog.LoadingDialog
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlLGFragment
import prefs.AppPreferences
import transformer.PageTransformer
import ui.adapter.IndexedClickListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.IndexedClickListener as LgActionClickListener

class LgControlFragment : BaseControlLGFragment<LgFullRemoteBindingBase>(
    LgFullRemoteBindingBase::inflate
) {
    var voiceActive = false

    /**
     * This is built on first access with requireActivity(), so it must not be read before the
     * fragment is attached. The same instance then stays set on the pager.
     */
    private val _controlLgAdapter by lazy { ControlLGPagerAdapter(requireActivity()) }
    /**
     * One instance is kept, so the callback unregistered in onDestroy is the same one registered
     * in initListeners.
     */
    private val _pagerCallBack by lazy { PageChangeCallback(this, 0) }

    override fun onVoiceResult(text: String) {
        checkCurrentDeviceAndRun {
            // The loading dialog is shown before the text is handed to lgViewModel. Both steps are
            // skipped when checkCurrentDeviceAndRun does not run the block.
            LoadingDialog(requireContext(), 1000L).show()
            lgViewModel.sendText(text)
        }
    }

    override fun onDestroy() {
        // Reading the lazy callback here creates it if initListeners never ran. It is removed
        // before the base class teardown runs.
        binding.pager.unregisterOnPageChangeCallback(_pagerCallBack)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A missing is_purchase value reads as false, so isConnected starts as true until the flag
        // is stored as true.
        binding.isConnected = !AppPreferences.get(false, "is_purchase")
    }

    override fun initViews() {}

    override fun initListeners() {
        binding.pager.apply {
            // Swipes are ignored, so pages change only when code sets them.
            isUserInputEnabled = false
            adapter = _controlLgAdapter
            setPageTransformer(PageTransformer(11))
            registerOnPageChangeCallback(_pagerCallBack)
        }
        changeRokuIcon(this, binding.iconTop)
    }

    override fun initData2() {
        binding.viewModel = lgViewModel
    }

    override fun initObservers() {}

    override fun listener() {
        // The index passed to each click listener selects the action it runs.
        binding.directionalPad.root.setOnClickListener(ControlClickListener(this, 0))
        binding.channelPad.root.setOnClickListener(ControlClickListener(this, 1))
        binding.numberPad.root.setOnClickListener(ControlClickListener(this, 2))
        binding.logoView.setOnClickListener(LgActionClickListener(this, 0))
        binding.volumeUpButton.setOnClickListener(ControlClickListener(this, 3))
        binding.backButton.setOnClickListener(ControlClickListener(this, 4))
        binding.volumeDownButton.setOnClickListener(ControlClickListener(this, 5))
        binding.menuButton.setOnClickListener(ControlClickListener(this, 6))
        binding.okButton.setOnClickListener(LgActionClickListener(this, 1))
        binding.powerButton.setEllipseButtonListener(VolumeButtonListener(this))
        binding.homeButton.setEllipseButtonListener(ChannelButtonListener(this))
        // Two views share IndexedClickListener(1), so they run the same action.
        binding.dividerThree.setOnClickListener(IndexedClickListener(1))
        binding.footerView.setOnClickListener(IndexedClickListener(1))
        // The keyboard key (id button_right) opens the text dialog
        binding.dividerOne.setOnClickListener { checkCurrentDeviceAndRun(KeyboardAction(this)) }
    }

    // Shows the keyboard once the purchase check passes.
    internal class KeyboardAction(private val fragment: LgControlFragment) : () -> Unit {
        override fun invoke() {
            // A missing locale_tier1 value passes false to checkPurchase. The keyboard opens only
            // when checkPurchase returns true.
            if (fragment.lgViewModel.checkPurchase(AppPreferences.get(false, "locale_tier1"))) {
                fragment.showKeyboard()
            }
        }
    }

    // Opens the voice control sheet, or the TTS engine's store page when it is not installed.
    internal class SpotlightAction(private val fragment: LgControlFragment) : () -> Unit {
        override fun invoke() {
            // The spotlight is hidden and show_spot_lg is stored before the purchase check, so it
            // stays dismissed even when the check fails.
            fragment.lgViewModel.showSpotlight.set(false)
            AppPreferences.put(true, "show_spot_lg")
            if (fragment.lgViewModel.checkPurchase(false, isVoice = true)) {
                // If a TTS engine is installed, the voice sheet opens only after the record-audio
                // permission check. Otherwise the user is sent to the engine's store listing
                // instead.
                if (fragment.isTtsInstalled()) {
                    fragment.checkRecordAudioPermission {
                        BottomSheetVoiceControl().apply {
                            // Recognised text goes to handleVoiceCommand, while the sheet's
                            // suggestion opens the payment screen tagged VOICE_LG.
                            resultCallback = { fragment.handleVoiceCommand(it) }
                            suggestCallback = { fragment.openPayment(ShowPaymentFrom.VOICE_LG) }
                        }.show(
                            fragment.requireActivity().supportFragmentManager,
                            "BottomSheetVoiceControl"
                        )
                    }
                } else {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")
                        )
                    )
                }
            }
        }
    }
}
