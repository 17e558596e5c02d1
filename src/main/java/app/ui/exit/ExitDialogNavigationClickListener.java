package app.ui.exit;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.q0_2;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.exit.BaseExitDialog;
import com.jalvavia.mytv.ui.exit.SimpleExitDialog;
import com.jalvavia.tvmanager.data.Profile;

import eg.i_2;

import lf.f_2;
import lf.h_2;

import navigation.NavigationUtils;

import util.MessageBuilder;

public final class ExitDialogNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final BaseExitDialog dialog;

    public ExitDialogNavigationClickListener(BaseExitDialog baseExitDialog, int type) {
        this.type = type;
        this.dialog = baseExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 shows SimpleExitDialog tagged "simpleExit". Any other value marks the stored
        // profile inactive and navigates to the profile action.
        switch (this.type) {
            case 0: {
                BaseExitDialog dialog = this.dialog;
                int defaultArg = BaseExitDialog.DEFAULT_ARG;
                f_2.f("this$0", dialog);
                new SimpleExitDialog().f0(dialog.o(), "simpleExit");
                return;
            }
            default: {
                BaseExitDialog dialog = this.dialog;
                int defaultArg = BaseExitDialog.DEFAULT_ARG;
                f_2.f("this$0", dialog);
                // The value under "portalUrl" is read and decoded as a serialized Profile.
                String string = SharedPrefExtensionKt.getSharedPrefs(dialog.W()).getString("portalUrl", "");
                i_2 json = SharedPrefExtensionKt.json;
                f_2.c(string);
                Profile profile = (Profile) MessageBuilder.decodeFromString(Profile.class, json.b, json, string);
                // Only active is changed. The whole profile is encoded again and written back
                // under the same key, so its other fields are kept.
                profile.active = Boolean.FALSE;
                SharedPreferences sharedPreferences = SharedPrefExtensionKt.getSharedPrefs(dialog.W());
                String encoded = json.b(q0_2.y(json.b, h_2.b(Profile.class)), profile);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("portalUrl", encoded);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the navigation below does not wait on it.
                edit.apply();
                NavigationUtils.navigate(dialog, dialog.getProfileActionId(), null, 14);
                dialog.b0(false, false);
                return;
            }
        }
    }
}
