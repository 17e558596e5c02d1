// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.jalvavia.mytv.ui.loading.viewmodel

import kotlin.Any
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import loading.LoadingEvent

/**
 * Coroutine body that saves the profile carried by a Loaded event; label tracks whether the save
 * call is still pending.
 */
internal class HandleEventTask<
        TStep1,
        TStep2,
        TStep3,
        TStep4,
        TStep5,
        TStep6>
(
    private val viewModel: BaseLoadingViewModel<
            TStep1,
            TStep2,
            TStep3,
            TStep4,
            TStep5,
            TStep6
            >,
    private val event: LoadingEvent?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine: 0 = not started, 1 = saving.
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure handed to a fresh start is rethrown before anything is saved.
                result.throwOnFailure()
                // Set before calling save so a later resume of this continuation enters branch 1
                // rather than saving again.
                label = 1
                // Only a LoadingEvent.Loaded works here; any other event, or null, makes the cast
                // throw before save is called.
                val res =
                    viewModel.profileUseCase.repository.save(
                        (event as LoadingEvent.Loaded).profile,
                        this
                    )
                // If save suspends, the coroutine returns now and finishes when save resumes it.
                if (res === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Rethrows a failure reported by save on resume; otherwise the task completes with
                // Unit.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // Copies the same event into the new instance, so every invocation saves that one profile.
        return HandleEventTask<
                TStep1,
                TStep2,
                TStep3,
                TStep4,
                TStep5,
                TStep6
                >(
            viewModel,
            event,
            completion as Continuation<Any?>?
        )
    }

    /**
     * Each call gets a new instance started at label 0 with a successful Unit result.
     */
    override operator fun invoke(
        scope: Any?,
        completion: Any?
    ): Any? {
        return ((create(
            scope,
            completion as Continuation<*>
        ))
                as HandleEventTask<
                TStep1,
                TStep2,
                TStep3,
                TStep4,
                TStep5,
                TStep6
                >
                ).invokeSuspend(Result.success(Unit))
    }
}
