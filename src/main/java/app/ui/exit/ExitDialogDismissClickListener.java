/*
 * Handles a click inside an exit dialog. It navigates from the dialog to one of two action ids
 * chosen by the type fixed at construction, then closes the dialog.
 */
package app.ui.exit;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationUtils;

public final class ExitDialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final BaseExitDialog dialog;

    /**
     * The type is fixed for the listener's lifetime, so one instance always takes the same branch.
     */
    public ExitDialogDismissClickListener(BaseExitDialog baseExitDialog, int type) {
        this.type = type;
        this.dialog = baseExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 navigates to the series action and any other value goes to app settings. Both
        // paths then call dismiss().
        if (this.type == 0) {
            BaseExitDialog dialog = this.dialog;
            int defaultArg = BaseExitDialog.DEFAULT_ARG;
            // Fails fast with an exception if the dialog reference is null, so no navigation or
            // dismiss is attempted.
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            NavigationUtils.navigate(dialog, dialog.getSeriesActionId());
            // The dialog closes only after navigation has been requested from it.
            dialog.dismiss();
            return;
        }
        BaseExitDialog dialog = this.dialog;
        int defaultArg = BaseExitDialog.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The action id comes from the dialog itself, so each dialog can supply its own
        // destination.
        NavigationUtils.navigate(dialog, dialog.getAppSettingsActionId());
        dialog.dismiss();
    }
}
