/*
 * Supplies the Done loading state when invoked, as the collector's state update.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import loading.LoadingState

internal class ExecuteLoginFlowsCollectorAction : Function0<LoadingState> {
    override operator fun invoke(): LoadingState {
        return LoadingState.Done
    }
}
