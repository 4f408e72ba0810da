/*
 * Forwards calls from many unrelated callback interfaces to a single delegate object held in a
 * public field. The delegate's concrete type depends on which constructor built the instance, and
 * each method casts the delegate to the type it expects before passing the call on. Only the
 * methods matching the delegate an instance was built with can work. Any other method, or any
 * method on an instance from the no-argument constructor, fails at the cast. Several methods add
 * small logic of their own, such as key caching, frame-header parsing and event-code mapping.
 */
package app.adapter2

import B1.s_2
import F1.r_2

import android.app.Activity
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.U_2
import androidx.work.impl.WorkDatabase

import com.facebook.android.crypto.keychain.FixedSecureRandom
import com.facebook.crypto.CryptoConfig
import com.google.android.gms.internal.ads.B6
import com.google.android.gms.internal.ads.KD
import com.google.android.gms.internal.ads.L9_2
import com.google.android.gms.internal.ads.Vr
import com.google.android.gms.internal.ads.rr
import com.google.android.gms.internal.ads.y6_2
import com.google.android.gms.internal.measurement.zzs

import f3.p_2

import app.config.flags.N_2
import app.config.flags.X_2
import app.config.flags.Z_2

import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import o.d0_2

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import v.O_2

class ForwardingAdapter : rr, p_2, N_2, n7.b_2, d0_2, i9.a, i9.c_2, n.j, F1.k, J.c_2, z7.a {
    /**
     * Untyped on purpose of use: every method reinterprets it, so swapping it for an object of
     * another type breaks the methods that cast it differently.
     */
    @JvmField
    var delegate: Any? = null

    constructor(obj: Any?) {
        this.delegate = obj
    }

    constructor(workDatabase: WorkDatabase) {
        this.delegate = workDatabase
    }

    constructor(i: Int) {
        // Picks the delegate by code: 10 gives a LinkedHashSet, 18 an E5.o_2(4), 20 a SparseArray,
        // and any other value, such as 0, a KD(1).
        this.delegate = when (i) {
            10 -> LinkedHashSet<Any?>()
            18 -> E5.o_2(4)
            20 -> SparseArray<Any?>()
            else -> KD(1)
        }
    }

    /**
     * Leaves the delegate null until it is assigned from outside.
     */
    constructor()

    companion object {
        @JvmStatic
        fun checkLength(str: String, i: Int, bytes: ByteArray) {
            val length = bytes.size
            if (length != i) {
                throw IllegalStateException(str + " should be " + i + " bytes long but is " + length)
            }
        }
    }

    override fun A(error: Throwable) {
        // Runs under the session's own lock, so the state read and the b() call cannot interleave
        // with other users of that lock.
        synchronized((delegate as androidx.camera.camera2.internal.l_2).a_4) {
            ((delegate as androidx.camera.camera2.internal.l_2).e.c as O_2).p()
            val state = (delegate as androidx.camera.camera2.internal.l_2).l
            val ordinal = state.ordinal
            // The choice rests on enum ordinals, so reordering that enum changes which states
            // reach the failure path. A CancellationException is never logged or passed to b().
            if (ordinal == 3 || ordinal == 5 || ordinal == 6) {
                if (error !is CancellationException) {
                    Z2.a.z("CaptureSession", "Opening session with fail " + (delegate as androidx.camera.camera2.internal.l_2).l, error)
                    (delegate as androidx.camera.camera2.internal.l_2).b()
                    return
                }
            }
            return
        }
    }

    override fun B(
        loadable: F1.m_2,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        ioException: IOException,
        i: Int
    ): F1.j {
        val typedLoadable: r_2 = loadable as r_2
        val source = delegate as s1.f_2
        val sharedState: Any? = s_2.b

        val loadTaskId: Long = typedLoadable.b
        val uri: Uri = typedLoadable.f.d

        // Reports the failed load with its duration, then hands the exception to the source. The
        // fixed F1.o_2.g result is returned whatever the error or retry count i.
        source.q.h(s_2(loadDurationMs), typedLoadable.d, ioException, true)
        source.w(ioException)
        return F1.o_2.g
    }

