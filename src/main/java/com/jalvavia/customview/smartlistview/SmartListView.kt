package com.jalvavia.customview.smartlistview

import adapter.CategoryListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import smartlist.SmartListViewItemSelectedListener
import smartlist.SmartListViewLongClickListener

/**
 * The remote-driven list of the TV, movie and series screens. A click, a selection and a long
 * press reach the callbacks given to [setup]; in edit (move) mode a selection move carries the
 * selected item with it, and leaving move mode hands the new order to `onMove`. The list
 * remembers a saved position that [restorePosition] selects and clicks again.
 */
class SmartListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {
    var itemSelected: ((Int) -> Unit)? = null

    @JvmField
    var itemLongClicked: @JvmSuppressWildcards ((Int) -> Unit)? = null
    private var itemClicked: ((Int) -> Unit)? = null

    @JvmField
    var longClickedPosition = -1
    var selectedPosition = -1
    var checkSelectedPosition = -1
    var smoothScroll = true
    var editMode = false
    var editable = false

    /** The adapter whose items a move reorders. */
    var baseAdapter: CategoryListAdapter<*>? = null
        private set

    /** The last clicked position, -1 for none. */
    var clickedPosition = -1
    var profileId: String? = null
    private var savedPosition = 0
    private var onFocused: ((Boolean) -> Unit)? = null
    private var onMove: (() -> Unit)? = null

    init {
        onItemSelectedListener = SmartListViewItemSelectedListener(this)
        onItemLongClickListener = SmartListViewLongClickListener(this)
        setOnItemClickListener { _, _, position, _ -> performClickAt(position) }
        setOnFocusChangeListener { _, hasFocus -> onFocused?.invoke(hasFocus) }
    }

    /** Sets the adapter and the callbacks; each callback name has the aliases its callers use. */
    @JvmOverloads
    fun setup(
        adapter: ListAdapter? = null,
        onItemClick: ((Int) -> Unit)? = null,
        onItemClicked: ((Int) -> Unit)? = null,
        itemClickListener: ((Int) -> Unit)? = null,
        onClick: ((Int) -> Unit)? = null,
        onSelect: ((Int) -> Unit)? = null,
        onItemSelected: ((Int) -> Unit)? = null,
        onLongClick: ((Int) -> Unit)? = null,
        onFocused: ((Boolean) -> Unit)? = null,
        onMove: (() -> Unit)? = null,
        profileId: String? = null
    ) {
        if (adapter != null) {
            setAdapter(adapter)
            baseAdapter = adapter as? CategoryListAdapter<*>
        }
        (onItemClick ?: onItemClicked ?: itemClickListener ?: onClick)?.let { itemClicked = it }
        (onSelect ?: onItemSelected)?.let { itemSelected = it }
        onLongClick?.let { itemLongClicked = it }
        onFocused?.let { this.onFocused = it }
        onMove?.let { this.onMove = it }
        profileId?.let { this.profileId = it }
    }

    fun setBaseAdapter(adapter: CategoryListAdapter<*>?) {
        baseAdapter = adapter
    }

    fun setItemClicked(listener: ((Int) -> Unit)?) {
        itemClicked = listener
    }

    fun performClickAt(position: Int) {
        clickedPosition = position
        savedPosition = position
        itemClicked?.invoke(position)
    }

    /** Selects the clicked position again, or the first row. */
    fun refresh() {
        setSelection(if (clickedPosition >= 0) clickedPosition else 0)
    }

    fun startEditMode() {
        editMode = true
        editable = true
    }

    /** Enters move mode, or leaves it and hands the new order on. */
    fun toggleMoveMode() {
        if (editMode) {
            editMode = false
            onMove?.invoke()
        } else {
            startEditMode()
        }
    }

    fun requestTvFocus() {
        requestFocus()
        setSelection(if (selectedPosition >= 0) selectedPosition else 0)
    }

    fun collapse() {
        visibility = View.GONE
    }

    fun expand() {
        visibility = View.VISIBLE
        requestFocus()
        setSelection(savedPosition)
    }

    fun setSavedPosition(position: Int) {
        savedPosition = position
    }

    fun getSavedLastPosition() = savedPosition

    /** Selects and clicks the saved position when the list holds it. */
    fun restorePosition() {
        val count = adapter?.count ?: 0
        if (savedPosition in 0 until count) {
            setSelection(savedPosition)
            performClickAt(savedPosition)
        }
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
