/*
 * Its four-argument path hands the pipeline an InflaterFactory2Wrapper, so dotted names the
 * factory cannot create also get the inflater fallback. The inherited three-argument call forwards
 * here.
 */
package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.inflate.InflateRequest
import app.inflate.ViewPumpHolder

class ViewPumpFactory2(factory2: LayoutInflater.Factory2, inflater: io.github.inflationx.viewpump.internal.a) :
    Factory2Wrapper(factory2) {

    private val wrapper: InflaterFactory2Wrapper = InflaterFactory2Wrapper(factory2, inflater)

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        return ViewPumpHolder.get().inflate(InflateRequest(name, context, attrs, parent, wrapper)).view
    }
}
