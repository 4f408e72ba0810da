package app.callback

import app.media.ItemSelection

/**
 * What a media row does when tapped: MediaAdapter hands it to each MediaViewHolder, and the row's
 * binding (MediaItemBinding2) calls onItemSelect with the row's selection (its item and position).
 */
fun interface MediaAction {
    fun onItemSelect(selection: ItemSelection)
}
