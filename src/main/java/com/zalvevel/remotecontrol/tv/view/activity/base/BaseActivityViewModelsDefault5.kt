/*
 * Returns the activity's ViewModelStore when invoked, which holds the ViewModels scoped to that
 * activity.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class BaseActivityViewModelsDefault5(
    val activity: BaseActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
