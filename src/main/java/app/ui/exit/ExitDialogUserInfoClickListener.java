/*
 * Handles a click inside an exit dialog. Type 0 only closes the dialog, and any other type opens a
 * user info dialog on top of it.
 */
package app.ui.exit;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;
import com.jalvavia.mytv.ui.userinfo.UserInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogUserInfoClickListener implements View.OnClickListener {
    public final int type;
    public final BaseExitDialog dialog;

    public ExitDialogUserInfoClickListener(BaseExitDialog baseExitDialog, int type) {
        this.type = type;
        this.dialog = baseExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 calls dismiss() and returns. Any other value shows a new UserInfoFragment
        // tagged "info" and makes no dismiss call.
        if (this.type == 0) {
            BaseExitDialog dialog = this.dialog;
            int defaultArg = BaseExitDialog.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            return;
        }
        BaseExitDialog dialog = this.dialog;
        int defaultArg = BaseExitDialog.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The info fragment is shown in the same fragment manager that hosts the exit dialog, so
        // both are siblings and the exit dialog remains visible.
        new UserInfoFragment().show(dialog.getParentFragmentManager(), "info");
    }
}
