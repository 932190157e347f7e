/*
 * Shows each Country as a row in a RecyclerView list, with a flag, a name, a signal icon picked
 * from signalStrength, and, for non-premium users, a greyed coming-soon look on premium rows. The
 * owner must set listener before any tap arrives. The context captured when a holder is created is
 * reused when rows are bound. Rows are diffed by id, and a tap hands that row's Country to the
 * listener.
 */
package com.alriza.vpn.presentation.countries

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alriza.vpn.R
import com.alriza.vpn.databinding.CountriesListItemBinding
import com.alriza.vpn.model.Country
import com.alriza.vpn.model.UserManager
import com.alriza.vpn.utils.listeners.RecyclerItemListener

class CountriesAdapter(val userManager: UserManager) :
    ListAdapter<Country, RecyclerView.ViewHolder>(ProjectDiffCallBacks()) {

    /**
     * Taken from the parent in onCreateViewHolder; a holder is always created before it is bound,
     * so onBindViewHolder can rely on it being set.
     */
    lateinit var context: Context
    /**
     * Must be assigned before the first row tap, because MyViewHolder.onClick calls it directly;
     * CountriesFragment sets it right after construction.
     */
    lateinit var listener: RecyclerItemListener<Country>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        val binding: CountriesListItemBinding = CountriesListItemBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: MyViewHolder = holder as MyViewHolder
        val country: Country = getItem(position)
        // getIdentifier looks up a drawable named after the country's imageName in the app package
        // and returns 0 when none exists.
        val identifier =
            context.resources.getIdentifier(
                getItem(position).imageName,
                "drawable",
                "com.alriza.vpn"
            )

        var imageToUse = identifier

        // Fall back to the generic flag when the country has no drawable of its own
        if (imageToUse == 0) {
            imageToUse = context.resources.getIdentifier(
                "best_servers",
                "drawable",
                "com.alriza.vpn"
            )
        }

        // The Best Servers row shows no signal icon and every other row shows one, though the
        // premium check below may hide it again.
        if (getItem(position).name == "Best Servers")
            viewHolder.binding.signalIcon.visibility = View.GONE
        else
            viewHolder.binding.signalIcon.visibility = View.VISIBLE

        viewHolder.binding.countryFlag.setImageResource(imageToUse)
        // A strength of 80 picks ic_signal_week, 60 picks ic_signal_accepted and 30 picks
        // ic_signal_strong; a value outside 0..100 sets no icon in this call.
        if (getItem(position).signalStrength in 76..100) {
            viewHolder.binding.signalIcon.setImageResource(R.drawable.ic_signal_week)
        } else if (getItem(position).signalStrength in 51..75) {
            viewHolder.binding.signalIcon.setImageResource(R.drawable.ic_signal_accepted)
        } else if (getItem(position).signalStrength in 0..50) {
            viewHolder.binding.signalIcon.setImageResource(R.drawable.ic_signal_strong)
        }

        if (!userManager.currentUser.isPremium) {

            // For a free user, a premium row shows the coming-soon label in place of the signal
            // icon and greys the name; premium users skip this whole block.
            if (getItem(position).isPremium) {
                viewHolder.binding.signalIcon.visibility = View.GONE
                viewHolder.binding.tvComingSoon.visibility = View.VISIBLE
                viewHolder.binding.countryName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_500
                    )
                )
            } else {
                if (getItem(position).name != "Best Servers") {
                    viewHolder.binding.signalIcon.visibility = View.VISIBLE
                    viewHolder.binding.tvComingSoon.visibility = View.GONE
                } else {
                    viewHolder.binding.signalIcon.visibility = View.GONE
                    viewHolder.binding.tvComingSoon.visibility = View.GONE
                }
                viewHolder.binding.countryName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.dialog_text
                    )
                )
            }
        }

        // executePendingBindings applies the item to the layout now rather than on the next frame,
        // so a recycled row shows its new country at once.
        viewHolder.binding.item = country
        viewHolder.binding.executePendingBindings()
    }

    inner class MyViewHolder(val binding: CountriesListItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            listener.onItemClicked(getItem(absoluteAdapterPosition))
        }
    }

    class ProjectDiffCallBacks : DiffUtil.ItemCallback<Country>() {

        /**
         * Rows with the same id count as the same item, so DiffUtil updates or moves them instead
         * of removing and reinserting them.
         */
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
            // Every field is compared, so a changed name, premium flag or signal strength rebinds
            // the row.
            return oldItem == newItem
        }
    }
}
