/*
 * Collects a flow of category lists for the series screen and rebuilds the category list view each
 * time one arrives. Each emission wraps the list in a new CategoryAdapter, stores it on the
 * fragment, attaches it to the binding's seriesCategoryList, runs setup, wires the fragment's
 * category click handler and refreshes the view. A default entry is clicked only while the list
 * reports no clicked position. Every step reads the fragment's binding and throws if it is null.
 */
package app.ui.series;

import kotlin.Unit;

import com.pro.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.SeriesFragment;

import kotlin.coroutines.Continuation;

import java.util.List;

import databinding.FragmentSeriesBinding;

import kotlin.jvm.internal.Intrinsics;

import adapter.CategoryAdapter;

import kotlinx.coroutines.flow.FlowCollector;

// Custom Flow Collector for series categories
public final class SeriesCategoryCollector <T> implements FlowCollector<T> {
    public final SeriesFragment seriesFragment;

    public SeriesCategoryCollector(SeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    /**
     * The value is cast to List without checking its elements, and Unit is returned directly, so
     * the continuation is never used.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // When a new list of categories is emitted, update the UI to show them
        List categories = (List) value;
        // Create a new adapter for the categories and set it to the list view
        SeriesFragment seriesFragment = this.seriesFragment;
        CategoryAdapter categoryAdapter = new CategoryAdapter(
                this.seriesFragment.requireContext(),
                R.layout.item_category,
                R.drawable.category_selected,
                categories,
                0
        );
        seriesFragment.getClass();
        // Stored on the fragment first, because the adapter attached below is read back from this
        // field.
        seriesFragment.categoryAdapter = categoryAdapter;

        FragmentSeriesBinding seriesBinding = (FragmentSeriesBinding) this.seriesFragment.binding;
        Intrinsics.checkNotNull(seriesBinding);
        seriesBinding.seriesCategoryList.setAdapter(this.seriesFragment.categoryAdapter);
        // Set up a click listener for the series category list
        FragmentSeriesBinding seriesBinding2 = (FragmentSeriesBinding) this.seriesFragment.binding;
        Intrinsics.checkNotNull(seriesBinding2);
        SmartListView smartListView = seriesBinding2.seriesCategoryList;
        Intrinsics.checkNotNullExpressionValue(smartListView, "binding.seriesCategoryList");
        smartListView.setup();
        FragmentSeriesBinding seriesBinding3 = (FragmentSeriesBinding) this.seriesFragment.binding;
        Intrinsics.checkNotNull(seriesBinding3);
        seriesBinding3.seriesCategoryList.setItemClicked(this.seriesFragment.getOnClickCategory());
        // If nothing has been clicked yet, preselect a default entry
        FragmentSeriesBinding seriesBinding4 = (FragmentSeriesBinding) this.seriesFragment.binding;
        Intrinsics.checkNotNull(seriesBinding4);
        // The check reads the list's own stored position, so when a position is already set on a
        // later emission no default click is made.
        if (seriesBinding4.seriesCategoryList.getClickedPosition() == -1) {
            FragmentSeriesBinding seriesBinding5 = (FragmentSeriesBinding) this.seriesFragment.binding;
            Intrinsics.checkNotNull(seriesBinding5);
            seriesBinding5.seriesCategoryList.performClickAt(2);
        }

        FragmentSeriesBinding seriesBinding6 = (FragmentSeriesBinding) this.seriesFragment.binding;
        Intrinsics.checkNotNull(seriesBinding6);
        // Refresh comes last, after the adapter, click handler and any preselection are in place.
        seriesBinding6.seriesCategoryList.refresh();

        return Unit.INSTANCE;
    }
}
