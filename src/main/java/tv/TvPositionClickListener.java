package tv;

import af.j_2;

import android.view.View;

import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import kf.l_2;

import lf.f_2;

/**
 * The position is fixed at construction. A click passes it to onPositionClicked first and only
 * then invokes the callback.
 */
public final class TvPositionClickListener implements View.OnClickListener {
    public final l_2 callback;
    public final BaseSagaTvFragment fragment;
    public final int position;

    public TvPositionClickListener(l_2 callback, BaseSagaTvFragment baseSagaTvFragment, int position) {
        this.callback = callback;
        this.fragment = baseSagaTvFragment;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        l_2 clickWithDismiss = this.callback;
        BaseSagaTvFragment fragment = this.fragment;
        int position = this.position;
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
        f_2.f("$clickWithDismiss", clickWithDismiss);
        f_2.f("this$0", fragment);
        fragment.onPositionClicked(position);
        clickWithDismiss.b(j_2.a);
    }
}
