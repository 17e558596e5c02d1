/*
 * Handles a click on a TV fragment menu item, following the same pattern as
 * TvDismissListClickListener but for the category list and the add-category destination. Edit mode
 * is started through the fragment's layout binding, and navigation uses an action id read from the
 * fragment's navigation directions.
 */
package tv;

import kotlin.Unit;

import android.view.View;

import databinding.FragmentTvBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationUtils;

public final class TvDismissRefreshClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;
    public final BaseSagaTvFragment fragment;

    public TvDismissRefreshClickListener(Function1 callback, BaseSagaTvFragment baseSagaTvFragment, int type) {
        this.type = type;
        this.callback = callback;
        this.fragment = baseSagaTvFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 starts edit mode on the category list, and any other value navigates to
        // add-category. Both paths then invoke the callback with Unit.
        if (this.type == 0) {
            Function1 clickWithDismiss = this.callback;
            BaseSagaTvFragment fragment = this.fragment;
            int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(clickWithDismiss, "$clickWithDismiss");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The binding is null when the fragment has no view. Edit mode is then skipped, but
            // the callback below still runs.
            FragmentTvBinding binding = (FragmentTvBinding) fragment.binding;
            if (binding != null) {
                // This is the category list, not the channel list used by
                // TvDismissListClickListener.
                SmartListView smartListView = binding.categoryListView;
                if (smartListView != null) {
                    smartListView.startEditMode();
                }
            }
            clickWithDismiss.invoke(Unit.INSTANCE);
            return;
        }
        Function1 clickWithDismiss = this.callback;
        BaseSagaTvFragment fragment = this.fragment;
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(clickWithDismiss, "$clickWithDismiss");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The destination is the tvToAddCategory id, which TvNavDirections sets to 0 when built
        // with its no-argument constructor.
        NavigationUtils.navigate(fragment, fragment.getNavDirections().tvToAddCategory);
        // The callback is invoked only after navigation has been requested.
        clickWithDismiss.invoke(Unit.INSTANCE);
    }
}
