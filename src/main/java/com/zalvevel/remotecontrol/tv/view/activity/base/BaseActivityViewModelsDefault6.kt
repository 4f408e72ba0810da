/*
 * Returns the activity's default CreationExtras when invoked, so a ViewModel factory can receive
 * them at creation time.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class BaseActivityViewModelsDefault6(
    val activity: BaseActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
