/*
 * Holds a header row; only its heading text is bound, from the item's title.
 */
package com.draratro.exoplayer.debug

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draratro.exoplayer.R

class DebugStatsHeaderViewHolder(viewGroup: View): RecyclerView.ViewHolder(viewGroup) {
    val heading: TextView = viewGroup.findViewById(R.id.heading)
}
