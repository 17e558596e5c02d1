/*
 * Click handler shared by login-screen views, with the action picked by a kind code fixed at
 * construction.
 */
package com.jalvavia.mytv.ui.login;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import navigation.NavigationUtils;

/**
 * kind 0 refreshes and then navigates. Any other kind collects the device's backed-up
 * connections (collectDeviceCodes) in the fragment's scope.
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special-cased, and every other value takes the same
     * path.
     */
    public final int kind;
    public final BaseLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseLoginFragment baseLoginFragment = this.fragment;
                // refresh runs before navigate, so the fragment's state is refreshed while it is
                // still the current destination.
                baseLoginFragment.refresh();
                NavigationUtils.navigate(baseLoginFragment, 0);
                return;
            default:
                BaseLoginFragment targetFragment = this.fragment;
                // Launched in fragmentScope, so the collection runs in that scope and onClick
                // returns without waiting for it.
                BuildersKt.launch(targetFragment.fragmentScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CollectDeviceCodesKt.collectDeviceCodes(targetFragment, continuation));
                return;
        }
    }

    public LoginClickListener(BaseLoginFragment baseLoginFragment, int kind) {
        this.kind = kind;
        this.fragment = baseLoginFragment;
    }
}
