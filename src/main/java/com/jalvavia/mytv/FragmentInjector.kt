package com.jalvavia.mytv

import dagger.hilt.android.components.FragmentComponent

/** The fragment component of the hand-joined Hilt fragments: injects what they declare from [app]. */
class FragmentInjector(private val app: App) : FragmentComponent
