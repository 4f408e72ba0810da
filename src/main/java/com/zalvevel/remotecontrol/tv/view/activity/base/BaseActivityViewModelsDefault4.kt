/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a no-argument
 * function a lazy ViewModel lookup can call.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class BaseActivityViewModelsDefault4(
    val activity: BaseActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