    /**
     * Returns false when no listener is set. Otherwise it returns true as soon as one registered
     * entry handles the item, and later entries are not asked.
     */
    override fun a(menu: n.l_2, menuItem: MenuItem): Boolean = when (val listener = (delegate as ActionMenuView).B) {
        null -> false
        else -> with((listener as Z5.d_2).c as Toolbar) {
            (I.d as CopyOnWriteArrayList<*>).any {
                (it as U_2).a.p(menuItem)
            }
        }
    }

    /**
     * Elapsed time is wall-clock now minus the given start, so a start of 1000 read at 1250
     * reports 250.
     */
    override fun b(i: Int, startTimeMs: Long) {
        (delegate as e5.e_2).j.J(i, System.currentTimeMillis() - startTimeMs)
    }

    override fun c(i: Int, startTimeMs: Long, str: String) {
        (delegate as e5.e_2).j.L(
            i,
            System.currentTimeMillis() - startTimeMs,
            null,
            null,
            str
        )
    }

    /**
     * The raw object from the factory is converted through wd.b_2.c into the boundary interface
     * before it is returned.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val createWebView: Any = (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(
            webView
        )
        return wd.b_2.c(
            WebViewProviderBoundaryInterface::class.java,
            createWebView
        ) as WebViewProviderBoundaryInterface
    }

    override fun d(): Array<String> =
        (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun e(menu: n.l_2) {
        (delegate as ActionMenuView).w?.e(menu)
    }

    fun applyFlag(key: Int, enabled: Boolean) {
        with(delegate as KD) {
            // Passing false does nothing; nothing here clears a key that was set earlier.
            if (enabled) {
                a(key)
            }
        }
    }

    override fun g(bundle: Bundle) {
        (delegate as n7.d_2).d("clx", "_ae", bundle)
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val statics = (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        return wd.b_2.c(
            StaticsBoundaryInterface::class.java,
            statics
        ) as StaticsBoundaryInterface
    }

    /**
     * The map is cast unchecked, so entries that are not lists of strings only fail where they are
     * read.
     */
    override fun h(str: String, i: Int, error: IOException?, bytes: ByteArray, map: Map<*, *>?) {
        (delegate as com.google.android.gms.measurement.internal.b_2).M(
            str,
            i,
            error,
            bytes,
            map as MutableMap<String, MutableList<String>>?
        )
    }

    override fun j(exception: Exception) {
        (delegate as k9.a).v()
    }

    override fun k(i: Int, bundle: Bundle) {
        // Only code 2 is handled, and the "events" string may be null if the bundle lacks it.
        if (i == 2) {
            val string = bundle.getString("events")
            (delegate as Qb.d_2).d(string)
        }
    }

    fun loadCipherKey(): ByteArray {
        val bytes = (delegate as Hb.a).run {
            // Locks the holder, so concurrent first calls share one key instead of each making
            // one. After b is set, later calls return the cached a without touching preferences.
            synchronized(this) {
                if (!b) {
                    val keySize = (c as CryptoConfig).b
                    val prefs = d as SharedPreferences
                    val string = prefs.getString("cipher_key", null)
                    a = when (string) {
                        // With no stored key, random bytes of the configured size are generated
                        // and saved as Base64 before use, so the next run decodes the same key.
                        null -> ByteArray(keySize).also {
                            (e as FixedSecureRandom).nextBytes(it)
                            val edit = prefs.edit()
                            edit.putString("cipher_key", Base64.encodeToString(it, 0))
                            edit.commit()
                        }
                        else -> Base64.decode(string, 0)
                    }
                }
                b = true
                a
            }
        }
        // Runs on every call, so a stored or configured key whose size is not 32 bytes throws each
        // time rather than being used.
        checkLength("Key", 32, bytes)
        return bytes
    }

    override fun m(source: h9.l_2, data: h9.k) {
        val c = data.c()
        (delegate as k9.m_2).run {
            // High bit is the flag, the low seven bits the length field of the header byte.
            val z = c.toInt() and Byte.MAX_VALUE.inv().toInt() == -128
            d = z
            val length = c.toInt() and Byte.MAX_VALUE.toInt()
            h = length
            // Header 0x85 gives flag true and length 5, so b is 3. A length of 126 sets g to 2,
            // and 127 sets g to 8, both with b set to 2.
            this.b = when (length) {
                in 0..125 -> if (z) 3 else 4
                else -> {
                    g = if (length == 126) 2 else 8
                    2
                }
            }
            i()
        }
    }

