/*
 * Forwards each observed series list from the series fragment into its SeriesVM through
 * setSeriesList.
 */
package app.ui.series;

import androidx.lifecycle.Observer;

import com.jalvavia.mytv.ui.series.SeriesFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

//Class to observe changes in series list
public final class SeriesListObserver implements Observer {

    public final SeriesFragment fragment;

    public SeriesListObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        SeriesFragment fragment = this.fragment;
        // Unchecked cast; the element type is not verified here.
        List list = (List) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int i = SeriesFragment.DEFAULT_PAGE_INDEX;
        SeriesVM seriesVM = fragment.getSeriesViewModel();
        // A null emission throws here instead of being passed to the view model.
        Intrinsics.checkNotNullExpressionValue(list, "it");

        seriesVM.setSeriesList(list);
    }
}
