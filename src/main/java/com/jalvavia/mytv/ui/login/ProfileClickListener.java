package com.jalvavia.mytv.ui.login;

import android.view.View;

import com.jalvavia.tvmanager.data.Profile;

import adapter.HorizontalProfileAdapter;

/**
 * target is typed Object: kind 0 expects a MyTvUltraLoginFragment and every other kind a
 * HorizontalProfileAdapter.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Profile profile;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyTvUltraLoginFragment myTvUltraLoginFragment = (MyTvUltraLoginFragment) this.target;
                Profile dbProfile = this.profile;
                g6.a_2.I0(myTvUltraLoginFragment.scope, null, new MyTvUltraLoginFragment$onViewCreatedExtra$1$1(myTvUltraLoginFragment, dbProfile, null), 3);
                return;
            default:
                HorizontalProfileAdapter horizontalProfileAdapter = (HorizontalProfileAdapter) this.target;
                Profile item = this.profile;
                // The listener is read at click time, so one assigned after this click listener
                // was created still applies. A null listener makes the click a no-op.
                kf.p_2 onProfileClickListener = horizontalProfileAdapter.onProfileClickListener;
                if (onProfileClickListener != null) {
                    onProfileClickListener.n(item, view);
                    return;
                }
                return;
        }
    }

    public ProfileClickListener(Object obj, Profile profile, int kind) {
        this.kind = kind;
        this.target = obj;
        this.profile = profile;
    }
}
