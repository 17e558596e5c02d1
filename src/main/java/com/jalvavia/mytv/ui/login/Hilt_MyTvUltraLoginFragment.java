/*
 * Hooks MyTvUltraLoginFragment, a data-bound dialog fragment, into Hilt. Attaching wraps the base
 * context once, lazily creates the FragmentComponentManager and runs the generated
 * MyTvUltraLoginFragmentInjector a single time; getContext and onGetLayoutInflater then expose the
 * wrapped context. The layout id passed to the constructor goes straight to BaseDialogFragment,
 * and the ViewModel factory is wrapped by Hilt's ViewModelFactories.
 */
package com.jalvavia.mytv.ui.login;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import login.MyTvUltraLoginFragmentInjector;

public abstract class Hilt_MyTvUltraLoginFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created by the first inject call after attach and kept from then on; later calls leave it
     * untouched.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected;
    /**
     * Read outside the lock in generatedComponent, hence volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = (android.view.LayoutInflater)super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone yields views whose context is the fragment's Hilt wrapper
        // rather than the raw activity.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Component creation is left to the manager and happens on first request, normally from
        // onAttach.
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Queried only alongside wrapper creation, so the value reflects the base context
            // present when the wrapper was made.
            injected = contexts.ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Guards against reattaching to another activity while holding a wrapper built for the
        // previous one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Set before the injector call, so a second onAttach overload in the same attach does not
        // inject again.
        if (!injectionDone) {
            injectionDone = true;
            ((MyTvUltraLoginFragmentInjector)generatedComponent()).inject(((com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment)this));
        }
    }

    /**
     * Layout resource id forwarded unchanged to BaseDialogFragment.
     */
    public Hilt_MyTvUltraLoginFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final @Nullable Context getContext() {
        // Returns null when there is no base context and the flag is false; otherwise the single
        // wrapper is returned, created here if still missing.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return componentContext;
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
        if (!injectionDone) {
            injectionDone = true;
            ((MyTvUltraLoginFragmentInjector)generatedComponent()).inject(((com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment)this));
        }
    }
}
