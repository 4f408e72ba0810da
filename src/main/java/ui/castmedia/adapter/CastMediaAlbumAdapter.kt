/*
 * Supplies album rows to a list widget, reusing row views through a holder kept in each view's
 * tag, and marks as selected any row whose album name equals nameAlbumSelected. Each row's
 * container gets a ClickDispatcher of click type 0, which passes the tapped album to the listener.
 */
package ui.castmedia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.databinding.AlbumItemBinding
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.AlbumSelectionHandler
import com.zalvevel.remotecontrol.tv.model.castmedia.Album

class CastMediaAlbumAdapter(
    val albums: List<Album>,
    val nameAlbumSelected: String,
    val listener: AlbumSelectionHandler?
) : BaseAdapter() {

    override fun getCount(): Int = albums.size

    override fun getItem(position: Int): Any = albums[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Reuses convertView when one is given; otherwise it inflates a new binding and stores its
     * holder in the tag, so later calls reach the binding without inflating again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ActionHolder
        val view: View

        if (convertView == null) {
            // Inflate a new layout
            val inflater = LayoutInflater.from(parent?.context)
            val binding = AlbumItemBinding.inflate(inflater, parent, false)
            view = binding.root
            holder = ActionHolder(this, binding)
            view.tag = holder // Store the ViewHolder in the view's tag
        } else {
            // Reuse the existing view
            view = convertView
            // This assumes every convertView handed back was built by this method, so its tag
            // holds an ActionHolder; any other tag would make the cast throw.
            holder = view.tag as ActionHolder
        }

        // Bind data to views using the existing or newly inflated view
        with(holder.binding) {
            album = holder.adapter.albums[position]
            // Selection is matched by name, so two albums with the selected name both show as
            // selected.
            selected = holder.adapter.albums[position].name == holder.adapter.nameAlbumSelected
            // A fresh dispatcher is set on every bind because a reused row may now show a
            // different position.
            container.setOnClickListener(ClickDispatcher(holder.adapter, position, 0))
        }
        return holder.binding.root
    }
}
