/*
 * Actions the info bar reports; its favourite button is one.
 */
package com.jalvavia.mytv.ui.tv.infobar

enum class ModernInfobarAction { FAVORITE }
