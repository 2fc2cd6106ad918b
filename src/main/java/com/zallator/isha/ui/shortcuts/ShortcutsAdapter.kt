/*
 * Shows shortcuts through their item binding. Assigning shortcuts redraws the whole grid, which
 * ShortcutsObserver does on each change. Each row's binding is filled at once, and its tap reports
 * the shortcut it shows.
 */
package com.zallator.isha.ui.shortcuts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.ShortcutEntity
import isha.app.ui.databinding.ShortcutItemBinding

/** The home shortcut grid; a tap hands the shortcut to `config.onClick`. */
class ShortcutsAdapter(private val config: Config) : RecyclerView.Adapter<ShortcutsAdapter.ViewHolder>() {

    class Config(val onClick: (ShortcutEntity) -> Unit)

    class ViewHolder(val binding: ShortcutItemBinding) : RecyclerView.ViewHolder(binding.root)

    var shortcuts: List<ShortcutEntity> = emptyList()
        set(value) {
            /**
             * Every assignment redraws all items, even when the new list equals the old one.
             */
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ShortcutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = shortcuts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shortcut = shortcuts[position]
        holder.binding.item = shortcut
        // Applied immediately, so a recycled cell shows the new shortcut without waiting a frame.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { config.onClick(shortcut) }
    }
}
