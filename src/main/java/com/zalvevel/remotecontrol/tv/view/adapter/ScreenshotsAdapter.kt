/*
 * Shows a list of image URL strings in a RecyclerView. Each row is an ImageItemBinding wrapped in
 * a ScreenshotViewHolder, and binding copies the string at that row's position into the binding's
 * imageUrl.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import adapter.ScreenshotViewHolder

import app.databinding.ImageItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ScreenshotsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly. The adapter never calls a notify method itself, so callers
     * need to notify it after changing the list.
     */
    val list  by lazy { ArrayList<String>() }
    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because every holder comes from onCreateViewHolder below.
        val view = holder as ScreenshotViewHolder
        // If position is past the end of the list, the row is left unchanged.
        val item = list.getOrNull(position)
        if (item != null) {
            view.binding.imageUrl = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageItemBinding.inflate(inflater, parent, false)
        return ScreenshotViewHolder(binding)
    }
}
