package com.jalvavia.mytv.ui.series.search

import com.jalvavia.base.BaseDialogFragment
import databinding.FragmentSeriesSearchBinding

/** The series search screen's base; the screen needs nothing injected. */
abstract class Hilt_SeriesSearchFragment(layoutRes: Int) : BaseDialogFragment<FragmentSeriesSearchBinding>(layoutRes)
