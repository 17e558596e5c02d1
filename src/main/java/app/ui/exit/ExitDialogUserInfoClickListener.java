package app.ui.exit;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;
import com.jalvavia.mytv.ui.userinfo.UserInfoFragment;

import lf.f_2;

public final class ExitDialogUserInfoClickListener implements View.OnClickListener {
    public final int type;
    public final BaseExitDialog dialog;

    public ExitDialogUserInfoClickListener(BaseExitDialog baseExitDialog, int type) {
        this.type = type;
        this.dialog = baseExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 calls b0(false, false) and returns. Any other value shows a new UserInfoFragment
        // tagged "info" and makes no b0 call.
        if (this.type == 0) {
            BaseExitDialog dialog = this.dialog;
            int defaultArg = BaseExitDialog.DEFAULT_ARG;
            f_2.f("this$0", dialog);
            dialog.b0(false, false);
            return;
        }
        BaseExitDialog dialog = this.dialog;
        int defaultArg = BaseExitDialog.DEFAULT_ARG;
        f_2.f("this$0", dialog);
        new UserInfoFragment().f0(dialog.o(), "info");
    }
}
