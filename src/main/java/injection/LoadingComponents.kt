package injection

import com.jalvavia.mytv.ui.loading.BaseLoadingFragment
import com.jalvavia.mytv.ui.loading.DirectLoading
import com.jalvavia.mytv.ui.loading.LoadingFragment

/** Injects a loading screen; they declare nothing to inject, their view models take what they need. */
interface BaseLoadingComponent {
    fun inject(fragment: BaseLoadingFragment)
}

interface DirectLoadingComponent {
    fun inject(fragment: DirectLoading)
}

interface LoadingComponent {
    fun inject(fragment: LoadingFragment)
}
