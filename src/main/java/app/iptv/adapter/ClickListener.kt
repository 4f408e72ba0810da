/*
 * Routes one click to the behavior chosen by the integer id, casting owner and item to the types
 * that id expects. Ids 0 and 1 forward a channel or playlist to its adapter's onItemClick, 2
 * reports the holder's position, 3 and 5 hand the item to a holder's action, 4 toggles a hit
 * selection, and every other id runs a wrapped listener and then dismisses a Snackbar.
 */
package app.iptv.adapter

import android.view.View
import app.search.HistoryViewHolder
import app.search.HitAdapter
import app.search.HitViewHolder
import app.search.StringViewHolder
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import com.zalvevel.remotecontrol.tv.model.search_cast.History
import com.google.android.material.snackbar.Snackbar
import ui.castmedia.adapter.TextListAdapter
import ui.castmedia.adapter.TextViewHolder

/**
 * An owner or item that does not match the given id fails with ClassCastException at click time.
 */
class ClickListener(val owner: Any,val id:Int,val item:Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(id){
            0 -> {
                val  ad = owner as ChannelAdapter
                val channel = item as ChannelIPTV
                ad.onItemClick?.invoke(channel)
            }

            1 -> {
                val  ad = owner as PlayListAdapter
                val channel = item as PlayListIPTV
                ad.onItemClick?.invoke(channel)
            }

            2 -> {
                val  ad = owner as TextListAdapter
                val holder = item as TextViewHolder
                // The position is read when the click happens, so it reflects any moves since the
                // row was bound.
                ad.listener?.invoke(holder.getLayoutPosition())
            }

            3 -> {
                val  ad = owner as HistoryViewHolder
                val h = item as History

                ad.action(h)
            }

            4 -> {
                val ad = owner as HitAdapter
                val holder = item as HitViewHolder

                ad.onHitClick()
                // the selection is toggled on the adapter the holder belongs to
                val holderAdapter = holder.adapter
                // Membership is checked in ad.selected; an absent position is added and a present
                // one removed, and then holderAdapter.onHitClick runs.
                if(!ad.selected.contains(holder.layoutPosition)) {
                    holderAdapter.selected.add(holder.layoutPosition)
                } else {
                    holderAdapter.selected.remove(holder.layoutPosition)
                }
                holderAdapter.onHitClick()

            }

            5->{
                val  ad = owner as StringViewHolder
                val str = item as String
                ad.action(str)
            }
            else -> {
                // Any id other than 0 to 5: the item's own listener runs first, then the snackbar
                // is dismissed.
                val s = owner as Snackbar
                (item as View.OnClickListener).onClick(view)
                s.dismiss()
            }
        }
    }


}
