/*
 * Click handler whose target depends on kind: kind 0 logs in with a profile from
 * MyTvUltraLoginFragment, and any other kind forwards the click to a HorizontalProfileAdapter's
 * callback.
 */
package com.jalvavia.mytv.ui.login;

import android.view.View;

import com.jalvavia.tvmanager.data.Profile;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import adapter.HorizontalProfileAdapter;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Either a MyTvUltraLoginFragment or a HorizontalProfileAdapter; the cast in onClick must
     * match the kind.
     */
    public final Object target;
    public final Profile profile;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyTvUltraLoginFragment myTvUltraLoginFragment = (MyTvUltraLoginFragment) this.target;
                Profile dbProfile = this.profile;
                // Login runs as a coroutine in the fragment's scope, and loginWithProfile also
                // receives the fragment itself as its first argument.
                BuildersKt.launch(myTvUltraLoginFragment.fragmentScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> myTvUltraLoginFragment.loginWithProfile(myTvUltraLoginFragment, dbProfile, continuation));
                return;
            default:
                HorizontalProfileAdapter horizontalProfileAdapter = (HorizontalProfileAdapter) this.target;
                Profile item = this.profile;
                Function2<? super Profile, ? super View, Unit> onProfileClickListener = horizontalProfileAdapter.onProfileClickListener;
                // With no callback set the click is ignored; otherwise the callback gets the
                // profile and the clicked view.
                if (onProfileClickListener != null) {
                    onProfileClickListener.invoke(item, view);
                    return;
                }
                return;
        }
    }

    public ProfileClickListener(Object target, Profile profile, int kind) {
        this.kind = kind;
        this.target = target;
        this.profile = profile;
    }
}
