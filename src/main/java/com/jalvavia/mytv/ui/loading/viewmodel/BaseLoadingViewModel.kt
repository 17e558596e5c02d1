// The coroutine base classes and Result internals used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jalvavia.mytv.ui.loading.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.stalker.api.ApiResult
import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.ProfileRepository
import com.jalvavia.tvmanager.repository.TvRepository
import contract.LoadingAction
import contract.LoadingIntent
import contract.LoadingStatus
import contract.LoadingUiState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import loading.LoadingEvent
import loading.LoadingState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The profile store the login flow saves through. */
class ProfileUseCase(val repository: ProfileRepository)

/**
 * The login flow of the loading screen: logs in to the stored profile's portal, then fetches its
 * categories and channels into the database, one step after the other ([ExecuteLoginFlowsTask]),
 * and sends the screen to TV when all are stored. TStep1..TStep6 are the results of steps 1 to
 * 6.
 */
abstract class BaseLoadingViewModel<TStep1, TStep2, TStep3, TStep4, TStep5, TStep6>(
    application: Application,
    profileRepository: ProfileRepository,
    val stalkerRepository: StalkerRepository,
    val categoryRepository: CategoryRepository,
    val tvRepository: TvRepository,
) : ViewModel() {
    val profileUseCase = ProfileUseCase(profileRepository)

    var profile: Profile = json.decodeFromString(Profile.serializer(), sharedPreferences(application).getString("portalUrl", "")!!)

    private val uiState = MutableStateFlow(LoadingUiState())
    val state: StateFlow<LoadingUiState> = uiState
    private val actions = Channel<LoadingAction>(Channel.UNLIMITED)
    val action: Flow<LoadingAction> = actions.receiveAsFlow()
    val loginState = MutableStateFlow<LoadingState>(LoadingState.Started)

    /** The first flow of the chain: the profile as it is when the login starts. */
    val profileFlow = MutableStateFlow<Flow<Any?>>(flow { emit(profile) })
    val firstState = MutableStateFlow(categoryFlow(CategoryType.SERIES))
    val secondState = MutableStateFlow<Flow<Any?>>(flow {
        actions.send(LoadingAction.SetTextView("Saving ${profile.name}..."))
        emit(profile)
    })
    val thirdState = MutableStateFlow<Flow<Any?>>(flow { emit(Unit) })

    private val loginJob: Job = launch(ExecuteLoginFlowsTask(this, null))

    private fun launch(block: Any): Job = viewModelScope.launch(CoroutineExceptionHandler { _, e ->
        uiState.value = LoadingUiState(LoadingStatus.Failed(e.message))
        actions.trySend(LoadingAction.ShowError(e.message ?: e.toString()))
    }, block = block as suspend CoroutineScope.() -> Unit)

    /** Step 1: the portal login; its account data goes to the screen, which keeps the portal's path. */
    fun loginFlow(): Flow<Any?> = stalkerRepository.login(profile.url.toString()).transform {
        when (it) {
            is ApiResult.Success -> {
                uiState.value = LoadingUiState(LoadingStatus.Success(it.data))
                emit(it.data)
            }
            is ApiResult.Failure -> throw IllegalStateException(it.message ?: "Login failed")
            else -> actions.send(LoadingAction.SetTextView("Connecting to ${profile.url}..."))
        }
    }

    /** Fetches the profile's categories of [type] into the database. */
    fun categoryFlow(type: CategoryType): Flow<Any?> = flow {
        actions.send(LoadingAction.SetTextView("Loading $type categories..."))
        emit(suspendCoroutineUninterceptedOrReturn<Any?> { proccessCategoryDbOperations(this@BaseLoadingViewModel, profile, type, null, it) })
    }

    /** Fetches the profile's channels into the database. */
    fun channelFlow(): Flow<Any?> = flow {
        actions.send(LoadingAction.SetTextView("Loading channels..."))
        emit(suspendCoroutineUninterceptedOrReturn<Any?> { proccessChannelDbOperations(this@BaseLoadingViewModel, profile, null, it) })
    }

    fun dispatch(intent: LoadingIntent) {
        when (intent) {
            is LoadingIntent.SetProfile -> profile = intent.profile
            LoadingIntent.GoToLogin -> {
                loginJob.cancel()
                sendEvent(LoadingEvent.Loaded(profile))
                actions.trySend(LoadingAction.GoToLogin)
            }
            LoadingIntent.GoToTV -> actions.trySend(LoadingAction.GoToTV)
        }
    }

    /** Updated takes the profile over; Loaded stores it. */
    fun sendEvent(event: LoadingEvent) {
        when (event) {
            is LoadingEvent.Updated -> profile = event.profile
            is LoadingEvent.Loaded -> launch(HandleEventTask(this, event, null))
        }
    }

    /** Done sends the screen to TV. */
    fun updateState(reducer: () -> LoadingState) {
        loginState.value = reducer()
        if (loginState.value == LoadingState.Done) dispatch(LoadingIntent.GoToTV)
    }

    companion object {
        /** Fetches [profile]'s categories of [categoryType] into the database; resumes through its continuation. */
        fun <T1, T2, T3, T4, T5, T6> proccessCategoryDbOperations(
            viewModel: BaseLoadingViewModel<T1, T2, T3, T4, T5, T6>, profile: Profile?, categoryType: CategoryType?,
            result: Any?, continuation: Continuation<*>,
        ): Any? {
            val c = if (continuation is CategoryDbOperationsContinuation<*, *, *, *, *, *> && continuation.label and Int.MIN_VALUE != 0) {
                (continuation as CategoryDbOperationsContinuation<T1, T2, T3, T4, T5, T6>).also { it.label -= Int.MIN_VALUE }
            } else CategoryDbOperationsContinuation(viewModel, continuation as Continuation<Any?>).also {
                it.viewModel = viewModel; it.profile = profile; it.categoryType = categoryType; it.result = result
            }
            if (c.label == 0) {
                c.label = 1
                val r = suspend { viewModel.categoryRepository.refresh(c.profile!!, c.categoryType!!) }.startCoroutineUninterceptedOrReturn(c)
                if (r === COROUTINE_SUSPENDED) return r
                c.result = r
            }
            return Result<Any?>(c.result).getOrThrow()
        }

        /** Fetches [profile]'s channels (and favourites) into the database; resumes through its continuation. */
        fun <T1, T2, T3, T4, T5, T6> proccessChannelDbOperations(
            viewModel: BaseLoadingViewModel<T1, T2, T3, T4, T5, T6>, profile: Profile?, channels: List<*>?, continuation: Continuation<*>,
        ): Any? {
            val c = if (continuation is ChannelDbOperationsContinuation<*, *, *, *, *, *> && continuation.label and Int.MIN_VALUE != 0) {
                (continuation as ChannelDbOperationsContinuation<T1, T2, T3, T4, T5, T6>).also { it.label -= Int.MIN_VALUE }
            } else ChannelDbOperationsContinuation(viewModel, continuation as Continuation<Any?>).also {
                it.viewModel = viewModel; it.profile = profile; it.channels = channels
            }
            if (c.label == 0) {
                c.label = 1
                val r = suspend { viewModel.tvRepository.refreshChannels(c.profile!!) }.startCoroutineUninterceptedOrReturn(c)
                if (r === COROUTINE_SUSPENDED) return r
                c.result = r
            }
            c.channels = Result<Any?>(c.result).getOrThrow() as List<*>
            return c.channels
        }
    }
}
