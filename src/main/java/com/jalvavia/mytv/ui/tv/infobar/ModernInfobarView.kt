package com.jalvavia.mytv.ui.tv.infobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The info bar of the modern TV screen (FragmentModernTvBinding.infobar); members are added by the screens that use it. */
class ModernInfobarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
