package media

/**
 * A saved YouTube video: one row of the YOUTUBE table (id, idVideo, thumbnail, title,
 * channelTitle, imgShow), as the cast-YouTube paging source reads it.
 */
data class VideoItem(
    val id: Long,
    val idVideo: String?,
    val thumbnail: String?,
    val title: String?,
    val channelTitle: String?,
    val imgShow: String?,
)