    fun unregisterActivity(activity: Activity) {
        val holder = delegate as E5.o_2
        val references = holder.c as ArrayList<Any?>
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            val reference: Reference<*> = iterator.next() as WeakReference<*>
            // Compares identity, and the break matters: removing from the list while iterating
            // would make the iterator's next call fail.
            if (reference.get() === activity) {
                references.remove(reference)
                break
            }
        }
        // The frame-metrics listener is removed even when no reference to the activity was found.
        activity.window.removeOnFrameMetricsAvailableListener(holder.d as t0.m_2)
    }

    /**
     * Successful results are ignored.
     */
    override fun onSuccess(obj: Any?) = Unit

    fun handleOverlayEvent(event: Vr) {
        (delegate as B1.n_2).run {
            val message = event.b
            if (!TextUtils.isEmpty(message)) {
                val flag: y6_2 = B6.Sa
                // A non-empty message replaces d only while the B6.Sa flag reads false.
                if (!(f5.r_2.d.c.a(flag) as Boolean)) {
                    this.d = message
                }
            }
            // Each known code maps to a named callback. 8157 clears the stored message and state
            // instead, and codes not listed are ignored.
            when (val key: Int = event.a_4) {
                8152 -> t("onLMDOverlayOpened", HashMap<String, String>())
                8153 -> t("onLMDOverlayClicked", HashMap<String, String>())
                8155 -> t("onLMDOverlayClose", HashMap<String, String>())
                8157 -> {
                    d = null
                    f = null
                    c = false
                }
                8160, 8161, 8162 -> {
                    val map = HashMap<String, String>()
                    // The code itself becomes the error value, so 8161 sends {"error": "8161"}.
                    map["error"] = key.toString()
                    t("onLMDOverlayFailedToOpen", map)
                }
                else -> {}
            }
        }
    }

    fun logMessage(level: zzs, message: String, args: List<*>, isPrimary: Boolean, isSecondary: Boolean) {
        val index = Z_2.`$SwitchMap$com$google$android$gms$internal$measurement$zzs`[level.ordinal]
        val owner: B3.g_2 = delegate as X_2
        // Picks the logger for the level and the two flags.
        val logger: L9_2 = when (index) {
            1 -> owner.I1().r
            2 -> if (isPrimary) owner.I1().l else if (!isSecondary) owner.I1().m else owner.I1().k
            3 -> if (isPrimary) owner.I1().o else if (!isSecondary) owner.I1().p else owner.I1().n
            4 -> owner.I1().s
            else -> owner.I1().q
        }
        // One to three arguments are passed on; with none or more than three, only the message is
        // logged and all arguments are dropped. With three, the message goes second.
        when (args.size) {
            1 -> logger.e(args[0], message)
            2 -> logger.d(args[0], args[1], message)
            3 -> logger.f(args[0], message, args[1], args[2])
            else -> logger.g(message)
        }
    }

    override fun u(
        loadable: F1.m_2,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        flag: Boolean
    ) {
        val typedLoadable: r_2 = loadable as r_2
        (delegate as s1.f_2).v(typedLoadable, elapsedRealtimeMs, loadDurationMs)
    }

    override fun w(loadable: F1.m_2, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val typedLoadable: r_2 = loadable as r_2
        val source = delegate as s1.f_2
        val sharedState: Any? = s_2.b

        val loadTaskId: Long = typedLoadable.b
        val uri: Uri = typedLoadable.f.d

        source.q.e(
            s_2(loadDurationMs), typedLoadable.d, -1, null, 0, null,
            -9223372036854775807L,
            -9223372036854775807L
        )
        // Stores h minus the given elapsed time, after the completed load has been reported, and
        // before x(true) runs.
        source.L = typedLoadable.h as Long - elapsedRealtimeMs
        source.x(true)
    }
}
