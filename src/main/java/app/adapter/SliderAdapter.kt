/*
 * Binds slider items into a RecyclerView, repeating the list so positions cycle through it.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding.SliderIapBinding

import com.zalvevel.remotecontrol.tv.view.adapter.SliderIap

class SliderAdapter(val list: ArrayList<SliderIap>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = SliderIapBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return SliderViewHolder(binding)
    }

    // Reports far more items than the list holds so the slider appears endless.
    override fun getItemCount() = list.size * 1000

    override fun onBindViewHolder(vHolder: RecyclerView.ViewHolder, position: Int) {
        vHolder as SliderViewHolder
        // Wraps the position onto the list, e.g. size 3 at position 1004 binds item 1004 % 3 = 2;
        // an empty list reports 0 items, so this never runs.
        vHolder.binding.sliderIap = list[position % list.size]
    }
}
