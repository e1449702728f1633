// Stand-in for the ChipNavigationBar library (not served): a row of clickable titles, one for each
// item of a menu resource, with the chosen one shown bold.
package com.ismaeldivita.chipnavigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

class ChipNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(id: Int)
    }

    private var listener: OnItemSelectedListener? = null

    init {
        orientation = LinearLayout.HORIZONTAL
    }

    /** Replaces the items with those of [menuRes]: one TextView each, whose id is the item's id. */
    fun setMenuResource(menuRes: Int) {
        removeAllViews()
        val menu = PopupMenu(context, this).menu
        MenuInflater(context).inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Each item becomes a bare TextView holding only its title, with no icon or chip
            // background, unlike the library, whose chips show the item's icon and expand the
            // selected one.
            val chip = TextView(context).apply {
                id = item.itemId
                text = item.title
                gravity = Gravity.CENTER
                isClickable = true
                setOnClickListener { setItemSelected(item.itemId) }
            }
            addView(chip, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Marks the item [id] selected and tells the listener; an id with no item does nothing. */
    fun setItemSelected(id: Int) {
        if (items().none { it.id == id }) {
            return
        }
        for (chip in items()) {
            val selected = chip.id == id
            chip.isSelected = selected
            chip.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
        listener?.onItemSelected(id)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    private fun items(): List<TextView> = (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>()
}
