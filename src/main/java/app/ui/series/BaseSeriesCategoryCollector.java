package app.ui.series;

import kotlin.Unit;

import android.widget.AbsListView;

import com.pro.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import kotlin.coroutines.Continuation;

import java.util.List;

import databinding.FragmentSeriesBinding;

import kotlin.jvm.internal.Intrinsics;

import adapter.CategoryAdapter;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A custom collector for collecting and processing data in the context of the given [BaseSeriesFragment].
 * It implements the flow collector interface, allowing it to collect and process data emitted by a flow.
 * When it receives a new list of categories, it creates a new CategoryAdapter with these categories
 * and sets it as the adapter for a ListView. It also sets up a click listener for the ListView items.
 */
public final class BaseSeriesCategoryCollector<T> implements FlowCollector<T> {

    // Reference to the outer BaseSeriesFragment
    public final BaseSeriesFragment seriesFragment;

    // Constructor to initialize the seriesFragment reference
    public BaseSeriesCategoryCollector(BaseSeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    // This method is called whenever a new item (a list of categories) is emitted by the flow
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Retrieve the list of categories from the emitted value
        List categories = (List) value;

        // Create a new CategoryAdapter with the list of categories
        BaseSeriesFragment seriesFragment = this.seriesFragment;
        CategoryAdapter categoryAdapter = new CategoryAdapter(
                this.seriesFragment.requireContext(),
                R.layout.item_category,
                R.drawable.category_selected,
                categories,
                0
        );
        seriesFragment.getClass();
        // Stored on the fragment first and then read back below, so the list and the fragment
        // share one adapter instance.
        seriesFragment.adapter = categoryAdapter;

        // Set the CategoryAdapter as the adapter for the ListView
        FragmentSeriesBinding seriesBinding = (FragmentSeriesBinding) this.seriesFragment.binding;
        Intrinsics.checkNotNull(seriesBinding);
        AbsListView absListView = seriesBinding.seriesCategoryList;
        CategoryAdapter categoryAdapter2 = this.seriesFragment.adapter;
        // The field was assigned a new adapter just above, so this branch holds unless the field
        // is cleared in between.
        if (categoryAdapter2 != null) {
            absListView.setAdapter(categoryAdapter2);

            // Set up a click listener for the ListView items
            FragmentSeriesBinding seriesBinding2 = (FragmentSeriesBinding) this.seriesFragment.binding;
            Intrinsics.checkNotNull(seriesBinding2);
            SmartListView smartListView = seriesBinding2.seriesCategoryList;
            Intrinsics.checkNotNullExpressionValue(smartListView, "binding.seriesCategoryList");
            smartListView.setup();
            FragmentSeriesBinding seriesBinding3 = (FragmentSeriesBinding) this.seriesFragment.binding;
            Intrinsics.checkNotNull(seriesBinding3);
            // The listener is attached before the default click below, so any click that
            // performClickAt dispatches goes to the fragment's listener.
            seriesBinding3.seriesCategoryList.setItemClicked(this.seriesFragment.getItemClickListener());

            // If nothing has been clicked yet, preselect a default entry
            FragmentSeriesBinding seriesBinding4 = (FragmentSeriesBinding) this.seriesFragment.binding;
            Intrinsics.checkNotNull(seriesBinding4);
            // -1 means no position has been clicked yet, so an existing selection is kept when a
            // new category list is emitted.
            if (seriesBinding4.seriesCategoryList.getClickedPosition() == -1) {
                FragmentSeriesBinding seriesBinding5 = (FragmentSeriesBinding) this.seriesFragment.binding;
                Intrinsics.checkNotNull(seriesBinding5);
                // Position 3 presumes at least four categories were emitted;
                // SeriesCategoryCollector preselects 2 instead.
                seriesBinding5.seriesCategoryList.performClickAt(3);
            }

            FragmentSeriesBinding seriesBinding6 = (FragmentSeriesBinding) this.seriesFragment.binding;
            Intrinsics.checkNotNull(seriesBinding6);
            // Refresh runs last so the list shows the new adapter and selection.
            seriesBinding6.seriesCategoryList.refresh();

            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
    }
}
