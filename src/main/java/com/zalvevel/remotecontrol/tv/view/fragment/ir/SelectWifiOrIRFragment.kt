/*
 * Lets the user pick a Wi-Fi or IR connection and reloads a native ad on each resume.
 * initListeners sets the binding's visibility flags, and FragmentClickListener later reads
 * secondaryVisible to decide whether an ad comes before navigation. The rows and back icon are
 * handled by WifiOptionClickListener with types 0 to 2, and the divider view by
 * FragmentClickListener with type 1.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.ir

import androidx.activity.addCallback
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import app.databinding.AbstractAdVisibilityBinding
import app.databinding.AdVisibilityBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import irsetup.WifiOptionClickListener
import prefs.AppPreferences

class SelectWifiOrIRFragment : BaseFragment<AbstractAdVisibilityBinding>(AbstractAdVisibilityBinding::inflate) {

    override fun onResume() {
        super.onResume()
        val id: String = AppPreferences.get("", "id_ads_connect")
        InterstitialAdManager.Companion.loadNativeWithDefaults(binding.templateView, id, 4)
    }

    override fun initData() {

    }

    override fun initViews() {

    }

    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.spaceView))
        addStatusBarMargin(binding.ivBack)
        binding.run {
            // With the secondary flag fixed to true here, a divider click through
            // FragmentClickListener takes the ad-then-connect branch.
            setSecondaryVisible( true)
            setPrimaryVisible( false)
        }
    }

    override fun initObservers() {

    }

    /**
     * These casts reach primaryRow and secondaryRow and throw if the inflated binding is not an
     * AdVisibilityBinding.
     */
    override fun initAdapters() {
        (binding as AdVisibilityBinding).primaryRow.setOnClickListener(WifiOptionClickListener(this, 0))
        (binding as AdVisibilityBinding).secondaryRow.setOnClickListener(WifiOptionClickListener(this, 1))
        binding.dividerview.setOnClickListener(FragmentClickListener(this, 1))
        binding.ivBack.setOnClickListener(WifiOptionClickListener(this, 2))
        // System back finishes the whole activity instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

}
