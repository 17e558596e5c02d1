package app.ui.series;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.series.SeriesInfoFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.tvmanager.data.series.SeriesHistory;

import androidx.lifecycle.Observer;

import kotlinx.serialization.json.Json;

import java.util.List;

import databinding.FragmentSeriesInfoBinding;

import kotlin.jvm.internal.Intrinsics;

import app.data.series.Episode;
import app.data.series.SeriesDetail;

/**
 * Observer that is triggered whenever the series history is changed.
 * This class implements the Observer interface and listens for changes in series history.
 * When a change is detected, it performs actions depending on whether the series history exists or not.
 *
 * @param series The series for which the history is being observed.
 * @param seriesInfoFragment The SeriesInfoFragment instance which is observing the series history.
 */
public final class SeriesHistoryObserver implements Observer {
    // The SeriesInfoFragment instance which is observing the series history.
    public final SeriesInfoFragment seriesInfoFragment;
    // The series for which the history is being observed.
    public final Series series;

    // Constructor for the SeriesHistoryObserver class.
    public SeriesHistoryObserver(SeriesInfoFragment seriesInfoFragment, Series series) {
        this.seriesInfoFragment = seriesInfoFragment;
        this.series = series;
    }

    // This method is called when the series history is changed.
    @Override
    public final void onChanged(Object value) {
        SeriesInfoFragment seriesInfoFragment = this.seriesInfoFragment;
        Series series = this.series;
        SeriesHistory seriesHistory = (SeriesHistory) value;

        // If series history does not exist, create a new one.
        if (seriesHistory == null) {
            SeriesVM seriesVM = seriesInfoFragment.getSeriesViewModel();
            Intrinsics.checkNotNullExpressionValue(series, "series");
            SeriesDetail seriesDetail = seriesInfoFragment.seriesDetail;
            String episodeId;

            // Without seriesDetail no history can be seeded; the else branch ends in a throw, so
            // onChanged does not complete.
            if (seriesDetail != null) {
                SeriesHistory history;
                // Any exception here, for example from an empty seasons or episodes list, falls
                // back to a history with empty season and episode.
                try {
                    // Get the portal URL from shared preferences.
                    String portal = SharedPrefExtensionKt.sharedPreferences(seriesInfoFragment.requireContext()).getString("portalUrl", "");
                    // convert JSON to Profile object
                    Json converter = SharedPrefExtensionKt.json;
                    Intrinsics.checkNotNull(portal);
                    // The string stored under "portalUrl" is decoded as a Profile, and only its id
                    // is kept.
                    String profileId = String.valueOf(((Profile) converter.decodeFromString(Profile.Companion.serializer(), portal)).id);
                    String seriesId = series.id;
                    // A new history starts at the first season and that season's first episode.
                    String seasonId = seriesDetail.seasons.get(0).id;
                    List<Episode> episodes = seriesDetail.seasons.get(0).episodes;
                    if (episodes != null) {
                        Episode episode = episodes.get(0);
                        if (episode != null) {
                            episodeId = episode.id;
                        } else {
                            episodeId = null;
                        }
                    } else {
                        episodeId = null;
                    }
                    // String.valueOf turns a null episodeId into the text "null", not an empty
                    // string.
                    history = new SeriesHistory(profileId, seriesId, seasonId, String.valueOf(episodeId));
                } catch (Exception e) {
                    // If an exception occurs, create a default history.
                    String portal = SharedPrefExtensionKt.sharedPreferences(seriesInfoFragment.requireContext()).getString("portalUrl", "");
                    Json json = SharedPrefExtensionKt.json;
                    Intrinsics.checkNotNull(portal);
                    String profileId = String.valueOf(((Profile) json.decodeFromString(Profile.Companion.serializer(), portal)).id);
                    String seriesId = series.id;
                    history = new SeriesHistory(profileId, seriesId, "", "");
                }

                seriesVM.saveHistory(history);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seriesDetail");
                throw null;
            }
        } else {
            // If series history exists, update the UI.
            seriesInfoFragment.getClass();
            FragmentSeriesInfoBinding fragmentSeriesInfoBinding = seriesInfoFragment.binding;
            Intrinsics.checkNotNull(fragmentSeriesInfoBinding);
            // The season is shown as stored, without the +1 that is applied to the episode.
            fragmentSeriesInfoBinding.seasonText.setText("Season " + seriesHistory.season);
            FragmentSeriesInfoBinding fragmentSeriesInfoBinding2 = seriesInfoFragment.binding;
            Intrinsics.checkNotNull(fragmentSeriesInfoBinding2);
            // episodeIndex is zero-based: index 0 displays as "Episode 1".
            fragmentSeriesInfoBinding2.episodeText.setText("Episode " + (seriesHistory.episodeIndex + 1));

            seriesInfoFragment.getSeriesViewModel().seriesHistory.setValue(seriesHistory);
        }
    }
}
