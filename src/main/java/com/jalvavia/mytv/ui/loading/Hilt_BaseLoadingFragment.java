/*
 * Wires BaseLoadingFragment into Hilt injection. A FragmentComponentManager is built lazily, the
 * context and layout inflater are wrapped in FragmentContextWrappers, and either onAttach overload
 * wraps the context and then calls injectOnce. The injected flag lets only the first call inject,
 * and the default ViewModel factory is routed through ViewModelFactories.create.
 */
package com.jalvavia.mytv.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.jalvavia.base.BaseFragment;

import contexts.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import injection.BaseLoadingComponent;

import viewmodel.ViewModelFactories;

public abstract class Hilt_BaseLoadingFragment<T extends ViewDataBinding> extends BaseFragment<T>
  implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean contextInjected;

    public Hilt_BaseLoadingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectContext() {
        if (componentContext == null) {
            // The wrapper is built once and componentContext is never reset here, so a later
            // attach keeps the first wrapper.
            componentContext =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the host context is itself a Hilt context; getContext reads this
            // flag when super.getContext() is null.
            contextInjected = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attachment super.getContext() is null and the flag is false, so null is returned
        // instead of a wrapper built around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an earlier attach left a wrapper whose activity differs
        // from this one.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectContext();
        injectOnce();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a fresh FragmentContextWrapper as their
        // context rather than the host context.
        return inflater.cloneInContext(
            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a repeated attach through either overload skips
            // injection.
            injected = true;
            BaseLoadingComponent component = (BaseLoadingComponent) generatedComponent();
            // The cast fails early if this is not a BaseLoadingFragment
            BaseLoadingFragment fragment = (BaseLoadingFragment) this;
            component.inject(fragment);
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(
            this, super.getDefaultViewModelProviderFactory());
    }
}
