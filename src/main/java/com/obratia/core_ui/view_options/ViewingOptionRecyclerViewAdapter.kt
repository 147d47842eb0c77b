/*
 * Shows OptionsViewModel entries as rows with a check image, text and opacity, and reports taps
 * through onItemClick. A row whose showCheck is true shows the check at the selected opacity, and
 * every other row hides it at the unselected opacity. setOptionItemChecked moves the check by
 * clearing the other entries and notifying each affected row. checkedIndex records the checked
 * position and is also overwritten during binding.
 */
package com.obratia.core_ui.view_options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obratia.core_ui.R
import com.obratia.core_ui.view_options.options_view_models.OptionsViewModel

class ViewingOptionRecyclerViewAdapter(private val mList: ArrayList<OptionsViewModel>) :
    RecyclerView.Adapter<ViewingOptionRecyclerViewAdapter.ViewHolder>() {

    var onItemClick: ((OptionsViewModel, Int) -> Unit)? = null
    /**
     * Starts at 0 even when no entry is checked.
     */
    var checkedIndex = 0
    private var selectedOpacity : Float = 0f
    private var unselectedOpacity : Float = 0f

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the option item view
        // that is used to hold list item
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewing_options_option_item, parent, false)
        // Both opacities are re-read each time a holder is created, and binding needs them set
        // first.
        selectedOpacity = ResourcesCompat.getFloat(parent.context.resources, R.dimen.selected_option_list_item_opacity)
        unselectedOpacity = ResourcesCompat.getFloat(parent.context.resources, R.dimen.unselected_secondary_option_opacity)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ItemsViewModel = mList[position]
        if (ItemsViewModel.showCheck) {
            holder.imageView.visibility = View.VISIBLE
            holder.container.alpha = selectedOpacity
            // If several entries have showCheck true, this holds whichever one was bound last.
            checkedIndex = position
        } else{
            // INVISIBLE keeps the check's layout space, so checked and unchecked rows are laid out
            // alike.
            holder.imageView.visibility = View.INVISIBLE
            holder.container.alpha = unselectedOpacity
        }
        holder.textView.text = ItemsViewModel.text
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the check image, text and container views of an option item
    inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val imageView: ImageView = itemView.findViewById(R.id.viewing_options_option_check)
        val textView: TextView = itemView.findViewById(R.id.viewing_options_option_text)
        val container: ConstraintLayout = itemView.findViewById(R.id.viewing_options_option_container)

        init {
            itemView.setOnClickListener {
                // When onItemClick is null, a tap does nothing.
                onItemClick?.invoke(mList[adapterPosition], adapterPosition)
            }
        }
    }

    fun setOptionItemChecked(checked: Int){
        for ((index, option) in mList.withIndex()) {
            // The comparison uses equals, so entries equal to the chosen one keep their state and
            // are not notified. For example, with checked = 2 in four distinct entries, rows 0, 1
            // and 3 are cleared. An out-of-range index throws here.
            if (option != mList[checked]) {
                option.showCheck = false
                // notify old index of the check change
                notifyItemChanged(index)
            }
        }
        mList[checked].showCheck = true
        notifyItemChanged(checked)
        checkedIndex = checked
    }
}
