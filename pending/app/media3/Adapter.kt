/*
 * Routes many callback interfaces through one class whose integer mode and untyped target decide
 * what each call does. Every override casts target to the type it needs and forwards to it, so the
 * caller must build the instance with the target that matches the interface it will later use. The
 * mode-only constructor creates a default target for some modes; e and j branch on mode, and the
 * other overrides ignore it. Besides forwarding, the class parses suggestion XML, registers
 * measurement event listeners with a fallback, and builds RSA-encrypted random tokens, while its
 * companion decodes little-endian integers and serializes Ed25519 field elements.
 */
package app.media3

import F0.B0_2
import F0.T_2
import F0.r_2
import G0.u_2
import I.h_2
import K2.b_2
import android.hardware.camera2.CameraCaptureSession
import android.media.MediaCodec
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.ads.yA
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.koushikdutta.async.http.ConnectionClosedException
import com.koushikdutta.async.http.HybiParser.ProtocolError
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel
import ed.e_2
import ed.f_2
import ed.v_2
import app.config.flags.N_2
import h9.k
import h9.q_2
import i.y_2
import java.io.IOException
import java.io.StringReader
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import k9.m_2
import n.l_2
import n.w_2
import net.i2p.crypto.eddsa.math.FieldElement
import net.i2p.crypto.eddsa.math.ed25519.Ed25519FieldElement
import o.U_2
import org.xmlpull.v1.XmlPullParserFactory
import t1.j
import y1.i_2

