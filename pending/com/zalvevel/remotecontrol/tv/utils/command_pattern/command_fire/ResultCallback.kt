package com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire

import Rd.L_2
import Rd.c_2
import Rd.f_2

class ResultCallback(
    private val kind: Int,
    private val callback: (Boolean) -> Unit
) : f_2 {

    /**
     * Only 200 in reply.a.f counts as success; every kind takes the same path.
     */
    override fun z(call: c_2, reply: L_2) {
        when (kind) {
            0 -> {
                if (reply.a.f == 200) {
                    callback(true)
                } else {
                    callback(false)
                }
            }

            else -> {
                if (reply.a.f == 200) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
        }
    }

    /**
     * The match is on exact message text, so a timeout with any other message reports false.
     */
    override fun F(call: c_2, e: Throwable) {
        // A timeout is not reported to the callback
        when (kind) {
            0 -> {
                if (e.message != "timeout") callback(false)

            }

            else -> {
                if (e.message != "timeout") callback(false)
            }
        }
    }
}
