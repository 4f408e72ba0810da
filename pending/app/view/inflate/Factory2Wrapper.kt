/*
 * Routes both LayoutInflater.Factory2 calls through the ViewPump inflate pipeline, with the
 * wrapped factory held in a TaggedDelegate as the fallback creator.
 */
package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.delegate.TaggedDelegate
import app.inflate.InflateRequest
import app.inflate.ViewPumpHolder

open class Factory2Wrapper(factory2: LayoutInflater.Factory2) : LayoutInflater.Factory2 {
    private val delegate: TaggedDelegate = TaggedDelegate(factory2)

    /**
     * This form is final, so subclasses override only the four-argument form; it forwards here
     * with a null parent.
     */
    final override fun onCreateView(name: String, context: Context, attrs: AttributeSet?): View? {
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        return ViewPumpHolder.get().inflate(InflateRequest(name, context, attrs, parent, delegate)).view
    }
}
