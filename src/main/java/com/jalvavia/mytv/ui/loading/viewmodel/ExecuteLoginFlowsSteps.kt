// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.jalvavia.mytv.ui.loading.viewmodel

import com.jalvavia.tvmanager.data.CategoryType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Steps 1 to 4 of the login chain: each ignores its upstream value and returns the next flow. */
internal abstract class ExecuteLoginFlowsStep<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(
    val viewModel: BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Only builds the step's flow and does not collect it; the flow's work runs when a collector
     * starts it.
     */
    abstract fun next(): Any?
    abstract fun copy(completion: Continuation<Any?>?): ExecuteLoginFlowsStep<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>

    /**
     * Runs as the lambda's body with the upstream result. The result's value is never read.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed upstream result is rethrown here, so an earlier failure stops the chain before
        // next() builds anything.
        result.throwOnFailure()
        // Returns without suspending, so the call finishes at once and its result is the flow
        // itself.
        return next()
    }

    /**
     * The value passed in is dropped, because a copy holds only the view model and the new
     * completion; no step keeps per-call state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = copy(completion as Continuation<Any?>)

    /**
     * Called as a two-argument function, it makes a fresh copy bound to the given completion and
     * starts it with a successful Unit. The scope argument is unused.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ExecuteLoginFlowsStep<*, *, *, *, *, *>).invokeSuspend(Result.success(Unit))
}

/** Step 1: the portal login. */
internal class ExecuteLoginFlowsStep1<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(
    viewModel: BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>, completion: Continuation<Any?>?,
) : ExecuteLoginFlowsStep<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(viewModel, completion) {
    /**
     * Its flow logs in to the profile's URL and emits the account data on success. A failed login
     * throws inside the flow.
     */
    override fun next() = viewModel.loginFlow()
    /**
     * Each copy must build its own subclass; another class here would run the wrong step's flow.
     */
    override fun copy(completion: Continuation<Any?>?) = ExecuteLoginFlowsStep1(viewModel, completion)
}

/** Step 2: the TV categories. */
internal class ExecuteLoginFlowsStep2<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(
    viewModel: BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>, completion: Continuation<Any?>?,
) : ExecuteLoginFlowsStep<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(viewModel, completion) {
    /**
     * Its flow posts a loading text, then refreshes the TV categories into the database and emits
     * what the refresh returns.
     */
    override fun next() = viewModel.categoryFlow(CategoryType.TV)
    override fun copy(completion: Continuation<Any?>?) = ExecuteLoginFlowsStep2(viewModel, completion)
}

/** Step 3: the channels. */
internal class ExecuteLoginFlowsStep3<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(
    viewModel: BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>, completion: Continuation<Any?>?,
) : ExecuteLoginFlowsStep<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(viewModel, completion) {
    /**
     * Its flow posts a loading text, then refreshes the profile's channels and emits them as a
     * list.
     */
    override fun next() = viewModel.channelFlow()
    override fun copy(completion: Continuation<Any?>?) = ExecuteLoginFlowsStep3(viewModel, completion)
}

/** Step 4: the movie categories. */
internal class ExecuteLoginFlowsStep4<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(
    viewModel: BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>, completion: Continuation<Any?>?,
) : ExecuteLoginFlowsStep<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(viewModel, completion) {
    /**
     * Same as step 2, but for the MOVIE category type.
     */
    override fun next() = viewModel.categoryFlow(CategoryType.MOVIE)
    override fun copy(completion: Continuation<Any?>?) = ExecuteLoginFlowsStep4(viewModel, completion)
}
