/*
 * Handles a click inside an exit dialog in one of two ways, chosen by the type fixed at
 * construction. One way opens a second, simpler exit dialog on top. The other logs the stored
 * profile out: it reads the profile as JSON from shared preferences, flips its active flag off,
 * writes it back under the same key, then navigates to the login action and closes the dialog.
 * Reading and writing use the same Json instance and Profile serializer, so fields other than the
 * flag are kept.
 */
package app.ui.exit;

import android.content.SharedPreferences;
import android.view.View;


import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.exit.BaseExitDialog;
import com.jalvavia.mytv.ui.exit.SimpleExitDialog;
import com.jalvavia.tvmanager.data.Profile;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationUtils;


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
        // profile inactive and navigates to the login action.
        switch (this.type) {
            case 0: {
                BaseExitDialog dialog = this.dialog;
                int defaultArg = BaseExitDialog.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The new dialog goes into the fragment manager that hosts this dialog, and this
                // dialog stays open beneath it.
                new SimpleExitDialog().show(dialog.getParentFragmentManager(), "simpleExit");
                return;
            }
            default: {
                BaseExitDialog dialog = this.dialog;
                int defaultArg = BaseExitDialog.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The stored profile is a JSON string under the key "portalUrl", with an empty
                // default when the key is absent.
                String string = SharedPrefExtensionKt.sharedPreferences(dialog.requireContext()).getString("portalUrl", "");
                Json json = SharedPrefExtensionKt.json;
                Intrinsics.checkNotNull(string);
                // With no stored profile, the empty default reaches the decoder and it throws, so
                // the click ends before anything is written or navigated.
                Profile profile = json.decodeFromString(Profile.Companion.serializer(), string);
                // Only the active flag changes. The rest of the decoded profile is re-encoded as
                // it was read.
                profile.active = Boolean.FALSE;
                SharedPreferences sharedPreferences = SharedPrefExtensionKt.sharedPreferences(dialog.requireContext());
                String encoded = json.encodeToString(Profile.Companion.serializer(), profile);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Overwrites the same key, so the next read sees the inactive profile.
                edit.putString("portalUrl", encoded);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the login screen reached next already reads the new value.
                edit.apply();
                NavigationUtils.navigate(dialog, dialog.getLoginActionId());
                dialog.dismiss();
                return;
            }
        }
    }
}
