// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.jalvavia.mytv.ui.loading.viewmodel

import kotlin.Any
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Sixth step function for flatMapConcat; the arity of 2 matches a one-argument suspend function,
 * whose continuation is the second parameter.
 */
internal class ExecuteLoginFlowsStep6<
        TStep1,
        TStep2,
        TStep3,
        TStep4,
        TStep5 : Any?,
        TStep6 : Any?>
(
    private val viewModel: BaseLoadingViewModel<
            TStep1,
            TStep2,
            TStep3,
            TStep4,
            TStep5,
            TStep6
            >,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Completes in a single call with no suspension and hands back secondState's current value,
     * which flatMapConcat collects as the inner flow.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return viewModel.secondState.value
    }

    /**
     * The incoming element is dropped here, so the output does not depend on what step 5 emitted.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return ExecuteLoginFlowsStep6<
                TStep1,
                TStep2,
                TStep3,
                TStep4,
                TStep5,
                TStep6
                >(
            viewModel,
            completion as Continuation<Any?>?
        )
    }

    /**
     * Each element gets its own new instance, started immediately with a successful Unit result so
     * throwOnFailure passes on entry.
     */
    override fun invoke(
        scope: Any?,
        completion: Any?
    ): Any? {
        return (create(
            scope,
            completion as Continuation<*>
        ) as ExecuteLoginFlowsStep6<
                TStep1,
                TStep2,
                TStep3,
                TStep4,
                TStep5,
                TStep6
                >).invokeSuspend(Result.success(Unit))
    }
}
