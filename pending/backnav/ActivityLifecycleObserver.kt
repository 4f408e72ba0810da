/*
 * Runs one of four lifecycle reactions for a ComponentActivity, chosen by mode. Mode 0 cancels
 * pending input events on stop. Mode 1, on destroy, drops the context, calls a() on the view-model
 * store and detaches the fully-drawn executor. Mode 2, on any event, fills the cached view-model
 * store. Any other mode, on create at API 33 and up, gives the back-pressed dispatcher a platform
 * back dispatcher.
 */
package backnav

import android.os.Build
import androidx.lifecycle.h0_2
import androidx.lifecycle.t_2
import androidx.lifecycle.v_2

// One observer class serves several activity hooks; [mode] selects which one.
class ActivityLifecycleObserver(val activity: ComponentActivity, val mode: Int) : t_2 {
    public override fun e(source: v_2, event: androidx.lifecycle.Lifecycle.Event) {
        when (mode) {
            0 -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    val window = activity.window
                    val decorView = window?.peekDecorView()
                    decorView?.cancelPendingInputEvents()
                }
            }
            1 -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    activity.contextAwareHelper.context = null
                    // Skipped while the activity is recreated for a configuration change, so mode
                    // 2 can read the store back from lastNonConfigurationInstance.
                    if (!activity.isChangingConfigurations) {
                        activity.viewModelStore.a()
                    }
                    // The executor is both posted as a Runnable and added as a draw listener, so
                    // both are removed.
                    activity.reportFullyDrawnExecutor.activity.window.decorView.removeCallbacks(activity.reportFullyDrawnExecutor)
                    activity.reportFullyDrawnExecutor.activity.window.decorView.viewTreeObserver.removeOnDrawListener(activity.reportFullyDrawnExecutor)
                }
            }
            2 -> {
                // The event is never checked here; a retained holder's store wins, otherwise a new
                // h0_2 is made.
                if (activity.cachedViewModelStore == null) {
                    val nc = activity.lastNonConfigurationInstance as NonConfigurationHolder?
                    if (nc != null) {
                        activity.cachedViewModelStore = nc.viewModelStore
                    }
                    if (activity.cachedViewModelStore == null) {
                        activity.cachedViewModelStore = h0_2()
                    }
                }
                activity.lifecycleRegistry.b(this)
            }
            else -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    val dispatcher = activity.onBackPressedDispatcher
                    val invokedDispatcher = BackInvokedDispatcherHelper.createDispatcher(source as ComponentActivity)
                    dispatcher.e = invokedDispatcher
                    dispatcher.d(dispatcher.g)
                }
            }
        }
    }
}
