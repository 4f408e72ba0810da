package com.zalvevel.remotecontrol.tv.utils

/** Purchase product ids of the paywall and the onboarding page events. */
object Constants {
    // The paywall's three plans, in the order IapClickListener numbers them (month, year, week)
    const val PRODUCT_ID_PRIMARY = "sub_month"
    const val PRODUCT_ID_YEAR_2 = "sub_year"
    const val PRODUCT_ID_WEEK_3 = "sub_week"

    // One value per onboarding page turned to: 1 for the first turn, 2 for the next, ...
    private val valueEvents = ArrayList<Int>()

    fun addNextValueEvents() {
        valueEvents.add(valueEvents.size + 1)
    }

    fun removeLastValueEvents() {
        valueEvents.removeLastOrNull()
    }
}
