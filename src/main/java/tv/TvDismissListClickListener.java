package tv;

import af.j_2;

import android.view.View;

import binding.TvFragmentBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.based.BaseSagaFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import kf.l_2;

import lf.f_2;

public final class TvDismissListClickListener implements View.OnClickListener {
    public final int type;
    public final l_2 callback;
    public final BaseSagaTvFragment fragment;

    public TvDismissListClickListener(l_2 callback, BaseSagaTvFragment baseSagaTvFragment, int type) {
        this.type = type;
        this.callback = callback;
        this.fragment = baseSagaTvFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 opens the selected position from listViewState. Any other value starts edit mode
        // on the channel list rather than the category list.
        if (this.type == 0) {
            l_2 clickWithDismiss = this.callback;
            BaseSagaTvFragment fragment = this.fragment;
            int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
            f_2.f("$clickWithDismiss", clickWithDismiss);
            f_2.f("this$0", fragment);
            // selectedPosition starts at -1, so openPosition receives -1 if nothing has been
            // selected yet.
            fragment.openPosition(fragment.listViewState.selectedPosition);
            clickWithDismiss.b(j_2.a);
            return;
        }
        l_2 clickWithDismiss = this.callback;
        BaseSagaFragment fragment = this.fragment;
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
        f_2.f("$clickWithDismiss", clickWithDismiss);
        f_2.f("this$0", fragment);
        TvFragmentBinding binding = (TvFragmentBinding) fragment.binding;
        // When the binding or the channel list is null, edit mode is skipped but the callback
        // still runs.
        if (binding != null) {
            SmartListView smartListView = binding.channelListView;
            if (smartListView != null) {
                smartListView.startEditMode();
            }
        }
        clickWithDismiss.b(j_2.a);
    }
}
