package com.jalvavia.mytv.ui.login

/** How the login screen lists profiles: a horizontal row (ordinal 0) or a grid (ordinal 1). */
enum class ListViewType { HORIZONTAL, GRID }
