// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.jalvavia.mytv.ui.loading.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlin.Unit
import kotlin.Any

/**
 * Coroutine body that wires the login steps into one flow and collects it; label keeps its place
 * across a suspension of collect.
 */
internal class ExecuteLoginFlowsTask<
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

    // Resume point of the state machine: 0 = not started, 1 = collecting.
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure passed into a fresh start is rethrown here before any flow is built.
                result.throwOnFailure()
                // Each flatMapConcat fully collects the inner flow from one step before taking the
                // next upstream element, so steps 1 to 7 run strictly in order for each profile
                // value.
                val stepFlows = viewModel.profileFlow
                    .value.flatMapConcat(
                        ExecuteLoginFlowsStep1(
                            viewModel,
                            null
                        ) as suspend (Any?) -> Flow<Any?>
                    ).flatMapConcat(
                        ExecuteLoginFlowsStep2(
                            viewModel,
                            null
                        ) as suspend (Any?) -> Flow<Any?>
                    ).flatMapConcat(
                        ExecuteLoginFlowsStep3(
                            viewModel,
                            null
                        ) as suspend (Any?) -> Flow<Any?>
                    ).flatMapConcat(
                        ExecuteLoginFlowsStep4(
                            viewModel,
                            null
                        ) as suspend (Any?) -> Flow<Any?>
                    ).flatMapConcat(
                        ExecuteLoginFlowsStep5(
                            viewModel,
                            null
                        ) as suspend (Any?) -> Flow<Any?>
                    ).flatMapConcat(
                        ExecuteLoginFlowsStep6(
                            viewModel,
                            null
                        ) as suspend (Any?) -> Flow<Any?>
                    ).flatMapConcat(
                        ExecuteLoginFlowsStep7(
                            viewModel,
                            null
                        ) as suspend (Any?) -> Flow<Any?>
                    )
                // Every value leaving step 7 reaches this collector, which sends the login events
                // and sets the state to Done.
                val stepCollector = ExecuteLoginFlowsCollector<Any?>(
                    viewModel
                )
                // Set before starting collect so that, if it suspends and later resumes this
                // continuation, invokeSuspend enters branch 1 instead of rebuilding the chain.
                label = 1
                // Calls collect with the collector and this object as continuation, without
                // dispatching; a direct return means the whole chain completed synchronously.
                if ((stepFlows::collect).startCoroutineUninterceptedOrReturn(
                        stepCollector,
                        this
                    ) === COROUTINE_SUSPENDED
                ) {
                    // Passing COROUTINE_SUSPENDED up tells the caller the coroutine will finish
                    // later through resume.
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // On resume after collect, a failure from any step or from the collector is
                // rethrown here.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        // Reached after collect completes synchronously or after a resume in branch 1.
        return Unit
    }

    /**
     * Makes a new instance bound to the same view model; the scope value is not kept.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return ExecuteLoginFlowsTask<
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
     * Starts a fresh instance with a successful Unit result, so it begins at label 0.
     */
    override fun invoke(
        scope: Any?,
        completion: Any?
    ): Any? {
        return (create(
            scope,
            completion as Continuation<*>
        ) as ExecuteLoginFlowsTask<
                TStep1,
                TStep2,
                TStep3,
                TStep4,
                TStep5,
                TStep6
                >).invokeSuspend(Result.success(Unit))
    }
}
