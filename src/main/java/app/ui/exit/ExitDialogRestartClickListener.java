/*
 * Handles a click inside an exit dialog. Type 0 navigates to the movie action and closes the
 * dialog. Any other type does three things in order: it sets a "needRefresh" flag in shared
 * preferences, builds the app's own launch intent with CLEAR_TOP, and starts it from the dialog's
 * context. The dialog is not dismissed on that second path.
 */
package app.ui.exit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.exit.BaseExitDialog;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationUtils;

public final class ExitDialogRestartClickListener implements View.OnClickListener {
    public final int type;
    public final BaseExitDialog dialog;

    public ExitDialogRestartClickListener(BaseExitDialog baseExitDialog, int type) {
        this.type = type;
        this.dialog = baseExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type == 0) {
            BaseExitDialog dialog = this.dialog;
            int defaultArg = BaseExitDialog.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            NavigationUtils.navigate(dialog, dialog.getMovieActionId());
            dialog.dismiss();
            return;
        }
        BaseExitDialog dialog = this.dialog;
        int defaultArg = BaseExitDialog.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The flag is written before the relaunch so the restarted screens can read it. apply()
        // makes it visible in memory at once.
        SharedPreferences.Editor edit = SharedPrefExtensionKt.sharedPreferences(dialog.requireContext()).edit();
        edit.putBoolean("needRefresh", true);
        edit.apply();
        // Looks up the launcher intent of this same package. The package manager returns null when
        // the package has no launcher activity, and the check on the next line then throws.
        Intent launchIntentForPackage = dialog.requireActivity().getPackageManager()
                .getLaunchIntentForPackage(dialog.requireActivity().getPackageName());
        Intrinsics.checkNotNull(launchIntentForPackage);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
        // instance of the launch activity in the task.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // getContext() is null once the fragment is detached. The explicit check turns that into
        // an IllegalStateException naming the fragment.
        Context host = dialog.getContext();
        if (host == null) {
            throw new IllegalStateException("Fragment " + dialog + " not attached to Activity");
        }
        // Starts the launch activity with no extra options bundle.
        ContextCompat.startActivity(host, launchIntentForPackage, null);
    }
}
