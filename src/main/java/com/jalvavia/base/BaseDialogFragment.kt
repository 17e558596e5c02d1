package com.jalvavia.base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import viewmodel.ViewModelFactories

/**
 * Base of the app's dialogs (and of dialog-style screens in the navigation graph): inflates
 * [layoutRes] into its data binding, then runs [onViewCreatedExtra]. Key presses reach [onKeyDown],
 * from the dialog's window or, when embedded as a screen, from MainActivity.
 */
abstract class BaseDialogFragment<B : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : DialogFragment(layoutRes) {
    lateinit var binding: B

    @JvmField
    val fragmentScope: CoroutineScope = lifecycleScope

    /** Set once back has been handled, so that a second press may leave. */
    var backPressed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedExtra()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_BACK) onKeyDown(keyCode, event)
            false
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.create(this, super.defaultViewModelProviderFactory)

    open fun onViewCreatedExtra() {}

    open fun onKeyDown(keyCode: Int, event: KeyEvent) {}

    open fun clearEntries() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }
}
