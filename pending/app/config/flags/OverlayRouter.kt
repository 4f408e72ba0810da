/*
 * Implements four unrelated interfaces on one class, and the int mode selects which stored value
 * getFlag() reads. The companion opens an ad overlay in one of two ways. It either starts the ad
 * activity with the parcel bundled into the intent, or it notifies the parcel's listeners and
 * launches through AdLauncher. getInstance lazily creates a shared BillingManager, startWorker
 * launches a PingThread, and the subtitle factory methods accept no format.
 */
package app.config.flags

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.common.Format
import app.ads.flags.FlagSource
import app.ads.ping.PingConfig
import app.ads.ping.PingSender
import app.ads.ping.PingThread
import app.ads.util.ActivityLauncher
import app.shared.SubtitleParser
import app.shared.SubtitleParserFactory
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.G3
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.J2_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K2_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3_2
import com.pellalia.beta_jsc_lib.iap.BillingManager

/**
 * A mode outside 0 to 16, negative values included, makes getFlag read its else branch.
 */
class OverlayRouter(val mode: Int) : ErrorHandler, SubtitleParserFactory, PingSender, FlagSource {

    /**
     * The PingConfig is not kept; mode becomes 21, so getFlag uses its else branch.
     */
    constructor(config: PingConfig) : this(21) {

    }

    companion object {
        /**
         * Starts AdActivity unless the parcel's m is 4 and its d is null; in that case it notifies
         * the listeners and calls AdLauncher instead. isForce is sent as the
         * shouldCallOnOverlayOpened extra.
         */
        @JvmStatic
        fun openOverlay(
            context: Context,
            adOverlayInfoParcel: AdOverlayInfoParcel,
            isForce: Boolean
        ) {
            if (adOverlayInfoParcel.m != 4 || adOverlayInfoParcel.d != null) {
                val intent = Intent()
                intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
                intent.putExtra(
                    "com.google.android.gms.ads.internal.overlay.useClientJar",
                    adOverlayInfoParcel.o.f
                )
                intent.putExtra("shouldCallOnOverlayOpened", isForce)
                // The parcel travels inside a one-entry bundle stored under the same key it uses
                // inside the bundle.
                val bundle = Bundle(1)
                bundle.putParcelable(
                    "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo",
                    adOverlayInfoParcel
                )
                intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
                // The extra launch flag is added only when context is not an Activity.
                if (context !is Activity) {
                    intent.addFlags(268435456)
                }
                ActivityLauncher.startActivity(context, intent)
                return
            }
            val clickListener = adOverlayInfoParcel.c
            if (clickListener != null) {
                clickListener.onAdClicked()
            }
            val eventListener = adOverlayInfoParcel.w
            if (eventListener != null) {
                eventListener.s()
            }
            val activity: Activity? = adOverlayInfoParcel.f.H1()
            val overlayInfo = adOverlayInfoParcel.b
            // The activity from f is used only when b exists, b.l is true and the activity is
            // non-null; otherwise the given context is used.
            val context2 =
                if (overlayInfo == null || !overlayInfo.l || activity == null) context else activity
            AdLauncher.launch(
                context2,
                adOverlayInfoParcel.b,
                adOverlayInfoParcel.k,
                adOverlayInfoParcel.b?.k
            )
        }
    }

    /**
     * Double-checked creation. The unsynchronized read returns an existing instance directly, and
     * the second read inside synchronized(this) stops two callers on the same router from both
     * creating one. The instance is published only after init(context) returns.
     */
    fun getInstance(context: Context): BillingManager {
        return BillingManager.instance ?: synchronized(this) {
            BillingManager.instance ?: BillingManager().also {
                it.init(context)
                BillingManager.instance = it
            }
        }
    }

    /**
     * Each mode reads one stored value and returns it boxed. Modes 3 and 9 narrow a Long to Int;
     * 4, 11, 12 and 16 return nullable Strings; 5 to 8 return Longs; all other modes return
     * Booleans.
     */
    override fun getFlag(): Any? {
        return when(mode){
            0 -> {
                // The first line of each branch only checks, by casting, the type of the c.get()
                // result and throws on a mismatch; the value itself comes from a static field of
                // the cast type.
                b3_2.c.get() as a3_2 as d3_2
                d3_2.b.a() as Boolean
            }
            1 -> {
                h3_2.c.get() as g3_2 as j3_2
                j3_2.a.a() as Boolean
            }
            2-> {
                J2_2.c.get() as I2_2 as L2_2
                L2_2.a.a() as Boolean
            }
            3-> {
                K2_2.c.get() as N2_2 as M2_2
                (M2_2.T.a() as Long).toInt()
            }
            4-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.l.a() as String?
            }
            5-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.B.a() as Long
            }
            6-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.O.a() as Long
            }
            7-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.k.a() as Long
            }
            8-> {
                L3_2.c.get() as K3_2 as N3_2
                N3_2.e.a() as Long
            }
            9-> {
                K2_2.c.get() as N2_2 as M2_2
                (M2_2.q.a() as Long).toInt()
            }
            10-> {
                n3_2.c.get() as m3_2 as p3_2
                p3_2.a.a() as Boolean
            }
            11-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.I.a() as String?
            }
            12-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.J.a() as String?
            }
            13-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.z.a() as Boolean
            }
            14-> {
                G3.c.get() as J3_2 as I3_2
                I3_2.a.a() as Boolean
            }
            15-> {
                c3_2.c.get() as f3_2 as e3_2
                e3_2.b.a() as Boolean
            }
            16-> {
                K2_2.c.get() as N2_2 as M2_2
                M2_2.E.a() as String?
            }
            else->{
                F3_2.c.get() as E3_2 as H3_2
                H3_2.a.a() as Boolean
            }
        }
    }


    /**
     * Starts a new PingThread for str and returns true without waiting for the thread.
     */
    override fun startWorker(str: String?): Boolean {
        PingThread(str).start()
        return true
    }

    /**
     * Every format gets the same priority, 1.
     */
    override fun getFormatPriority(format: Format): Int {
        return 1
    }

    override fun createParser(format: Format): SubtitleParser {
       // Always throws, matching canParse, which rejects every format.
       throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun canParse(format: Format): Boolean {
        return false
    }
}
