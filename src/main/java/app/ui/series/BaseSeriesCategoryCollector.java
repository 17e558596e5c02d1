package app.ui.series;

import af.j_2;

import android.widget.AbsListView;

import com.pro.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import df.c;

import java.util.List;

import app.databinding.SeriesBinding;

import lf.f_2;

import app.ui.adapter.CategoryAdapter;

import wf.d_2;

/**
 * A custom collector for collecting and processing data in the context of the given [BaseSeriesFragment].
 * It implements the flow collector interface, allowing it to collect and process data emitted by a flow.
 * When it receives a new list of categories, it creates a new CategoryAdapter with these categories
 * and sets it as the adapter for a ListView. It also sets up a click listener for the ListView items.
 */
public final class BaseSeriesCategoryCollector<T> implements d_2 {

    // Reference to the outer BaseSeriesFragment
    public final BaseSeriesFragment seriesFragment;

    // Constructor to initialize the seriesFragment reference
    public BaseSeriesCategoryCollector(BaseSeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    // This method is called whenever a new item (a list of categories) is emitted by the flow
    @Override
    public final Object c(Object value, c continuation) {
        // Retrieve the list of categories from the emitted value
        List categories = (List) value;

        // Create a new CategoryAdapter with the list of categories
        BaseSeriesFragment seriesFragment = this.seriesFragment;
        CategoryAdapter categoryAdapter = new CategoryAdapter(
                this.seriesFragment.W(),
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
        SeriesBinding seriesBinding = (SeriesBinding) this.seriesFragment.binding;
        f_2.c(seriesBinding);
        AbsListView absListView = seriesBinding.seriesCategoryList;
        CategoryAdapter categoryAdapter2 = this.seriesFragment.adapter;
        // The field was assigned a new adapter just above, so this branch holds unless the field
        // is cleared in between.
        if (categoryAdapter2 != null) {
            absListView.setAdapter(categoryAdapter2);

            // Set up a click listener for the ListView items
            SeriesBinding seriesBinding2 = (SeriesBinding) this.seriesFragment.binding;
            f_2.c(seriesBinding2);
            SmartListView smartListView = seriesBinding2.seriesCategoryList;
            f_2.e("binding.seriesCategoryList", smartListView);
            SmartListView.configure(smartListView, null, null, null, null, null, null, null, 127);
            SeriesBinding seriesBinding3 = (SeriesBinding) this.seriesFragment.binding;
            f_2.c(seriesBinding3);
            // The listener is attached before the default click below, so any click that
            // performClickAt dispatches goes to the fragment's listener.
            seriesBinding3.seriesCategoryList.setItemClicked(this.seriesFragment.getItemClickListener());

            // If nothing has been clicked yet, preselect a default entry
            SeriesBinding seriesBinding4 = (SeriesBinding) this.seriesFragment.binding;
            f_2.c(seriesBinding4);
            // -1 means no position has been clicked yet, so an existing selection is kept when a
            // new category list is emitted.
            if (seriesBinding4.seriesCategoryList.getClickedPosition() == -1) {
                SeriesBinding seriesBinding5 = (SeriesBinding) this.seriesFragment.binding;
                f_2.c(seriesBinding5);
                // Position 3 presumes at least four categories were emitted;
                // SeriesCategoryCollector preselects 2 instead.
                seriesBinding5.seriesCategoryList.performClickAt(3);
            }

            SeriesBinding seriesBinding6 = (SeriesBinding) this.seriesFragment.binding;
            f_2.c(seriesBinding6);
            // Refresh runs last so the list shows the new adapter and selection.
            seriesBinding6.seriesCategoryList.refresh();

            return j_2.a;
        } else {
            f_2.l("categoryAdapter");
            throw null;
        }
    }
}
