package com.jalvavia.customview.smartlistview

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/** The remote-driven list of the TV, movie and series screens; members are added by the screens that use it. */
class SmartListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr)
