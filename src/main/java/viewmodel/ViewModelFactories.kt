package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.jalvavia.mytv.App

/**
 * The app's view-model factory: a view model whose constructor takes only objects that [App] built
 * (or the Application) gets them; any other goes to the [delegate].
 */
object ViewModelFactories {
    @JvmStatic
    fun create(owner: Any, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val app = App.instance
            val constructor = modelClass.constructors.firstOrNull { c -> c.parameterTypes.all { app.find(it) != null } }
                ?: return delegate.create(modelClass, extras)
            return modelClass.cast(constructor.newInstance(*constructor.parameterTypes.map { app.find(it) }.toTypedArray()))!!
        }
    }
}
