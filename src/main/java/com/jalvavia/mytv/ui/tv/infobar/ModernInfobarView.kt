package com.jalvavia.mytv.ui.tv.infobar

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pro.general.R
import databinding.LayoutModernInfobarBinding
import infobar.InfoBarListener
import util.gone
import util.visible

/**
 * The info bar of the modern TV screen (FragmentModernTvBinding.infobar): the channel and its
 * number, the favourite button and the lock state. [showFor] shows it until [hideTimer] ends.
 */
class ModernInfobarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: LayoutModernInfobarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_modern_infobar, this, true)

    /** Receives the favourite button's action. */
    var listener: InfoBarListener? = null

    var hideTimer: CountDownTimer = timer(0)

    init {
        binding.likeBtn.setOnClickListener { listener?.onAction(ModernInfobarAction.FAVORITE) }
    }

    fun showFor(millis: Int) {
        hideTimer.cancel()
        visible()
        hideTimer = timer(millis.toLong()).start()
    }

    fun setFavoriteText(text: String) {
        binding.likeBtn.text = text
    }

    private fun timer(millis: Long) = object : CountDownTimer(millis, millis.coerceAtLeast(1)) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() = gone()
    }
}
