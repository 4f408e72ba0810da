package com.zalvevel.remotecontrol.tv

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNsdManager
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The host's part of Android's NSD (the host's code, not the app's): Robolectric's ShadowNsdManager
 * keeps the app's discovery and resolve listeners but finds nothing, so this asks by mDNS (a DNS-SD
 * PTR query to 127.0.0.1, port -Dnsd.mdns.port, 5353) for each service type the app discovers, and
 * reports what answers to the app's listeners as Android would: onServiceFound with the service's
 * name and type, then onServiceResolved with its host, port and TXT attributes for each resolveService. report() is
 * called from the host's loop (AppStart, tests) on the main thread.
 */
object HostNsd {
    /** Service type -> instance name -> (host, port), as the answers gave them. */
    private val services = mutableMapOf<String, MutableMap<String, Pair<InetAddress, Int>>>()
    /** Instance name -> its TXT attributes (key=value), as the answers gave them. */
    private val txtAttributes = mutableMapOf<String, Map<String, String>>()
    private val found = mutableSetOf<Pair<NsdManager.DiscoveryListener, String>>()
    private val resolved = Collections.newSetFromMap(IdentityHashMap<NsdManager.ResolveListener, Boolean>())
    private val queried = mutableSetOf<String>()
    private var lastQuery = 0L
    private val socket by lazy { DatagramSocket().apply { soTimeout = 20 } }

    fun report(context: Context) {
        @Suppress("UNCHECKED_CAST")
        val listeners = ShadowNsdManager::class.java.getDeclaredField("discoveryListeners")
            .apply { isAccessible = true }.get(null) as Map<NsdManager.DiscoveryListener, String>
        if (listeners.isEmpty()) return
        if (System.currentTimeMillis() - lastQuery > 1000 || !queried.containsAll(listeners.values)) {
            lastQuery = System.currentTimeMillis()
            listeners.values.toSet().forEach { query(it) }
        }
        Thread.sleep(10)
        receive()
        for ((listener, type) in listeners.entries.toList()) {
            for (name in services[type]?.keys.orEmpty()) {
                if (found.add(listener to name)) listener.onServiceFound(NsdServiceInfo().apply { serviceName = name; serviceType = type })
            }
        }
        val shadow = shadowOf(context.getSystemService(NsdManager::class.java))
        for ((type, byName) in services) for ((name, address) in byName) {
            val info = NsdServiceInfo().apply { serviceName = name; serviceType = type }
            for (listener in shadow.getResolveListeners(info).orEmpty()) {
                if (resolved.add(listener)) listener.onServiceResolved(info.apply {
                    host = address.first; port = address.second
                    txtAttributes[name]?.forEach { (key, value) -> setAttribute(key, value) }
                })
            }
        }
    }

    private fun domain(type: String) = type.trimEnd('.') + ".local"

    private fun query(type: String) {
        queried.add(type)
        val question = java.io.ByteArrayOutputStream()
        question.writeBytes(byteArrayOf(0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        domain(type).split('.').forEach { question.write(it.length); question.writeBytes(it.toByteArray()) }
        question.writeBytes(byteArrayOf(0, 0, 12, 0, 1))
        val bytes = question.toByteArray()
        val port = (System.getProperty("nsd.mdns.port") ?: "5353").toInt()
        socket.send(DatagramPacket(bytes, bytes.size, InetSocketAddress("127.0.0.1", port)))
    }

    /** Reads the answers waiting: PTR names the instances of a type, SRV gives port and host, A the address. */
    private fun receive() {
        val buffer = ByteArray(4096)
        while (true) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: SocketTimeoutException) {
                return
            } catch (e: java.io.IOException) {
                return
            }
            val data = buffer.copyOf(packet.length)
            val pos = intArrayOf(12)
            repeat(u16(data, 4)) { name(data, pos); pos[0] += 4 }
            val records = (0 until u16(data, 6) + u16(data, 8) + u16(data, 10)).map {
                val owner = name(data, pos)
                val type = u16(data, pos[0])
                val length = u16(data, pos[0] + 8)
                val start = pos[0] + 10
                pos[0] = start + length
                Triple(owner, type, start)
            }
            for ((owner, type, start) in records) {
                if (type != 12) continue
                val instance = name(data, intArrayOf(start), first = true)
                val srv = records.firstOrNull { it.second == 33 && it.first == instance.second } ?: continue
                val target = name(data, intArrayOf(srv.third + 6))
                val a = records.firstOrNull { it.second == 1 && it.first == target } ?: continue
                val address = InetAddress.getByAddress(data.copyOfRange(a.third, a.third + 4))
                val serviceType = queried.firstOrNull { domain(it) == owner } ?: continue
                services.getOrPut(serviceType) { mutableMapOf() }[instance.first] = address to u16(data, srv.third + 4)
                records.firstOrNull { it.second == 16 && it.first == instance.second }?.let { txt ->
                    val entries = mutableMapOf<String, String>()
                    var at = txt.third
                    while (at < txt.third + u16(data, txt.third - 2)) {
                        val entry = String(data, at + 1, data[at].toInt() and 0xff, StandardCharsets.UTF_8)
                        if ('=' in entry) entries[entry.substringBefore('=')] = entry.substringAfter('=')
                        at += 1 + (data[at].toInt() and 0xff)
                    }
                    txtAttributes[instance.first] = entries
                }
            }
        }
    }

    private fun u16(data: ByteArray, at: Int) = ((data[at].toInt() and 0xff) shl 8) or (data[at + 1].toInt() and 0xff)

    private fun name(data: ByteArray, pos: IntArray) = name(data, pos, false).second

    /** A DNS name at pos (moved past it); with first, also its first label alone (a service instance's name). */
    private fun name(data: ByteArray, pos: IntArray, first: Boolean): Pair<String, String> {
        val labels = mutableListOf<String>()
        var at = pos[0]
        var jumped = false
        while (true) {
            val length = data[at].toInt() and 0xff
            if (length == 0) { if (!jumped) pos[0] = at + 1; break }
            if (length >= 0xc0) {
                if (!jumped) pos[0] = at + 2
                jumped = true
                at = ((length and 0x3f) shl 8) or (data[at + 1].toInt() and 0xff)
                continue
            }
            labels.add(String(data, at + 1, length, StandardCharsets.UTF_8))
            at += 1 + length
        }
        return (if (first) labels.firstOrNull() ?: "" else "") to labels.joinToString(".")
    }
}
