/*
 * Returns the Started loading state each time it is invoked.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import loading.LoadingState

internal class HandleEventAction : () -> LoadingState {
    override fun invoke(): LoadingState {
        return LoadingState.Started
    }
}
