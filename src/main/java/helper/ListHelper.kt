package helper

import adapter.CategoryListAdapter
import com.jalvavia.customview.smartlistview.SmartListView

/** Selects and clicks [position] of [listView] when [adapter] holds it. */
fun selectPosition(listView: SmartListView, adapter: CategoryListAdapter<*>, position: Int) {
    if (position !in 0 until adapter.count) return
    listView.setSelection(position)
    listView.performClickAt(position)
}
