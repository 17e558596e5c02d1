package tv;

import af.j_2;

import android.view.View;

import binding.TvFragmentBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import kf.l_2;

import lf.f_2;

import navigation.NavigationUtils;

public final class TvDismissRefreshClickListener implements View.OnClickListener {
    public final int type;
    public final l_2 callback;
    public final BaseSagaTvFragment fragment;

    public TvDismissRefreshClickListener(l_2 callback, BaseSagaTvFragment baseSagaTvFragment, int type) {
        this.type = type;
        this.callback = callback;
        this.fragment = baseSagaTvFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 starts edit mode on the category list, and any other value navigates to
        // add-category. Both paths then invoke the callback with j_2.a.
        if (this.type == 0) {
            l_2 clickWithDismiss = this.callback;
            BaseSagaTvFragment fragment = this.fragment;
            int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
            f_2.f("$clickWithDismiss", clickWithDismiss);
            f_2.f("this$0", fragment);
            TvFragmentBinding binding = (TvFragmentBinding) fragment.binding;
            // When the binding or the list is null, edit mode is skipped but the callback still
            // runs.
            if (binding != null) {
                SmartListView smartListView = binding.categoryListView;
                if (smartListView != null) {
                    smartListView.startEditMode();
                }
            }
            clickWithDismiss.b(j_2.a);
            return;
        }
        l_2 clickWithDismiss = this.callback;
        BaseSagaTvFragment fragment = this.fragment;
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
        f_2.f("$clickWithDismiss", clickWithDismiss);
        f_2.f("this$0", fragment);
        // The fragment's navigation directions supply the destination id for add-category.
        NavigationUtils.navigate(fragment, fragment.getNavDirections().tvToAddCategory, null, 14);
        clickWithDismiss.b(j_2.a);
    }
}
