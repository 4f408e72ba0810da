/*
 * Handles the edit dialog's controls, with one listener per index. The six binding flags act as a
 * radio group: each selection index sets exactly one of them true and clears the others. Saving
 * reads the flags back, maps the true one to a DeviceLocation, and passes that location with the
 * typed name and the existing device id to the view model.
 */
package app.settings.click

import android.view.View
import android.widget.Toast

import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.DialogFragmentEdit

// Indices 0-5 select one device location, 6 saves the device, others dismiss the dialog
class DialogFragmentEditClickListener(val fragment: DialogFragmentEdit, val index: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(index) {
            0 -> { fragment.binding.apply { isPremium = true; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = false; isRated = false }}
            1 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=true; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = false; isRated = false }}
            2 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = true; isNotificationsOn = false; isAutoPlay = false; isRated = false }}
            3 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = true; isAutoPlay = false; isRated = false }}
            4 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = true; isRated = false }}
            5 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = false; isRated = true }}
            6 -> {
                // An empty name shows a toast and keeps the dialog open.
                if (fragment.binding.searchInput.text.toString().isEmpty()){ Toast.makeText(fragment.requireContext(), "Device name cannot empty", Toast.LENGTH_SHORT).show() }
                else {
                    // Save maps isPremium to DEFAULT, isAdsRemoved to LIVING, isDarkTheme to BED,
                    // isNotificationsOn to DINNING, isAutoPlay to OFFICE and isRated to MEDIA,
                    // testing in that order with == true. A null flag therefore counts as unset,
                    // and no true flag falls back to DEFAULT; after index 3, isNotificationsOn is
                    // true and DINNING is saved.
                    fragment.viewModel.updateDeviceSave(fragment.binding.searchInput.text.toString(),
                        if (fragment.binding.isPremium == true){ DeviceLocation.DEFAULT }else if(fragment.binding.isAdsRemoved == true){DeviceLocation.LIVING}
                        else if(fragment.binding.isDarkTheme == true){DeviceLocation.BED}
                        else if (fragment.binding.isNotificationsOn == true){DeviceLocation.DINNING}else if(fragment.binding.isAutoPlay == true){DeviceLocation.OFFICE}else if(fragment.binding.isRated == true){DeviceLocation.MEDIA}else{DeviceLocation.DEFAULT},
                        fragment.deviceSave.id)
                    // Dismissal happens only after the save has been handed to the view model.
                    fragment.dismiss()
                }
            }
            else -> {fragment.dismiss()}
        }
    }
}
