/*
 * Row kinds; each value doubles as the RecyclerView view type id.
 */
package com.draratro.exoplayer.debug

enum class DebugItemType(val value: Int) {
    HEADER(1),
    VALUE(2),
    SPACING(3)
}
