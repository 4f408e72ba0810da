/*
 * Shows a fixed list of TV brands for an IR remote. On a pick, it saves the brand and opens
 * DeviceSaveActivity, or it navigates to the guide screen on a device without an IR emitter.
 * initListeners attaches the lazily built adapter to the list, and initObservers fills it with
 * brands. Back presses and search-field edits are wired in initAdapters.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.ir

import ui.adapter.BrandListAdapter
import app.analytics.UriPaths
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.click.ViewClickListener
import com.zalvevel.remotecontrol.tv.R
import app.databinding.SearchBindingBase
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.utils.StatusIR
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity
import com.zalvevel.remotecontrol.tv.view.adapter.device_ir.BrandTVIR
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import prefs.AppPreferences
import app.ui.dialog.SearchTextWatcher
import java.util.Locale

class BrandIRFragment : BaseFragment<SearchBindingBase>(BrandIRInflater) {
    override fun initViews() = Unit

    override fun initListeners() {
        addStatusBarMargin(binding.ivBack)
        binding.resultList.apply {
            // Declares that the list's own size does not change with adapter contents, so item
            // updates can skip a full relayout.
            setHasFixedSize(true)
            adapter = deviceIRAdapter
            layoutManager = WrapContentLinearLayoutManager(requireContext())
        }
    }

    override fun initData2() = Unit

    override fun initObservers() {
        // Submits the whole brand list at once, in the order given by brands below.
        deviceIRAdapter.submitList(brands)
    }

    /**
     * Thirty-three entries in display order, ending with Roku, Fire, AndroidTV and Other after the
     * named TV makers.
     */
    val brands: List<BrandTVIR> =
        listOf(
            BrandTVIR(TVBrand.Acer),
            BrandTVIR(TVBrand.Asus),
            BrandTVIR(TVBrand.BBK),
            BrandTVIR(TVBrand.Beko),
            BrandTVIR(TVBrand.Challenger),
            BrandTVIR(TVBrand.Comcast),
            BrandTVIR(TVBrand.Dell),
            BrandTVIR(TVBrand.Dexp),
            BrandTVIR(TVBrand.Element),
            BrandTVIR(TVBrand.Fujitsu),
            BrandTVIR(TVBrand.Hisense),
            BrandTVIR(TVBrand.Hitachi),
            BrandTVIR(TVBrand.Insignia),
            BrandTVIR(TVBrand.LG),
            BrandTVIR(TVBrand.Panasonic),
            BrandTVIR(TVBrand.Philco),
            BrandTVIR(TVBrand.Philips),
            BrandTVIR(TVBrand.RCA),
            BrandTVIR(TVBrand.Rubin),
            BrandTVIR(TVBrand.Samsung),
            BrandTVIR(TVBrand.Sanyo),
            BrandTVIR(TVBrand.Sharp),
            BrandTVIR(TVBrand.Sony),
            BrandTVIR(TVBrand.TCL),
            BrandTVIR(TVBrand.Telefunken),
            BrandTVIR(TVBrand.Toshiba),
            BrandTVIR(TVBrand.Veon),
            BrandTVIR(TVBrand.Vizio),
            BrandTVIR(TVBrand.Vidaa),
            BrandTVIR(TVBrand.Roku),
            BrandTVIR(TVBrand.Fire),
            BrandTVIR(TVBrand.AndroidTV),
            BrandTVIR(TVBrand.Other)
        )
    /**
     * Built on first use rather than at construction. Its click lambda calls requireContext, which
     * needs the fragment attached when the click happens.
     */
    val deviceIRAdapter: BrandListAdapter by lazy {
        BrandListAdapter { brand ->
            // Only devices with an IR emitter can go on to save the remote
            val manager = requireContext().getSystemService("consumer_ir") as? ConsumerIrManager
            // A missing ConsumerIrManager counts as no emitter, so such devices take the guide
            // route.
            val hasIrEmitter = manager?.hasIrEmitter() ?: false
            if (hasIrEmitter) {
                val bundle = Bundle()
                // STATE_IR is the enum name lowercased with Locale.ROOT, so it reads "connect"
                // whatever the device language.
                bundle.putString("STATE_IR", StatusIR.CONNECT.name.lowercase(Locale.ROOT))
                Log.d("LogEventUtils", "add_ir $bundle")
                UriPaths.firebaseAnalytics?.logEvent("ADD_IR", bundle)
                // The earlier value under "device_ir" is removed before the picked brand is
                // stored, so only the new brand remains under that key.
                AppPreferences.remove("device_ir")
                AppPreferences.put(
                    brand,
                    "device_ir"
                )
                startActivity(Intent(requireActivity(), DeviceSaveActivity::class.java))
            } else findNavController().navigate(ActionOnlyNavDirections(R.id.to_guide))
        }
    }

    override fun initAdapters() {
        binding.ivBack.setOnClickListener(ViewClickListener(this, 20))
        // Tied to viewLifecycleOwner, so the callback is removed along with the view, and while it
        // is active, system back navigates up within the nav graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        binding.edSerch.addTextChangedListener(SearchTextWatcher(this, 2))
    }
}
