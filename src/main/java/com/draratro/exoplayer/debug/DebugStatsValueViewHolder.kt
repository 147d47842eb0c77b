package com.draratro.exoplayer.debug

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draratro.exoplayer.R

/**
 * [DebugStatsValueViewHolder] is for holding a value in the debug screen.
 */
class DebugStatsValueViewHolder(viewGroup: View) : RecyclerView.ViewHolder(viewGroup) {
    /**
     * Both views are looked up once at construction, so binding a row only sets text and never
     * searches the hierarchy again.
     */
    val heading: TextView = viewGroup.findViewById(R.id.heading)
    val value: TextView = viewGroup.findViewById(R.id.value)
}
