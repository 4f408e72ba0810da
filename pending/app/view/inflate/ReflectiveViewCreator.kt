/*
 * Builds a view by reflection from a class name, preferring a public (Context, AttributeSet)
 * constructor and falling back to (Context). The listed reflective failures are printed and give
 * null; any other exception is rethrown.
 */
package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.inflate.InflationInterceptor
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ReflectiveViewCreator : InflationInterceptor {

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attributeSet: AttributeSet?
    ): View? {
        try {
            // A class that is not a View subclass makes asSubclass throw ClassCastException, which
            // the handler below rethrows.
            val viewClass = Class.forName(name).asSubclass(
                View::class.java
            )
            var constructor: Constructor<out View>
            var args: Array<out Any?>
            try {
                constructor = viewClass.getConstructor(*contextAttrsSignature)
                args = arrayOf<Any?>(context, attributeSet)
            } catch (e: NoSuchMethodException) {
                // If this second lookup also fails, its NoSuchMethodException reaches the outer
                // handler and the result is null.
                constructor = viewClass.getConstructor(*contextSignature)
                args = arrayOf(context)
            }
            constructor.setAccessible(true)
            return constructor.newInstance(*args)
        } catch (e: Exception) {
            when (e) {
                is ClassNotFoundException -> e.printStackTrace()
                is NoSuchMethodException -> e.printStackTrace()
                is IllegalAccessException -> e.printStackTrace()
                is InstantiationException -> e.printStackTrace()
                is InvocationTargetException -> e.printStackTrace()
                else -> throw e
            }
            return null
        }
    }

    companion object {
        /**
         * These are the parameter lists for getConstructor; the two-argument signature is tried
         * first.
         */
        private val contextSignature = arrayOf<Class<*>?>(Context::class.java)
        private val contextAttrsSignature = arrayOf(
            Context::class.java, AttributeSet::class.java
        )
    }
}
