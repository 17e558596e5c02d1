/*
 * One click listener type serves three handlers, chosen by kind, with owner and target holding the
 * objects each handler needs. Kind 0 passes a movie click to the adapter's optional callback. Kind
 * 1 adds a series to favourites, shows a snackbar, relabels the favourite button and sets the view
 * model's favourite flag to true. Any other kind toggles the selected TV channel's favourite state
 * in both the view model and the channel adapter's list, then calls the dismiss callback. Each
 * branch casts owner and target, so their types must match kind.
 */
package app.ui.adapter;

import kotlin.Unit;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.jalvavia.mytv.ui.series.SeriesInfoFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;
import com.jalvavia.tvmanager.data.Channel;
import com.jalvavia.tvmanager.data.movie.Movie;
import com.jalvavia.tvmanager.data.series.Series;

import databinding.FragmentSeriesInfoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements android.view.View.OnClickListener {
    // Selects which click handler runs: 0 = movie item, 1 = series favourite, otherwise channel favourite
    public final int kind;
    /**
     * A MovieAdapter, a SeriesInfoFragment or a Function1, depending on kind.
     */
    public final Object owner;
    /**
     * A Movie, a Series or a BaseSagaTvFragment, depending on kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MovieAdapter this$0 = (MovieAdapter) owner;
                Movie movie = (Movie) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(movie, "$item");
                // Read at click time, so a callback set after the row was bound is still used.
                Function2<? super Movie, ? super android.view.View, Unit> clickListener = this$0.clickListener;
                // When no callback is set, the click does nothing.
                if (clickListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    clickListener.invoke(movie, view);
                }
                break;
            case 1:
                SeriesInfoFragment this$1 = (SeriesInfoFragment) owner;
                Series series = (Series) target;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                SeriesVM viewModel = this$1.getSeriesViewModel();
                Intrinsics.checkNotNullExpressionValue(series, "series");
                viewModel.addToFavourites(series);
                Snackbar.make(this$1.requireView(), series.name + " added to Favourite category...", Snackbar.LENGTH_LONG).show();
                FragmentSeriesInfoBinding fragmentSeriesInfoBinding = this$1.binding;
                Intrinsics.checkNotNull(fragmentSeriesInfoBinding);
                fragmentSeriesInfoBinding.favButton.setText("Delete Fav");
                this$1.getSeriesViewModel().isFavourite.setValue(Boolean.TRUE);
                break;
            default:
                Function1 clickWithDismiss = (Function1) owner;
                BaseSagaTvFragment tvFragment = (BaseSagaTvFragment) target;
                Intrinsics.checkNotNullParameter(clickWithDismiss, "$clickWithDismiss");
                Intrinsics.checkNotNullParameter(tvFragment, "this$0");
                Channel channel = tvFragment.selected.channel;
                // The new value negates the current one, and a null channel or a favourite other
                // than true counts as not favourite. For example, a channel with favourite true
                // becomes false, and one with null becomes true.
                boolean favourite = !(channel != null ? Intrinsics.areEqual(channel.favourite, true) : false);
                Channel selectedChannel = tvFragment.selected.channel;
                if (selectedChannel != null)
                    tvFragment.getTvViewModel().setFavourite(favourite, selectedChannel);
                // This runs whether or not a selected channel was passed to the view model, and
                // writes straight into the adapter's list entry at the selected position.
                tvFragment.getChannelAdapter().items.get(tvFragment.selected.position).channel.favourite = favourite;
                // Dismiss runs last, after the view model call and the list update.
                clickWithDismiss.invoke(Unit.INSTANCE);
                break;
        }
    }

    public ItemClickListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
} // class ItemClickListener
