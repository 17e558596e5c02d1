package com.jalvavia.mytv.ui.series.viewmodel

import androidx.lifecycle.ViewModel

/** The activity's view model that the series info screen holds; it keeps no state of its own yet. */
class SharedVM : ViewModel()
