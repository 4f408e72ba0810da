/*
 * Asks a Factory2 for a view first. When the factory returns null for a dotted class name, it
 * falls back to the ViewPump inflater, with the requested context temporarily written into the
 * inflater's constructor arguments by reflection.
 */
package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.delegate.TaggedDelegate
import app.inflate.ViewPumpHolder
import app.reflect.FieldUtils

class InflaterFactory2Wrapper(
    factory2: LayoutInflater.Factory2,
    private val inflater: io.github.inflationx.viewpump.internal.a
) : TaggedDelegate(factory2) {
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        var view: View? = (target as LayoutInflater.Factory2).onCreateView(parent, name, context, attrs)
        val iAmDone = inflater
        ViewPumpHolder.get()

        // Only fully qualified names such as com.example.Foo reach the fallback; a bare name like
        // TextView keeps the factory's result, even when that result is null.
        if (view == null && name.indexOf('.') > -1) {
            if (iAmDone.a_4) {
                view = iAmDone.cloneInContext(context).createView(name, null as String?, attrs)
            } else {
                val fields = io.github.inflationx.viewpump.internal.a.g
                // Slot 0 of the inflater's constructor-argument array is set to this call's
                // context, and the previous value is restored in finally even if createView
                // throws. A missing class leaves view null.
                val constructorArgs = fields.constructorArgsField.get(iAmDone) as Array<Any>
                val lastContext = constructorArgs[0]
                constructorArgs[0] = context
                FieldUtils.setValue(fields.constructorArgsField, iAmDone, constructorArgs)
                try {
                    view = iAmDone.createView(name, null as String?, attrs)
                } catch (ignored: ClassNotFoundException) {
                } finally {
                    constructorArgs[0] = lastContext
                    FieldUtils.setValue(fields.constructorArgsField, iAmDone, constructorArgs)
                }
            }
        }

        return view
    }
}
