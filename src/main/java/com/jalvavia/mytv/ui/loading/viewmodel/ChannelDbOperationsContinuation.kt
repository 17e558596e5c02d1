// The coroutine base classes and Result internals used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.jalvavia.mytv.ui.loading.viewmodel

import com.jalvavia.tvmanager.data.Profile
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for BaseLoadingViewModel.proccessChannelDbOperations. On resume it re-enters that
 * function with itself.
 */
class ChannelDbOperationsContinuation<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>
    (private val outerViewModel: BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var label: Int = 0
    var viewModel: BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>? = null
    var result: Any? = null
    var iterator: Iterator<*>? = null
    var profile: Profile? = null
    var channels: List<*>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, so a failure is not thrown at this point.
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = label or Integer.MIN_VALUE
        // Only outerViewModel and this continuation are passed. Both other arguments are null on
        // this path.
        return BaseLoadingViewModel.proccessChannelDbOperations<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(
            outerViewModel,
            null,
            null,
            (this)
        )
    }

}
