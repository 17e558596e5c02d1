/*
 * Wires DirectLoading into Hilt injection. It builds a lazy FragmentComponentManager, wraps the
 * context and inflater in FragmentContextWrappers, and makes one inject call on the first attach.
 * There is no separate inject method, so both onAttach overloads repeat the injected-flag check
 * themselves. Every lifecycle override is final, so subclasses cannot change the wrap-then-inject
 * order.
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

import injection.DirectLoadingComponent;

import viewmodel.ViewModelFactories;

public abstract class Hilt_DirectLoading<T extends ViewDataBinding> extends BaseFragment<T>
  implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean contextInjected;

    public Hilt_DirectLoading(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes the first unlocked read safe, and the recheck
        // under componentLock keeps two threads from each building a manager.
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
            // Built once and never reset here, so a later attach reuses the first wrapper;
            // onAttach(Activity) therefore checks that the activity still matches.
            componentContext =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Remembered so getContext can still return the wrapper when super.getContext() is
            // null.
            contextInjected = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment both conditions hold, so callers get null instead of a wrapper around
        // a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        // Setting the flag before inject means the other overload, or a later attach, skips
        // injection.
        if (!injected) {
            injected = true;
            DirectLoadingComponent component = (DirectLoadingComponent) generatedComponent();
            // The cast fails early if this is not a DirectLoading
            DirectLoading loading = (DirectLoading) this;
            component.inject(loading);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater gives inflated views a new FragmentContextWrapper as their
        // context.
        return inflater.cloneInContext(
            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectContext();
        if (!injected) {
            injected = true;
            // Same single-injection path as onAttach(Context); whichever overload runs first
            // performs the inject.
            DirectLoadingComponent component = (DirectLoadingComponent) generatedComponent();
            // The cast fails early if this is not a DirectLoading
            DirectLoading loading = (DirectLoading) this;
            component.inject(loading);
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(
            this, super.getDefaultViewModelProviderFactory());
    }
}
