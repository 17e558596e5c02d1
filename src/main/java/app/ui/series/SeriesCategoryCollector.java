package app.ui.series;

import af.j_2;

import com.pro.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.SeriesFragment;

import df.c;

import java.util.List;

import app.databinding.SeriesBinding;

import lf.f_2;

import app.ui.adapter.CategoryAdapter;

import wf.d_2;

// Custom Flow Collector for series categories
public final class SeriesCategoryCollector <T> implements d_2 {
    public final SeriesFragment seriesFragment;

    public SeriesCategoryCollector(SeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    @Override
    public final Object c(Object value, c continuation) {
        // When a new list of categories is emitted, update the UI to show them
        List categories = (List) value;
        // Create a new adapter for the categories and set it to the list view
        SeriesFragment seriesFragment = this.seriesFragment;
        // A new adapter is built on every emission and replaces the fragment's previous one.
        CategoryAdapter categoryAdapter = new CategoryAdapter(
                this.seriesFragment.W(),
                R.layout.item_category,
                R.drawable.category_selected,
                categories,
                0
        );
        seriesFragment.getClass();
        seriesFragment.categoryAdapter = categoryAdapter;

        SeriesBinding seriesBinding = (SeriesBinding) this.seriesFragment.binding;
        f_2.c(seriesBinding);
        // Read back from the fragment field so the list uses the adapter just stored.
        seriesBinding.seriesCategoryList.setAdapter(this.seriesFragment.categoryAdapter);
        // Set up a click listener for the series category list
        SeriesBinding seriesBinding2 = (SeriesBinding) this.seriesFragment.binding;
        f_2.c(seriesBinding2);
        SmartListView smartListView = seriesBinding2.seriesCategoryList;
        f_2.e("binding.seriesCategoryList", smartListView);
        SmartListView.configure(smartListView, null, null, null, null, null, null, null, 127);
        SeriesBinding seriesBinding3 = (SeriesBinding) this.seriesFragment.binding;
        f_2.c(seriesBinding3);
        // The listener is set before the default click below so a preselection is handled by the
        // fragment.
        seriesBinding3.seriesCategoryList.setItemClicked(this.seriesFragment.categoryClickListener);
        // If nothing has been clicked yet, preselect a default entry
        SeriesBinding seriesBinding4 = (SeriesBinding) this.seriesFragment.binding;
        f_2.c(seriesBinding4);
        // Preselect only when nothing is clicked, so an existing selection survives a new
        // emission.
        if (seriesBinding4.seriesCategoryList.getClickedPosition() == -1) {
            SeriesBinding seriesBinding5 = (SeriesBinding) this.seriesFragment.binding;
            f_2.c(seriesBinding5);
            // Position 2 here, not 3 as in BaseSeriesCategoryCollector; this needs at least three
            // categories.
            seriesBinding5.seriesCategoryList.performClickAt(2);
        }

        SeriesBinding seriesBinding6 = (SeriesBinding) this.seriesFragment.binding;
        f_2.c(seriesBinding6);
        seriesBinding6.seriesCategoryList.refresh();

        return j_2.a;
    }
}
