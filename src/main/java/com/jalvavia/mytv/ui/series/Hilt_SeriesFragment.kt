package com.jalvavia.mytv.ui.series

import com.jalvavia.base.BaseFragment
import databinding.FragmentSeriesBinding

/** The series screen's base; the screen needs nothing injected. */
abstract class Hilt_SeriesFragment(layoutRes: Int) : BaseFragment<FragmentSeriesBinding>(layoutRes)
