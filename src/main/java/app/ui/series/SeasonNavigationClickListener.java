/*
 * A click listener that navigates the given series info fragment along the action to the season
 * screen.
 */
package app.ui.series;

import android.view.View;

import com.pro.general.R;
import com.jalvavia.mytv.ui.series.SeriesInfoFragment;

import navigation.NavigationUtils;

import kotlin.jvm.internal.Intrinsics;

// Opens the season screen from the series info screen
public final class SeasonNavigationClickListener implements View.OnClickListener {
    /**
     * The fragment navigation starts from; set once by the constructor and never changed.
     */
    public final SeriesInfoFragment seriesInfoFragment;

    public SeasonNavigationClickListener(SeriesInfoFragment seriesInfoFragment) {
        this.seriesInfoFragment = seriesInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment seriesInfoFragment = this.seriesInfoFragment;
        int i = SeriesInfoFragment.DEFAULT_INDEX;
        // Fails fast with an exception if the stored fragment is null, before any navigation is
        // attempted.
        Intrinsics.checkNotNullParameter(seriesInfoFragment, "this$0");
        NavigationUtils.navigate(seriesInfoFragment, R.id.action_seriesInfoFragment_to_seasonFragment);
    }
}
