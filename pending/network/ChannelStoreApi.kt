package network

import Rd.N_2
import com.google.gson.Gson
import ed.r_2
import ed.s_2

/**
 * Built once, on first access to this object, then shared by all callers.
 */
object ChannelStoreApi {

    @JvmField
    val service: ChannelStoreService = N_2().apply {
        a("https://channelstore.roku.com/")
        d.add(Td.a(Gson()))
        b = s_2(
            r_2().apply {
                c.add(gd.a(2))
            }
        )
    }.b().q(ChannelStoreService::class.java)
}
