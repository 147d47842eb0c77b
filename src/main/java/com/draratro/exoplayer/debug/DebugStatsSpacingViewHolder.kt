/*
 * Holds a spacing row, which has no views to bind.
 */
package com.draratro.exoplayer.debug

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DebugStatsSpacingViewHolder(viewGroup: View): RecyclerView.ViewHolder(viewGroup)
