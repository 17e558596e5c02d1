package com.jalvavia.mytv.ui.login;

import android.view.View;

/**
 * kind 0 refreshes and then navigates. Any other kind starts the $6$1 block in the fragment's
 * scope.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseLoginFragment baseLoginFragment = this.fragment;
                // refresh() runs before navigation, while this fragment is still the current
                // destination.
                baseLoginFragment.refresh();
                g6.a_2.M0(baseLoginFragment, 0, null, 14);
                return;
            default:
                BaseLoginFragment targetFragment = this.fragment;
                g6.a_2.I0(targetFragment.scope, null, new BaseLoginFragment$onCreateViewExtra$6$1(targetFragment, null), 3);
                return;
        }
    }

    public LoginClickListener(BaseLoginFragment baseLoginFragment, int kind) {
        this.kind = kind;
        this.fragment = baseLoginFragment;
    }
}
