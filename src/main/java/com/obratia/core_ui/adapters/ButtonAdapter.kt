/*
 * Shows a list of ButtonViewModel rows in a RecyclerView, each row inflated from the single
 * data-binding layout given as itemViewId and bound through GenericViewHolder. The rows come
 * either from raw Button data, wrapped one to one, or from ready view models; both calls replace
 * the whole list and redraw every row. When a ButtonListener is given, clicks and focus changes on
 * a row are forwarded with that row's item. When a NavigationOutListener is set, D-pad presses
 * that would leave the list are handed to it together with the activity field.
 */
package com.obratia.core_ui.adapters

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obratia.core.data.buttons.Button
import com.obratia.core_ui.data.NavigationDetails
import com.obratia.core_ui.listeners.ButtonListener
import com.obratia.core_ui.listeners.NavigationOutListener
import com.obratia.core_ui.view_holders.GenericViewHolder
import com.obratia.core_ui.viewmodels.ButtonViewModel
import com.obratia.networking.Logger

class ButtonAdapter(val itemViewId: Int, val listener: ButtonListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "ButtonAdapter"

    private var items: List<ButtonViewModel> = listOf()
    var navigationDetails: NavigationDetails? = null
    var navigationOutListener: NavigationOutListener? = null
    var activity: Activity? = null
    /**
     * Defaults to horizontal. The setter keeps only HORIZONTAL or VERTICAL; any other value is
     * logged and the old value stays. The key handler reads this property on each press, so a
     * later change also affects rows that are already bound.
     */
    var orientation: Int = RecyclerView.HORIZONTAL
        set(value) {
            if (value == RecyclerView.HORIZONTAL || value == RecyclerView.VERTICAL) {
                field = value
            } else {
                Logger.protectedError(
                    TAG,
                    "Orientation attempted to be set to something other than horizontal or vertical, ignoring"
                )
            }
        }

    override fun getItemCount() = items.size

    /**
     * Returns null instead of throwing for an index outside the list, logging the stack trace.
     * onBindViewHolder relies on this to skip rows that have no item.
     */
    fun getItemAt(index: Int): ButtonViewModel? {
        return try {
            items[index]
        } catch (e: IndexOutOfBoundsException) {
            Logger.protectedStackTrace(e)
            null
        }
    }

    fun setButtons(buttons: List<Button>) {
        items = mutableListOf<ButtonViewModel>().apply {
            buttons.forEach {
                add(ButtonViewModel(it))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    fun setButtonViewModels(viewModels: List<ButtonViewModel>) {
        items = viewModels
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored, so every row uses the same itemViewId layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GenericViewHolder(DataBindingUtil.inflate(inflater, itemViewId, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position) ?: return
        when (holder) {
            is GenericViewHolder -> {
                holder.bind(item)
                // Gives each row view the id that its item supplies.
                holder.itemView.id = item.getViewId()

                listener?.let { listener ->
                    holder.itemView.setOnClickListener {listener.onButtonClick(item)}
                    holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                        listener.onButtonFocus(item, hasFocus)
                    }
                }

                val outListener = navigationOutListener
                if (outListener != null) {
                    // The value the lambda returns tells the view whether the key was consumed. It
                    // is true only when onNavigateOut returns true; every other path returns
                    // false.
                    holder.itemView.setOnKeyListener { _, keyCode, event ->

                        when (event?.action) {

                            // Only key-down events are examined; key-up and any other action
                            // return false, so default handling goes on.
                            KeyEvent.ACTION_DOWN -> {

                                val navDirection =
                                    NavigationOutListener.NavigationOutDirection.getDirectionFromKeyCode(keyCode)

                                when (navDirection) {

                                    // In a vertical list only the first row sends UP out. Example:
                                    // with 3 rows, UP at position 0 calls onNavigateOut, while UP
                                    // at position 1 falls through to false and the RecyclerView
                                    // moves focus to row 0. In a horizontal list every UP press
                                    // goes out, because there is no row above.
                                    NavigationOutListener.NavigationOutDirection.UP -> {
                                        if (orientation == RecyclerView.VERTICAL) {
                                            if(position == 0) {
                                                //attempted nav out of adapter
                                                return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                            }
                                        } else {
                                            return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                        }
                                    }

                                    NavigationOutListener.NavigationOutDirection.DOWN -> {
                                        if (orientation == RecyclerView.VERTICAL) {
                                            // The last row is position itemCount-1, so with 3 rows
                                            // only position 2 sends DOWN out. position is captured
                                            // at bind time, but itemCount is read when the key is
                                            // pressed.
                                            if(position >= itemCount-1) {
                                                //attempted nav out of adapter
                                                return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                            }
                                        } else {
                                            return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                        }
                                    }

                                    // START and END mirror UP and DOWN on the horizontal axis: an
                                    // edge row leaves only in a horizontal list, and any row
                                    // leaves in a vertical one.
                                    NavigationOutListener.NavigationOutDirection.START -> {
                                        if (orientation == RecyclerView.HORIZONTAL) {
                                            if(position == 0) {
                                                //attempted nav out of adapter
                                                return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                            }
                                        } else {
                                            return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                        }
                                    }

                                    NavigationOutListener.NavigationOutDirection.END -> {
                                        if (orientation == RecyclerView.HORIZONTAL) {
                                            if(position >= itemCount-1) {
                                                //attempted nav out of adapter
                                                return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                            }
                                        } else {
                                            return@setOnKeyListener outListener.onNavigateOut(activity, navDirection)
                                        }
                                    }
                                    else -> {
                                        //do nothing
                                    }
                                }

                                // Not consuming the press lets the normal focus search move focus
                                // within the list.
                                false

                            }

                            else -> {
                                false
                            }

                        }

                    }
                }
            }
        }
    }
}
