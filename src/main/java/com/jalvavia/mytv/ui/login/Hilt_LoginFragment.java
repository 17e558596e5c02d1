/*
 * Wires LoginFragment into Hilt. The first onAttach wraps the base context in a
 * FragmentContextWrapper, builds the fragment component on demand and calls the generated
 * LoginFragmentInjector once to fill the fragment's injected members. getContext and the layout
 * inflater both hand out the wrapped context, so views and lookups made from them see the fragment
 * component. The default ViewModel factory is routed through Hilt's ViewModelFactories.
 */
package com.jalvavia.mytv.ui.login;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import login.LoginFragmentInjector;

public abstract class Hilt_LoginFragment extends BaseLoginFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Wrapper around the base context; it stays null until inject runs with the fragment attached,
     * and is reused after that.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = (android.view.LayoutInflater)super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapped context makes views inflated for this fragment
        // resolve their context to the Hilt wrapper.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            // The second null check under the lock stops two threads that both saw null from
            // building two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Records what ContextChecks reports for the base context; getContext reads this flag
            // when the base context is null.
            injected = contexts.ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Fails if a wrapper already exists but belongs to a different activity than the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag keeps member injection to once per instance, even when both onAttach overloads
        // run.
        if (!injectionDone) {
            injectionDone = true;
            ((LoginFragmentInjector)generatedComponent()).inject(((com.jalvavia.mytv.ui.login.LoginFragment)this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final @Nullable Context getContext() {
        // Before attach the base context is null and the flag is false, so null is returned
        // instead of building a wrapper around null.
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
            ((LoginFragmentInjector)generatedComponent()).inject(((com.jalvavia.mytv.ui.login.LoginFragment)this));
        }
    }
}
