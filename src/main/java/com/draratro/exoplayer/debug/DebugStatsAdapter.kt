/*
 * Shows a flat list of DebugItem rows in a RecyclerView, inflating a separate layout for each row
 * kind. The item's type value serves as the view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder all switch on the same three integers. Value rows get a title, a value and an
 * optional colour, headers get only a title, and spacing rows get nothing. updateDebugData swaps
 * in a whole new list and redraws every row.
 */
package com.draratro.exoplayer.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draratro.exoplayer.R

class DebugStatsAdapter (private var data: List<DebugItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Yields 1, 2 or 3 from DebugItemType, which both switches below must match, or creation
     * throws.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                DebugItemType.VALUE.value -> DebugStatsValueViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.debug_item, parent, false))
                DebugItemType.HEADER.value -> DebugStatsHeaderViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.debug_title, parent, false))
                DebugItemType.SPACING.value -> DebugStatsSpacingViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.debug_spacing, parent, false))
                else -> throw Exception("Unknown Debug Item Type! $viewType")
            }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            when (holder.itemViewType) {
                // The cast holds because the holder was built in onCreateViewHolder for this same
                // view type.
                DebugItemType.VALUE.value -> bindValueDebugItem(holder as DebugStatsValueViewHolder, position)
                DebugItemType.HEADER.value -> bindHeaderDebugItem(holder as DebugStatsHeaderViewHolder, position)
                // Spacing rows have no fields to fill, so binding does nothing.
                DebugItemType.SPACING.value -> {}
                else -> {}
            }

    /**
     * Replaces the list outright and refreshes every row, with no per-item change tracking.
     */
    fun updateDebugData(newData: List<DebugItem>) {
        data = newData
        notifyDataSetChanged()
    }

    private fun bindValueDebugItem(holder: DebugStatsValueViewHolder, position: Int) {
        val item = data[position]
        holder.heading.text = item.title
        holder.value.text = item.value

        // The colour is set only when a style is given.
        item.style?.let {
            applyStyle(holder.value, it)
        }
    }

    private fun bindHeaderDebugItem(holder: DebugStatsHeaderViewHolder, position: Int) {
        val item = data[position]
        holder.heading.text = item.title
    }

    private fun applyStyle(textView: TextView, style: DebugItemStyle) {
        textView.setTextColor(ContextCompat.getColor(textView.context, style.textColour))
    }
}
