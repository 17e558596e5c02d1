package com.jalvavia.mytv.ui.series;

import androidx.lifecycle.Observer;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.tvmanager.data.Profile;
import com.pro.general.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ContentViewHolder;
import databinding.FragmentSeriesBinding;

/**
 * The series screen's observers. kind 0 hands the first page of a category to the view model, 1
 * shows the view model's series in the grid, 2 reloads the favourites when they change while the
 * favourite category ("-7") is shown.
 */
public final class SeriesPageObserver implements Observer {
    public final SeriesFragment fragment;
    public final int kind;

    public SeriesPageObserver(SeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                fragment.getSeriesViewModel().setSeriesList((List) value);
                return;
            case 1:
                List series = (List) value;
                FragmentSeriesBinding binding = fragment.binding;
                // A grid without an adapter gets one when there is something to show; a grid that
                // has one only redraws.
                if (binding.gridView.getAdapter() == null) {
                    if (!series.isEmpty()) {
                        fragment.seriesAdapter = new ContentViewHolder(fragment.requireContext(), R.layout.item_series, series, 2);
                        binding.gridView.setAdapter(fragment.seriesAdapter);
                    }
                } else {
                    fragment.seriesAdapter.notifyDataSetChanged();
                }
                return;
            default:
                if (fragment.clickedCategory != null && "-7".equals(fragment.clickedCategory.id)) {
                    String text = SharedPrefExtensionKt.sharedPreferences(fragment.requireContext()).getString("portalUrl", "");
                    fragment.getSeriesViewModel().setLoadedSeries(new ArrayList());
                    fragment.getSeriesViewModel().loadFavouriteSeries(
                            SharedPrefExtensionKt.json.decodeFromString(Profile.Companion.serializer(), text));
                }
        }
    }
}
