package app.inflate

object ViewPumpHolder {

    // Returns the shared instance, creating it with no interceptors on first use.
    val instance: io.github.inflationx.viewpump.a
        get() {
            var pump = io.github.inflationx.viewpump.a.b
            if (pump == null) {
                val interceptors = ArrayList<Any>()
                pump = io.github.inflationx.viewpump.a(interceptors.toList())
                // Kept in the static field so later calls reuse this instance.
                io.github.inflationx.viewpump.a.b = pump
            }
            return pump
        }
}
