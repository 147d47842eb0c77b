/*
 * Walks a view tree depth-first and collects every view that is an instance of the given class, in
 * pre-order, so a matching parent comes before its matching descendants.
 */
package com.obratia.core_ui_page.utility

import android.view.View
import android.view.ViewGroup

class ViewUtil {
    companion object {
        @JvmStatic
        fun <T : View> getViewsOfType(
            view: View,
            targetViewType: Class<T>
        ): ArrayList<T> {
            val list = ArrayList<T>()
            collectViews(targetViewType, list, view)
            return list
        }

        private fun <T : View> collectViews(
            c: Class<T>,
            list: ArrayList<T>,
            view: View
        ) {
            // isInstance also matches subclasses, and a matching ViewGroup is added and then still
            // searched.
            if (c.isInstance(view)) {
                val view1 = c.cast(view)
                if (view1 != null) {
                    list.add(view1)
                }
            }

            // loop through children
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    collectViews(c, list, view.getChildAt(i))
                }
            }
        }
    }
}
