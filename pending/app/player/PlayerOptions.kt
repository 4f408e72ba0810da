/*
 * Wraps a JSONObject of player options. DEFAULT is built once with controls set to 1, and toString
 * returns the JSON text.
 */
package app.player

import app.json.JsonBuilder
import org.json.JSONObject

class PlayerOptions(val options: JSONObject) {

    companion object{
        @JvmField
        val DEFAULT: PlayerOptions = run {
            val builder = JsonBuilder(3)
            builder.addInt(1, "controls")
            PlayerOptions(builder.json as JSONObject)
        }
    }

    override fun toString(): String {
        return options.toString()
    }
}
