package app.view.inflate

import java.lang.reflect.Field

/**
 * The getter reads the shared value on every access and never keeps its own copy.
 */
class InflaterFields {

    // Lazily resolved reflective handle to the inflater's constructor arguments
    val constructorArgsField: Field
        get() = io.github.inflationx.viewpump.internal.a.f.value as Field
}
