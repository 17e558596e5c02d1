/*
 * Adds a second layer of Hilt wiring on top of BaseLoadingFragment for LoadingFragment. It keeps
 * its own context wrapper and flags, and overrides injectOnce to inject through a
 * LoadingComponent. Because injectOnce is overridden, inherited calls to it also land here, and
 * injected2 keeps inject to one call per instance.
 */
package com.jalvavia.mytv.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import contexts.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.LoadingComponent;

public abstract class Hilt_LoadingFragment extends BaseLoadingFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext2;

    public boolean contextInjected2;

    public boolean injected2 = false;

    private void injectContext2() {
        if (componentContext2 == null) {
            // Wraps whatever the inherited getContext returns, which need not be the raw host
            // context.
            componentContext2 =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected2 = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no inherited context and the flag unset, null is returned instead of a wrapper
        // around null.
        if (super.getContext() == null && !contextInjected2) {
            return null;
        }
        injectContext2();
        return componentContext2;
    }

    @Override
    public final void onAttach(Context context) {
        // If the inherited onAttach is Hilt_BaseLoadingFragment's, it already calls injectOnce,
        // which dispatches to the override below. The injectOnce() call below then finds injected2 set.
        super.onAttach(context);
        injectContext2();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if this class's wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(
                componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectContext2();
        injectOnce();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones whichever inflater the superclass returns into one more wrapper around it.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!injected2) {
            // Set before inject so the repeated injectOnce calls from the superclass's onAttach
            // and this class's onAttach do nothing after the first.
            injected2 = true;
            // generatedComponent comes from the superclass; the cast throws ClassCastException if
            // that component is not a LoadingComponent.
            LoadingComponent component = (LoadingComponent) generatedComponent();
            // The cast fails early if this is not a LoadingFragment
            LoadingFragment fragment = (LoadingFragment) this;
            component.inject(fragment);
        }
    }
}
