package com.jalvavia.mytv

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.base.BaseFragment
import com.pro.general.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.ViewModelFactories

/**
 * The launcher activity: hosts the navigation graph, hands remote keys to the shown screen and
 * builds the fragment components that inject the Hilt fragments.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentInjector(App.instance)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.create(this, super.defaultViewModelProviderFactory)

    /** The screen the navigation graph shows. */
    val currentScreen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.nav_host)?.childFragmentManager?.primaryNavigationFragment

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) when (val screen = currentScreen) {
            is BaseFragment<*> -> screen.onKeyDown(keyCode, event)
            is BaseDialogFragment<*> -> screen.onKeyDown(keyCode, event)
        } else (currentScreen as? BaseDialogFragment<*>)?.let { screen ->
            // A dialog-style screen has no back callback: it takes BACK as a key, and keeps it once handled.
            screen.backPressed = false
            screen.onKeyDown(keyCode, event)
            if (screen.backPressed) return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
