package contexts

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager

/** Context checks of the hand-joined Hilt fragments. */
object ContextChecks {
    /** True when [context] leads to a component manager (the app's MainActivity or Application). */
    @JvmStatic
    fun isHiltContext(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is GeneratedComponentManager<*> && c !is Application) c = c.baseContext
        return c is GeneratedComponentManager<*>
    }
}
