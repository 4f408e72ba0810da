package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import com.zalvevel.remotecontrol.tv.utils.LANG
import java.util.Locale
import prefs.AppPreferences

class LanguageChangeAction(private val fragment: SettingTier3Fragment) : () -> Unit {
    override fun invoke() {
        val f = fragment
        val context = f.requireActivity()
        // The "language" preference must be set, or !! throws. The Locale is built from the LANG
        // entry's language code.
        val language = AppPreferences.get<LANG>("language")!!.language
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.getResources()
        val config = resources.getConfiguration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.getDisplayMetrics())
        // recreate() only schedules the restart, so the next line still runs.
        f.requireActivity().recreate()
        f.deviceViewModel.currentIndexTab.set(2)
    }
}
