package app.media

import com.zalvevel.remotecontrol.tv.model.MediaModel

/**
 * The row a media click refers to. MediaAdapter makes a new one on every bind, so it always names
 * the item and position the row shows now.
 */
class ItemSelection {
    var item: MediaModel? = null

    /** The item, under the name the list screens read it by. */
    val mediaModel: MediaModel?
        get() = item
    var position: Int = 0
}
