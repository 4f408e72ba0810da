/*
 * Opens a ModeDialog when the view is clicked, choosing its setup by type. Type 0 builds it from a
 * Rating for TypeShowIAP.SETTINGS plus a RatingCallback. Any other type uses the constructor
 * taking 2 and a ModeCallback, and both dialogs use the fragment's context.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import android.view.View
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog

class SettingTier3ClickListener(private val fragment: SettingTier3Fragment,val type:Int): View.OnClickListener{
    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when the
     * click arrives.
     */
    override fun onClick(view: View) {
       when(type){
           0->{
               ModeDialog(
                   fragment.requireContext(),
                   Rating(TypeShowIAP.SETTINGS,true),
                   RatingCallback(fragment)
               ).show()
           }
           else ->{
               ModeDialog(
                   2,
                   ModeCallback(fragment),
                   fragment.requireContext()
               ).show()
           }
       }
    }
}
