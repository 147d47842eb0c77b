/*
 * Shows a list of cells, each holding a list of DebugItem rows drawn by its own nested vertical
 * RecyclerView. Every bind builds a fresh DebugStatsAdapter and LinearLayoutManager for the cell,
 * so after updateDebugData each shown cell rebuilds its inner list.
 */
package com.draratro.exoplayer.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draratro.exoplayer.R

class DebugStatsGridAdapter (private var data: List<List<DebugItem>>): RecyclerView.Adapter<DebugStatsGridViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugStatsGridViewHolder =
            DebugStatsGridViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.debug_grid_item, parent, false))


    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DebugStatsGridViewHolder, position: Int) {
        val debugItems = data[position]

        // A new inner adapter on each bind keeps a recycled cell from showing another position's
        // rows.
        val viewAdapter = DebugStatsAdapter(debugItems)
        val viewManager = LinearLayoutManager(holder.recyclerView.context, RecyclerView.VERTICAL, false)

        holder.recyclerView.layoutManager = viewManager
        holder.recyclerView.adapter = viewAdapter
    }

    fun updateDebugData(newData: List<List<DebugItem>>) {
        data = newData
        notifyDataSetChanged()
    }
}
