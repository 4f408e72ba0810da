/*
 * Routes a plain LayoutInflater.Factory through the ViewPump pipeline. The factory is held in a
 * tag 5 TaggedCallback, and the request's parent is always null.
 */
package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.inflate.InflateRequest
import app.inflate.ViewPumpHolder
import app.misc.TaggedCallback

class FactoryWrapper(factory: LayoutInflater.Factory) : LayoutInflater.Factory {

    private val delegate: TaggedCallback = TaggedCallback(factory)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet?): View? {
        return ViewPumpHolder.get().inflate(InflateRequest(name, context, attrs, null, delegate)).view
    }
}
