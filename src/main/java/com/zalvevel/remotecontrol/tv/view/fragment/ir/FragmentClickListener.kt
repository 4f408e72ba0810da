/*
 * Routes clicks from two setup screens, choosing what happens by the integer type given at
 * construction. Type 0 treats the fragment as InstructionFragment and opens SearchingActivity
 * after showAdsThen runs its callback. Any other type treats it as SelectWifiOrIRFragment and
 * branches on the binding's secondaryVisible flag. The fragment passed must match the type, or the
 * cast throws ClassCastException.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.ir

import app.analytics.UriPaths
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

class FragmentClickListener(
    private val fragment: BaseFragment<*>,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val frag = fragment as InstructionFragment
                frag.showAdsThen {
                    frag.openActivity(SearchingActivity::class.java, true)
                }
            }
            else -> {
                val frag = fragment as SelectWifiOrIRFragment
                // When true, a status=true bundle is logged and the ad shows before navigating to
                // nav_connect_tv with checkFromMain=false. When false, status=false is logged and
                // navigation happens at once, with no ad.
                if (frag.binding.secondaryVisible) {
                    Bundle().apply {
                        putBoolean("status", true)
                    }.also {
                        Log.d("LogEventUtils", "select brand $it")
                        UriPaths.firebaseAnalytics?.a(it, "add_wifi")
                    }
                    frag.showAdsThen {
                        // The nav controller is looked up inside the callback, so navigation
                        // happens only when showAdsThen invokes it.
                        val navController = frag.findNavController()
                        val bundle = Bundle().apply {
                            putBoolean("checkFromMain", false)
                        }
                        navController.navigate(R.id.nav_connect_tv, bundle)
                    }
                } else {
                    Bundle().apply {
                        putBoolean("status", false)
                    }.also {
                        Log.d("LogEventUtils", "select brand $it")
                        UriPaths.firebaseAnalytics?.a(it, "add_wifi")
                    }
                    // Navigates by a raw action id with no arguments, unlike the true branch,
                    // which passes a bundle.
                    frag.findNavController().navigate(ActionOnlyNavDirections(2131361890))
                }
            }
        }
    }
}
