/*
 * Defers a fixed action as a Runnable. The constructor stores a target object and an integer kind,
 * and run later casts the target to the type that kind expects and performs one step on it.
 * Examples are showing the keyboard, scrolling a view fully, invoking a stored function, stopping
 * a service or dispatching lifecycle events. Both fields are vals, so one instance performs the
 * same branch every time it runs, and the caller picks the branch once when it creates the
 * runnable.
 */
package app.dispatch4

import androidx.fragment.app.o0_2
import q1.d_2

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {
    /**
     * Every branch casts target without a check, so pairing a kind with the wrong object type
     * fails with ClassCastException only when run is called, not at construction.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // showSoftInput acts on the view that holds focus, so requestFocus has to come
                // first.
                val view = target as android.widget.EditText
                view.requestFocus()
                val imm = view.context.getSystemService("input_method")
                    as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(view, 1)
            }
            1 -> {
                val fragment = target as com.zalvevel.remotecontrol.tv.view.fragment.ir.InstructionFragment
                fragment.binding.scrollView.fullScroll(130)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = target as kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<kotlin.Any>?>
                // If the reference holds null, the call is skipped and this branch has no effect.
                ref.element?.invoke()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val operations = target as java.util.ArrayList<androidx.fragment.app.a0_2>
                o0_2.a(4, operations)
            }
            4 -> {
                val fragment = target as androidx.fragment.app.Fragment
                androidx.fragment.app.Fragment.f(fragment)
            }
            5 -> {
                val registry = target as androidx.fragment.app.f0_2
                @Suppress("UNCHECKED_CAST")
                val entries = registry.m as java.util.ArrayList<androidx.fragment.app.a0_2>
                var i = 0
                while (i < entries.size) {
                    val listener = entries[i]
                    listener.javaClass
                    i++
                }
            }
            6 -> {
                // N_2 lifecycle advance runnable
                val n = target as androidx.lifecycle.N_2
                val resumedCount = n.c
                val registry = n.h
                // The pause check runs first, so when both counts are zero in the same pass, d is
                // already true when the stop check reads it, and ON_PAUSE is followed by ON_STOP
                // in one run. If c is nonzero, d keeps the value it had before.
                if (resumedCount == 0) {
                    n.d = true
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (n.b == 0 && n.d) {
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    n.f = true
                }
            }
            7 -> {
                (target as C7.a).d()
            }
            8 -> {
                val activity = target as com.applovin.adview.AppLovinFullscreenActivity
                com.applovin.adview.AppLovinFullscreenActivity.a(activity)
            }
            9 -> {
                val controller = target as com.applovin.exoplayer2.ui.b_2
                com.applovin.exoplayer2.ui.b_2.b(controller)
            }
            10 -> {
                val message = target as com.applovin.communicator.AppLovinCommunicatorMessage
                com.applovin.impl.communicator.MessagingServiceImpl.c(message)
            }
            11 -> {
                val call = target as com.applovin.impl.sdk.b_2
                com.applovin.impl.sdk.b_2.a(call)
            }
            12 -> {
                val handler = target as com.applovin.impl.sdk.f_2
                com.applovin.impl.sdk.f_2.a(handler)
            }
            13 -> {
                val impl = target as com.applovin.impl.sdk.k
                com.applovin.impl.sdk.k.b(impl)
            }
            14 -> {
                val view = target as com.applovin.mediation.nativeAds.MaxNativeAdView
                com.applovin.mediation.nativeAds.MaxNativeAdView.c(view)
            }
            15 -> {
                val placer = target as com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
                com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer.c(placer)
            }
            16 -> {
                val msg = target as kotlin.String
                com.connectsdk.service.webos.lgcast.common.utils.Logger.b(msg)
            }
            17 -> {
                val service = target as com.connectsdk.service.webos.lgcast.remotecamera.service.CameraService
                service.stopSelf()
            }
            18 -> {
                val mirror = target as com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService
                mirror.stopSelf()
            }
            19 -> {
                val session = target as com.github.kunal52.remote.RemoteSession
                com.github.kunal52.remote.RemoteSession.a(session)
            }
            20 -> {
                val client = target as com.google.firebase.storage.c_2
                // The finally block makes client.a() run even when client.e() throws, and the
                // exception still leaves run afterwards.
                try {
                    client.e()
                } finally {
                    client.a()
                }
            }
            21 -> {
                val activity = target as d.j
                activity.invalidateOptionsMenu()
            }
            22 -> {
                val exec = target as d.i_2
                val st = exec.c
                // The stored runnable is cleared only after it returns, so a throw from st.run
                // leaves c set. A normal return makes later runs of this branch do nothing until c
                // is assigned again.
                if (st != null) {
                    st.run()
                    exec.c = null
                }
            }
            23 -> {
                val activity = target as d.k
                d.k.b(activity)
            }
            24 -> {
                val sv = target as android.widget.ScrollView
                sv.fullScroll(130)
            }
            25 -> {
                // Worked case for the assignment below: with c true and d true it is (false or
                // false) and true, so c becomes false; with c true and d false it is (false or
                // true) and true, so c stays true.
                val holder = target as f8.n_2
                // c stays set only while d is unset
                holder.c = (!holder.c || !holder.d) && holder.c
            }
            26 -> {
                val worker = target as androidx.work.CoroutineWorker
                androidx.work.CoroutineWorker.a(worker)
            }
            27 -> {
                val fragment =
                    target as com.zalvevel.remotecontrol.tv.view.fragment.tier3.DialogFragmentEdit
                fragment.binding.scrollContainer.fullScroll(130)
            }
            28 -> {
                val fragment =
                    target as com.zalvevel.remotecontrol.tv.view.fragment.tier3.SaveDeviceFragment
                fragment.binding.scrollContainer.fullScroll(130)
            }
            else -> {
                // Any kind not matched above, whether negative or above 28, reaches this branch,
                // so such targets must be q1.f_2 instances.
                val registry = target as q1.f_2
                registry.H(registry.C(), 1028, d_2(1))
                registry.h.d()
            }
        }
    }
}
