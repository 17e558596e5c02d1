package com.jalvavia.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.backpress.BackPressCallback
import event.AppEvent
import kotlinx.coroutines.CoroutineScope
import viewmodel.ViewModelFactories

/**
 * Base of the app's screens: inflates [layoutRes] into its data binding, then runs
 * [onCreateViewExtra]. Back presses reach [onBackPressed], remote keys [onKeyDown] (MainActivity
 * hands them on), and every key also arrives as an [AppEvent] through [onEvent].
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : Fragment(layoutRes) {
    lateinit var binding: B

    @JvmField
    val fragmentScope: CoroutineScope = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        @Suppress("UNCHECKED_CAST")
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this as BaseFragment<ViewDataBinding>))
        onCreateViewExtra()
        return binding.root
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.create(this, super.defaultViewModelProviderFactory)

    open fun onCreateViewExtra() {}

    /** Whether back presses go to [onBackPressed]; otherwise they leave the screen. */
    open fun shouldInterceptBackPress() = true

    open fun onBackPressed(callback: OnBackPressedCallback) {}

    open fun onKeyDown(keyCode: Int, event: KeyEvent) = onEvent(AppEvent(keyCode))

    open fun onEvent(event: AppEvent) {}

    open fun clearEntries() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }
}
