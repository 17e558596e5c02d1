/*
 * Handles a click on a TV fragment menu item. Type 0 opens the list position currently held in the
 * fragment's listViewState. Any other type puts the channel list into edit mode. Both paths then
 * invoke the callback with Unit.
 */
package tv;

import kotlin.Unit;

import android.view.View;

import databinding.FragmentTvBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TvDismissListClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;
    public final BaseSagaTvFragment fragment;

    public TvDismissListClickListener(Function1 callback, BaseSagaTvFragment baseSagaTvFragment, int type) {
        this.type = type;
        this.callback = callback;
        this.fragment = baseSagaTvFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type == 0) {
            Function1 clickWithDismiss = this.callback;
            BaseSagaTvFragment fragment = this.fragment;
            int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(clickWithDismiss, "$clickWithDismiss");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Uses the selection stored in the fragment's shared list state, not a position passed
            // in with the click.
            fragment.openPosition(fragment.listViewState.selectedPosition);
            // The callback runs after the fragment has acted on the click.
            clickWithDismiss.invoke(Unit.INSTANCE);
            return;
        }
        Function1 clickWithDismiss = this.callback;
        // Held as BaseFragment to reach its binding field, which is cast to the TV layout binding
        // below.
        BaseFragment fragment = this.fragment;
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(clickWithDismiss, "$clickWithDismiss");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentTvBinding binding = (FragmentTvBinding) fragment.binding;
        // The binding and list view can be null, for example when the view no longer exists. Edit
        // mode is then skipped, but the callback below still runs.
        if (binding != null) {
            SmartListView smartListView = binding.channelListView;
            if (smartListView != null) {
                // Starts edit mode on the channel list. The category-list counterpart is in
                // TvDismissRefreshClickListener.
                smartListView.startEditMode();
            }
        }
        clickWithDismiss.invoke(Unit.INSTANCE);
    }
}
