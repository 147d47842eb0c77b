/*
 * Holds one grid cell, whose nested RecyclerView lists that cell's DebugItem rows.
 */
package com.draratro.exoplayer.debug

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draratro.exoplayer.R

class DebugStatsGridViewHolder(viewGroup: View): RecyclerView.ViewHolder(viewGroup) {
    val recyclerView: RecyclerView = viewGroup.findViewById(R.id.grid_item_debug_recycler_view)
}
