/*
 * A navigation destination that reads one string attribute from its XML into label and counts
 * label in equality and hashing along with the base destination's fields.
 */
package app.nav

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.Navigator
import navgraph.GraphDestination

class StringArgDestination(
    navigator: Navigator<out StringArgDestination>
) : GraphDestination(navigator) {

    var label: String? = null

    override fun onInflate(
        context: Context,
        attrs: AttributeSet
    ) {
        super.onInflate(context, attrs)
        context.obtainStyledAttributes(
            attrs,
            IncomingRequest.styleable,
            0,
            0
        ).apply {
            // Reads index 0 of the styleable array; recycle hands the TypedArray back and must
            // come after the read.
            label = getString(0)
            recycle()
        }
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null label adds 0, through Kotlin's hashCode on a nullable value.
        result = 31 * result + label.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringArgDestination) return false
        if (!super.equals(other)) return false

        return label == other.label
    }
}
