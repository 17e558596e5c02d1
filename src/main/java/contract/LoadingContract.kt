package contract

import com.jalvavia.tvmanager.data.Profile

/** What the loading screen asks its view model to do. */
sealed class LoadingIntent {
    data class SetProfile(val profile: Profile) : LoadingIntent()
    object GoToLogin : LoadingIntent()
    object GoToTV : LoadingIntent()
}

/** Where the login of the loading screen stands. */
sealed class LoadingStatus {
    object Starting : LoadingStatus()
    data class Success(val loginData: Any) : LoadingStatus()
    data class Failed(val message: String?) : LoadingStatus()
}

/** What the loading screen shows. */
data class LoadingUiState(val status: LoadingStatus = LoadingStatus.Starting)

/** One-off orders from the view model to the loading screen. */
sealed class LoadingAction {
    object GoToLogin : LoadingAction()
    object GoToTV : LoadingAction()
    data class ShowError(val message: Any?) : LoadingAction()
    data class LogD(val msg: String) : LoadingAction()
    data class SetTextView(val msg: Any?) : LoadingAction()
}
