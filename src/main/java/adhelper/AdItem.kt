package adhelper

/** An ad entry found by its id. */
class AdItem(val id: String)
