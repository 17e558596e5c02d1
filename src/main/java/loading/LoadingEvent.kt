package loading

import com.jalvavia.tvmanager.data.Profile

/** Events of the login flow, handled by the loading view model. */
sealed class LoadingEvent {
    data class Updated(val profile: Profile) : LoadingEvent()
    data class Loaded(val profile: Profile) : LoadingEvent()
}

/** The login flow's own state. */
sealed class LoadingState {
    object Started : LoadingState()
    object Done : LoadingState()
}
