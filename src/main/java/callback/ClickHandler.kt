package callback

/**
 * The click target of a data binding: the binding implements it, and each of its ClickListener
 * fields calls onClick with the id of the view it was set on.
 */
interface ClickHandler {
    fun onClick(sourceId: Int)
}
