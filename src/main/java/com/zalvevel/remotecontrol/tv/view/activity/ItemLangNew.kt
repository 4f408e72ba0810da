/*
 * Holds one language entry with its name, LANG value, flag resource ids, optional sub-languages
 * and mutable expansion and selection flags.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import androidx.annotation.Keep
import com.zalvevel.remotecontrol.tv.utils.LANG

@Keep
data class ItemLangNew(
    val name: String,
    val locale: LANG,
    val flagResIds: List<Int>,
    val subLanguages: List<String> = emptyList(),
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false,
    var selectedSubIndex: Int = -1
)
