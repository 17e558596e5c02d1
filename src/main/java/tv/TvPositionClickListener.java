/*
 * Handles a click on a TV fragment item. It passes the fragment a position fixed when the listener
 * was created, then invokes the callback with Unit.
 */
package tv;

import kotlin.Unit;

import android.view.View;

import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TvPositionClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final BaseSagaTvFragment fragment;
    /**
     * Fixed at construction, so each position needs its own listener instance.
     */
    public final int position;

    public TvPositionClickListener(Function1 callback, BaseSagaTvFragment baseSagaTvFragment, int position) {
        this.callback = callback;
        this.fragment = baseSagaTvFragment;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 clickWithDismiss = this.callback;
        BaseSagaTvFragment fragment = this.fragment;
        int position = this.position;
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(clickWithDismiss, "$clickWithDismiss");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment handles the position before the callback runs.
        fragment.onPositionClicked(position);
        clickWithDismiss.invoke(Unit.INSTANCE);
    }
}