class Adapter : u_2, N_2, i9.a, w_2, i9.c_2, q_2,
    U_2, r_2, f_2, s1.g_2, i_2 {
    /**
     * Fixed at construction; it picks the branch in e and j and the default target in the
     * mode-only constructor, and the camera constructor sets it to 22.
     */
    @JvmField
    val mode: Int

    /**
     * Each override casts this to its own expected type, so a target of the wrong type fails with
     * a cast exception only when that override is called, not when the instance is built.
     */
    @JvmField
    var target: Any? = null

    /**
     * marker is not read, so target stays null until it is assigned from outside.
     */
    constructor(mode: Int, marker: Boolean) {
        this.mode = mode
    }
    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }
    constructor(mode: Int) {
        this.mode = mode
        // Example: mode 20 yields an F3.l_2 whose c starts at 10, and encryptPublicKeyTokens uses
        // c as its id counter, so the first two tokens get ids 10 and 11. Every mode other than
        // 20, 21 and 25 takes the else branch, including 1 and 7.
        when (mode) {
            20 -> target = F3.l_2(16).apply { c = 10 }
            21 -> target = Any()
            25 -> target = y.j.a.c(y.n_2::class.java)
            else -> target = h_2.a(Looper.getMainLooper())
        }
    }
    constructor(session: CameraCaptureSession, handler: Handler) {
        mode = 22
        // On API 28 and later the handler is not used; only the older path wraps it in Z5.d_2.
        target = if (Build.VERSION.SDK_INT >= 28) {
            w.j(session, null)
        } else {
            q3.r_2(session, Z5.d_2(handler, 29))
        }
    }
    fun getTarget(): b_2 = target as b_2
    override fun C(data: Any?) {
        val bytes = data as ByteArray
        val delegate = target as Z5.d_2
        val state = delegate.c as F1.g_2
        // The bytes are fed to state.g's j only while state.c is true, but v() on the state runs
        // on every call.
        if (state.c) {
            (state.g as n9.c_2).j.update(bytes, 0, bytes.size)
        }
        (delegate.c as F1.g_2).v()
    }
    fun addEventListener(listener: o7.c_2) {
        val sdk = target as c0_2
        val wrapper: a0_2
        // The duplicate scan and the add share one lock, so two concurrent calls cannot both add
        // the same listener. Equality is checked against the first element of each stored pair,
        // and a duplicate returns before any registration happens.
        synchronized(sdk.e) {
            for (i in sdk.e.indices) {
                if (listener == (sdk.e[i] as Pair<*, *>).first) {
                    Log.w(sdk.a_4, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = a0_2(listener)
            sdk.e.add(Pair(listener, wrapper))
        }
        // Registration runs outside the lock. When sdk.i is set, it is tried on the calling thread
        // and returns on success; each of the eight caught exception types is only logged and
        // falls through to the deferred path, while any other exception propagates.
        if (sdk.i != null) {
            try {
                sdk.i.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e2: RemoteException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e3: BadParcelableException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e4: IllegalArgumentException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e5: IllegalStateException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e6: NetworkOnMainThreadException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e7: NullPointerException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e8: SecurityException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e9: UnsupportedOperationException) {
                Log.w(
                    sdk.a_4,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        // Reached when sdk.i is null or the direct attempt failed, and hands the same wrapper to
        // sdk.f wrapped in k0_2.
        sdk.f(k0_2(sdk, wrapper))
    }
    override fun a(menu: l_2?, allMenusClosing: Boolean) {
        (target as y_2).q(menu)
    }
    override fun b(bundle: Bundle?) {
        (target as MediaCodec).setParameters(bundle)
    }
    /**
     * The interface supplies (index, size, flags, time) but MediaCodec takes (index, offset, size,
     * time, flags), hence the reordering; offset is always 0, so the input data must start at the
     * beginning of the buffer.
     */
    override fun c(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(
            index, 0,
            size, presentationTimeUs, flags
        )
    }
    override fun d(
        index: Int,
        info: yA,
        presentationTimeUs: Long,
        flags: Int
    ) {
        // info.i must hold a MediaCodec.CryptoInfo, or the cast fails before anything is queued.
        val cryptoInfo = info.i as MediaCodec.CryptoInfo
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }
    override fun e(view: View): Boolean {
        when (mode) {
            1 -> {
                // Mode 1 targets the page after the current one with smooth scrolling, and only
                // while mViewPager.t is true. It returns true even when no move happens, and no
                // upper bound is checked here.
                val num = (view as ViewPager2).currentItem + 1
                val mViewPager = (target as d3.l_2).d
                if (mViewPager.t) {
                    mViewPager.d(num, true)
                }
                return true
            }
            else -> {
                val behavior = target as SwipeDismissBehavior<*>
                var dismissed = false
                // The view is moved and hidden only when behavior.v accepts it; otherwise false is
                // returned and the view is untouched.
                if (behavior.v(view)) {
                    val viewMap = T_2.a
                    val isRtl = view.layoutDirection == 1
                    val direction = behavior.e
                    // isRtl tests View.LAYOUT_DIRECTION_RTL. Example: direction 0 in RTL, or
                    // direction 1 in LTR, gives -width; every other combination gives +width,
                    // pushing the view one full width off its place.
                    val offset = if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) -view.width else view.width
                    view.offsetLeftAndRight(offset)
                    view.alpha = 0.0f
                    // The listener is told only after the view has been offset and made
                    // transparent.
                    val listener = behavior.b
                    if (listener != null) {
                        listener.c(view)
                    }
                    dismissed = true
                }
                return dismissed
            }
        }
    }
    override fun f(first: Long, second: Long): Long = second
    override fun flush() {}
    override fun g(call: e_2, response: v_2) {
        val suggestions = (target as CastAudioViewModel).suggestions
        // The response body is read as a string through i.k() before parsing begins.
        val xml = response.i.k()
        val arrayList = ArrayList<String>()
        try {
            val newPullParser = XmlPullParserFactory.newInstance().newPullParser()
            newPullParser.setInput(StringReader(xml))
            var eventType = newPullParser.eventType
            // Event types 1 and 2 are XmlPullParser.END_DOCUMENT and START_TAG, so the loop
            // collects the data attribute of every suggestion start tag until the document ends.
            while (eventType != 1) {
                if (eventType == 2 && newPullParser.name == "suggestion") {
                    // A suggestion tag without a data attribute throws here; the catch below then
                    // stops parsing, and the entries gathered so far are still kept.
                    arrayList.add(newPullParser.getAttributeValue(null, "data")!!)
                }
                eventType = newPullParser.next()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // This runs even after a parse failure, so suggestions receive a partial or empty list
        // rather than nothing.
        suggestions.j(arrayList)
    }
    override fun l(first: Long, second: Long): Long {
        return -9223372036854775807L
    }
    override fun getTimeUs(value: Long): Long {
        return 0
    }
    override fun h(
        uri: String?,
        code: Int,
        exception: IOException?,
        data: ByteArray?,
        map: Map<String, List<String>>?
    ) {
        (target as com.google.android.gms.measurement.internal.b_2).M(uri, code, exception, data, map)
    }
    override fun i(first: Long, second: Long): Long {
        return 0
    }
    override fun j(exc: Exception?) {
        when (mode) {
            7 -> {
                // Mode 7 always records the failure in state.c and state.f, but forwards it to the
                // callback only when (state.g as k).c is 0.
                val state = target as B1.n_2
                state.c = true
                state.f = exc
                if ((state.g as k).c == 0) {
                    val callback = state.i as i9.a?
                    if (callback != null) {
                        callback.j(exc)
                    }
                }
            }
            else -> {
                val request = target as k9.a
                // A null exc passes through as-is, and so does any exc when request.l is set;
                // otherwise the error is wrapped in a ConnectionClosedException that keeps exc as
                // its cause.
                if (exc == null || request.l) {
                    request.q(exc)
                } else {
                    request.q(ConnectionClosedException("connection closed before response completed.", exc))
                }
            }
        }
    }
    override fun o(first: Long, second: Long): Long = 0
    override fun r(): Boolean = true
    /**
     * A failed call is only printed, so suggestions are not updated for that request.
     */
    override fun s(call: e_2, e: IOException) {
        e.printStackTrace()
    }
    override fun shutdown() {}
    override fun t(): Long {
        return 0
    }
    override fun u(view: View, insets: B0_2): B0_2 {
        val dialog = target as q6.d_2
        // The previous callback is removed before a new one is created, so this listener keeps at
        // most one of its callbacks in W; without the removal, each insets pass would leave
        // another stale one registered.
        val oldCallback = dialog.o
        if (oldCallback != null) {
            dialog.h.W.remove(oldCallback)
        }
        dialog.o = q6.c_2(dialog.k, insets)
        dialog.o.e(dialog.window)
        val bottomSheetBehavior = dialog.h
        val newCallback = dialog.o
        val arrayList = bottomSheetBehavior.W
        // The contains check stops a second add if the new callback is already present.
        if (!arrayList.contains(newCallback)) {
            arrayList.add(newCallback)
        }
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }
    override fun w(value: Long): Long {
        return 1
    }
    override fun x(first: Long, second: Long): Long {
        return 1
    }
    override fun y(value: Int, amount: Float) {}
    override fun k(menu: l_2): Boolean {
        // n.callback may be null, in which case nothing is notified, yet true is still returned.
        val callback = (target as y_2).n.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun n(value: Long): j {
        // value is ignored; the target is returned cast to j.
        return target as j
    }

    override fun p(value: Int) {}
    override fun start() {}

    override fun q() {
    }

    override fun v(value: Int) {
    }

    override fun m(emitter: h9.l_2, data: k) {
        val parser = this.target as m_2
        // parser.g sets the buffer size, and data.e fills it before parsing.
        val bArr = ByteArray(parser.g)
        data.e(bArr)
        try {
            m_2.b(parser, bArr)
        } catch (e: ProtocolError) {
            val callback = parser.u.g as i9.a?
            if (callback != null) {
                callback.j(e)
            }
            e.printStackTrace()
        }
        // i() runs whether parsing succeeded or threw a ProtocolError; any other exception
        // propagates and skips it.
        parser.i()
    }

    // Builds two tokens, each holding a one-byte id from the running counter and
    // 30 random bytes encrypted with the given Base64 X.509 RSA public key.
    fun encryptPublicKeyTokens(ekey: String?): ArrayList<t9.b_2> {
        // Needs an F3.l_2 target, such as the one mode 20 creates; c is the running id counter.
        val keyHolder = this.target as F3.l_2
        var tokenArray: ArrayList<t9.b_2>
        try {
            var publicKey: PublicKey? = null
            // A null ekey skips decoding and then fails the check below, ending with an empty
            // list.
            if (ekey != null) {
                try {
                    // Flag 0 is Base64.DEFAULT. A decode or key-generation failure is reported
                    // through d_2.a and leaves publicKey null.
                    val keyBytes = Base64.decode(ekey, 0)
                    val spec = if (keyBytes != null) X509EncodedKeySpec(keyBytes) else null
                    publicKey = if (spec != null) KeyFactory.getInstance("RSA").generatePublic(spec) else null
                    if (publicKey == null) {
                        throw Exception()
                    }
                } catch (e: java.lang.Exception) {
                    com.bumptech.glide.d_2.a(e)
                }
            }
            // Every invalid-key case ends in the outer catch, which returns an empty list instead
            // of throwing.
            if (publicKey == null) {
                throw Exception("Invalid public Key")
            }
            tokenArray = ArrayList()
            tokenArray.clear()
            for (i in 0..1) {
                val token = t9.b_2()
                // Post-increment, so each successful call advances c by 2. toByte keeps only the
                // low 8 bits: a counter of 255 gives id -1, and 256 gives 0.
                token.a = byteArrayOf((keyHolder.c++).toByte())
                val bArr = ByteArray(30)
                try {
                    SecureRandom.getInstanceStrong().nextBytes(bArr)
                } catch (e: java.lang.Exception) {
                    com.bumptech.glide.d_2.a(e)
                    // Falls back to the default secure generator when no strong instance is available.
                    SecureRandom().nextBytes(bArr)
                }
                // Zero bytes are replaced so the secret never contains 0.
                for (i2 in 0 until 30) {
                    if (bArr[i2].toInt() == 0) {
                        bArr[i2] = 99
                    }
                }
                token.b = bArr
                val bArr2 = token.a
                // Base64.DEFAULT ends its output with a newline, so c carries that trailing line
                // break.
                token.c = try {
                    if (bArr2 == null) {
                        throw Exception("Invalid data")
                    }
                    Base64.encodeToString(bArr2, 0)
                } catch (e2: java.lang.Exception) {
                    com.bumptech.glide.d_2.a(e2)
                    null
                }
                val bArr3 = token.b
                token.d = try {
                    if (bArr3 == null) {
                        throw Exception("Invalid data")
                    }
                    // OAEP with SHA-1 accepts at most the modulus length minus 42 bytes, for
                    // example 214 bytes for a 2048-bit key, so the 30-byte secret fits; the
                    // ciphertext is the modulus length, 256 bytes in that case.
                    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding")
                    // Mode 1 is Cipher.ENCRYPT_MODE.
                    cipher.init(1, publicKey)
                    Base64.encodeToString(cipher.doFinal(bArr3), 0)
                } catch (e3: java.lang.Exception) {
                    com.bumptech.glide.d_2.a(e3)
                    // A failed encryption leaves d null, but the token is still added with its id
                    // and secret.
                    null
                }
                tokenArray.add(token)
            }
        } catch (e: java.lang.Exception) {
            com.bumptech.glide.d_2.a(e)
            tokenArray = ArrayList()
        }
        return tokenArray
    }

    companion object {
        // Reads a little-endian 24-bit value.
        @JvmStatic
        fun readInt24(i: Int, bArr: ByteArray): Int {
            // Example: bytes 01 02 03 at i give 0x030201 = 197121. It reads bytes i to i+2, so i +
            // 2 must be inside the array.
            val i2 = (((bArr[i + 2].toInt() and 255) shl 16) or (bArr[i].toInt() and 255)) or ((bArr[i + 1].toInt() and 255) shl 8)
            return i2
        }
        // Reads a little-endian unsigned 32-bit value.
        @JvmStatic
        fun readUInt32(i: Int, bArr: ByteArray): Long {
            // Only the top byte is left unmasked, because shl 24 drops its sign-extended bits; the
            // final mask removes the sign extension of toLong. Example: FF 00 00 80 gives
            // 0x800000FF = 2147483903.
            val i2 = (bArr[i + 3].toInt() shl 24) or (bArr[i].toInt() and 255) or ((bArr[i + 1].toInt() and 255) shl 8) or ((bArr[i + 2].toInt() and 255) shl 16)
            return i2.toLong() and 0xFFFFFFFFL
        }

        // Fully reduces the field element and packs its ten limbs into 32 little-endian bytes.
        @JvmStatic
        fun toBytes(fieldElement: FieldElement): ByteArray {
            // The ten limbs alternate 26 and 25 bits, starting at bit offsets 0, 26, 51, 77, 102,
            // 128, 153, 179, 204 and 230, which together cover 255 bits.
            val iArr = (fieldElement as Ed25519FieldElement).c

            var i = iArr[0]
            var i2 = iArr[1]
            var i3 = iArr[2]
            var i4 = iArr[3]
            var i5 = iArr[4]
            var i6 = iArr[5]
            var i7 = iArr[6]
            var i8 = iArr[7]
            var i9 = iArr[8]
            var i10 = iArr[9]
            // This chain computes q, which is 1 exactly when the value is at least 2^255 - 19 and
            // 0 otherwise. It seeds with 19 times the top limb plus 2^24, then carries that
            // estimate through every limb without changing them.
            var i11 = (i10 * 19 + 16777216) shr 25
            i11 = (i + i11) shr 26
            i11 = (i2 + i11) shr 25
            i11 = (i3 + i11) shr 26
            i11 = (i4 + i11) shr 25
            i11 = (i5 + i11) shr 26
            i11 = (i6 + i11) shr 25
            i11 = (i7 + i11) shr 26
            i11 = (i8 + i11) shr 25
            i11 = (i9 + i11) shr 26
            i11 = (i10 + i11) shr 25
            // Adding 19q, carrying, and then dropping bit 255 from the top limb subtracts q times
            // (2^255 - 19), leaving a value in [0, 2^255 - 19).
            i += i11 * 19
            // Each carry restores its limb to 26 or 25 bits and pushes the excess into the next
            // limb, in the same alternating widths.
            var carry = i shr 26
            i2 += carry
            i -= carry shl 26
            carry = i2 shr 25
            i3 += carry
            i2 -= carry shl 25
            carry = i3 shr 26
            i4 += carry
            i3 -= carry shl 26
            carry = i4 shr 25
            i5 += carry
            i4 -= carry shl 25
            carry = i5 shr 26
            i6 += carry
            i5 -= carry shl 26
            carry = i6 shr 25
            i7 += carry
            i6 -= carry shl 25
            carry = i7 shr 26
            i8 += carry
            i7 -= carry shl 26
            carry = i8 shr 25
            i9 += carry
            i8 -= carry shl 25
            carry = i9 shr 26
            i10 += carry
            i9 -= carry shl 26
            i10 -= (i10 shr 25) shl 25

            // Each byte takes 8 bits from the limb covering them. For example, byte 3 joins bits
            // 24 and 25 of limb 0 with limb 1 shifted left by 2, since limb 1 starts at bit 26.
            // Limb 5 starts at bit 128, exactly byte 16, so it needs no merge.
            return byteArrayOf(
                i.toByte(),
                (i shr 8).toByte(),
                (i shr 16).toByte(),
                ((i shr 24) or (i2 shl 2)).toByte(),
                (i2 shr 6).toByte(),
                (i2 shr 14).toByte(),
                ((i2 shr 22) or (i3 shl 3)).toByte(),
                (i3 shr 5).toByte(),
                (i3 shr 13).toByte(),
                ((i3 shr 21) or (i4 shl 5)).toByte(),
                (i4 shr 3).toByte(),
                (i4 shr 11).toByte(),
                ((i4 shr 19) or (i5 shl 6)).toByte(),
                (i5 shr 2).toByte(),
                (i5 shr 10).toByte(),
                (i5 shr 18).toByte(),
                i6.toByte(),
                (i6 shr 8).toByte(),
                (i6 shr 16).toByte(),
                ((i6 shr 24) or (i7 shl 1)).toByte(),
                (i7 shr 7).toByte(),
                (i7 shr 15).toByte(),
                ((i7 shr 23) or (i8 shl 3)).toByte(),
                (i8 shr 5).toByte(),
                (i8 shr 13).toByte(),
                ((i8 shr 21) or (i9 shl 4)).toByte(),
                (i9 shr 4).toByte(),
                (i9 shr 12).toByte(),
                ((i9 shr 20) or (i10 shl 6)).toByte(),
                (i10 shr 2).toByte(),
                (i10 shr 10).toByte(),
                (i10 shr 18).toByte()
            )
        }


    }
}
