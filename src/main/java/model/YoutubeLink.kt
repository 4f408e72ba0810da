package model

// A playable link found for a YouTube video; title is null for links given directly
data class YoutubeLink(val title: String?, val url: String?)
