/*
 * Routes a click to one of three behaviours, chosen by the integer given at construction. Types 0
 * and 1 drive MainActivity, and any other value steps InstallAppOnRokuActivity's pager forward.
 * The activity passed in must match the type its branch casts to, or the cast throws
 * ClassCastException. For type 1, the stored "locale_tier1" flag picks between two handlers, and
 * only the true path logs an analytics bundle first.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import analytics.LogEventUtils
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.utils.Search
import com.zalvevel.remotecontrol.tv.view.activity.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences

class ActivityClickListener(private val activity: BaseActivity<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                (activity as MainActivity).apply {
                    // The value returned by listeners4Action replaces the activity's showAppRate.
                    showAppRate = listeners4Action(this)
                }
            }
            1 -> {
                (activity as MainActivity).apply {
                    val isTier1: Boolean = AppPreferences.get(false, "locale_tier1")
                    if (isTier1) {
                        val bundle = Bundle().apply { putString("CLICK_AT", "Button Toolbar") }
                        Log.d("LogEventUtils", "click at $bundle")
                        LogEventUtils.firebaseAnalytics?.a(bundle, Search.CLICK.value)
                        showAppRate = listeners10Action1(this)
                    }
                    else {
                        showAppRate = listeners10Action2(this)
                    }
                }
            }
            else -> {
                (activity as InstallAppOnRokuActivity).apply {
                    // This is the index before the advance. From index 0 the pager moves to 1 and
                    // the install step below starts.
                    val currentSlidePosition = binding.viewPager.currentItem
                    binding.viewPager.currentItem = currentSlidePosition + 1
                    if (currentSlidePosition+1 == 1) {
                        // Runs the install step on the IO dispatcher in the activity's lifecycle
                        // scope, so it is cancelled if the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) { installAppStep(this@apply) }
                    }
                    // Reaching page 2 sends "Select" and brings up the install dialog.
                    if (currentSlidePosition+1 == 2) {
                        rokuViewModel.sendCommandHttp("Select", true)
                        val dialog = installDialog
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.setReorderingAllowed(true)
                        // Reuse a dialog already attached under the same tag
                        val fragment = supportFragmentManager.findFragmentByTag("javaClass")
                        if (fragment == null) {
                            // The dialog is added only if it is not already added, because
                            // FragmentManager rejects adding the same fragment twice.
                            if (!dialog.isAdded) {
                                transaction.add(dialog, "javaClass")
                            }
                            transaction.show(dialog)
                        } else {
                            transaction.show(fragment)
                        }
                        transaction.commit()
                    }
                    // Uses >= so that any click from index 3 onward ends the flow. For example,
                    // from index 3 the new index 4 sets result 90123 and finishes.
                    if (currentSlidePosition+1 >= 4) {
                        setResult(90123)
                        finish()
                    }
                }
            }
        }
    }
}
