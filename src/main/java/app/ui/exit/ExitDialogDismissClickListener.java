package app.ui.exit;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;

import lf.f_2;

import navigation.NavigationUtils;

public final class ExitDialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final BaseExitDialog dialog;

    public ExitDialogDismissClickListener(BaseExitDialog baseExitDialog, int type) {
        this.type = type;
        this.dialog = baseExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 navigates to the series action and any other value goes to app settings. Both
        // paths then call b0(false, false).
        if (this.type == 0) {
            BaseExitDialog dialog = this.dialog;
            int defaultArg = BaseExitDialog.DEFAULT_ARG;
            f_2.f("this$0", dialog);
            NavigationUtils.navigate(dialog, dialog.getSeriesActionId(), null, 14);
            dialog.b0(false, false);
            return;
        }
        BaseExitDialog dialog = this.dialog;
        int defaultArg = BaseExitDialog.DEFAULT_ARG;
        f_2.f("this$0", dialog);
        NavigationUtils.navigate(dialog, dialog.getAppSettingsActionId(), null, 14);
        dialog.b0(false, false);
    }
}
