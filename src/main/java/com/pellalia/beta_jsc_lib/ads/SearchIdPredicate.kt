/*
 * Matches an AdItem whose id equals the given search id.
 */
package com.pellalia.beta_jsc_lib.ads

import adhelper.AdItem

class SearchIdPredicate(private val searchId: String) : Function1<AdItem, Boolean> {
    override fun invoke(it: AdItem): Boolean {
        return it.id == searchId
    }
}
