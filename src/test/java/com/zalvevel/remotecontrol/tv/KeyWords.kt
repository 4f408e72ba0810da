package com.zalvevel.remotecontrol.tv

import android.view.View
import android.view.ViewGroup

/** The shown key under root that carries word as its description (the word it shows), as a user finds it. */
fun keyByWord(root: View, word: String): View? {
    if (!root.isShown) return null
    if (root.contentDescription?.toString() == word) return root
    return (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { keyByWord(group.getChildAt(it), word) } }
}
