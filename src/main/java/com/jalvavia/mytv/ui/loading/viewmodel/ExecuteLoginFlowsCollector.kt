/*
 * For each value reaching the end of the login chain, sends Updated with a logged-in copy of the
 * profile, then Loaded with the profile itself, then sets the state to Done.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import loading.LoadingEvent

internal class ExecuteLoginFlowsCollector<T>
    (private val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.sendEvent(LoadingEvent.Updated(viewModel.profile.copy(isLoggedIn = true)))
        viewModel.sendEvent(LoadingEvent.Loaded(viewModel.profile))
        viewModel.updateState(ExecuteLoginFlowsCollectorAction())
    }
}
