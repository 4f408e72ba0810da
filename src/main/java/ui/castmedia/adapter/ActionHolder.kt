package ui.castmedia.adapter

import app.databinding.AlbumItemBinding

/** Row holder of CastMediaAlbumAdapter, kept in the row view's tag. */
class ActionHolder(val adapter: CastMediaAlbumAdapter, val binding: AlbumItemBinding)
