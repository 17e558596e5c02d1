// The coroutine base classes and Result internals used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.jalvavia.mytv.ui.loading.viewmodel

import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for BaseLoadingViewModel.proccessCategoryDbOperations. On resume it re-enters that
 * function with itself.
 */
class CategoryDbOperationsContinuation<
        TStep1,
        TStep2,
        TStep3,
        TStep4,
        TStep5,
        TStep6>
(
    private val outerViewModel: BaseLoadingViewModel<
            TStep1,
            TStep2,
            TStep3,
            TStep4,
            TStep5,
            TStep6
            >,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var viewModel: BaseLoadingViewModel<
            TStep1,
            TStep2,
            TStep3,
            TStep4,
            TStep5,
            TStep6
            >? = null
    var profile: Profile? = null
    var result: Any? = null
    var categoryType: CategoryType? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, so a failure is not thrown at this point.
        this.result = result.value
        // The sign bit marks the call as a resumption.
        // For example, label 1 becomes 0x80000001. ORing again leaves it unchanged, so repeated
        // resumes keep the mark.
        label = label or Int.MIN_VALUE
        // Only outerViewModel and this continuation are passed. The other three arguments are null
        // on this path.
        return BaseLoadingViewModel
            .proccessCategoryDbOperations<
                    TStep1,
                    TStep2,
                    TStep3,
                    TStep4,
                    TStep5,
                    TStep6
                    >(
                outerViewModel,
                null,
                null,
                null,
                this
            )
    }
}
