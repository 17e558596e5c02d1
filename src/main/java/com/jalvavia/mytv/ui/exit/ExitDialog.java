/*
 * Supplies the four action ids that BaseExitDialog asks for. Each is read from a public field
 * preset to an R.id value, and the map emptied on view destruction is entries2 instead of entries.
 */
package com.jalvavia.mytv.ui.exit;

import com.pro.general.R;

import java.util.LinkedHashMap;

public final class ExitDialog extends BaseExitDialog {

    //region Arguments
    public int movieActionId = R.id.action_tvFragment_to_movieFragment;

    public int seriesActionId = R.id.action_tvFragment_to_seriesFragment;

    public int loginActionId = R.id.action_tvFragment_to_loginFragment;

    public int appSettingsActionId = R.id.action_tvFragment_to_appSettingsFragment;
    //endregion

    @Override
    public final int getLoginActionId() {
        return loginActionId;
    }

    @Override
    public final int getMovieActionId() {
        return movieActionId;
    }

    @Override
    public final int getSeriesActionId() {
        return seriesActionId;
    }

    @Override
    public final int getAppSettingsActionId() {
        return appSettingsActionId;
    }

    //region Lifecycle
    public LinkedHashMap entries2 = new LinkedHashMap<String, Object>();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView already calls clearEntries, which dispatches to the override below,
        // so entries2 is cleared twice and the second clear has no effect.
        clearEntries();
    }

    @Override
    public final void clearEntries() {
        entries2.clear();
    }

    //endregion
}
