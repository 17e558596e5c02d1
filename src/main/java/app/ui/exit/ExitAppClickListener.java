/*
 * Ends the whole app when its type is 0. For any other type, a click reads a constant and changes
 * nothing.
 */
package app.ui.exit;

import android.os.Process;
import android.view.View;

import com.jalvavia.mytv.ui.exit.SimpleExitDialog;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

public final class ExitAppClickListener implements View.OnClickListener {
    public final int type;

    public ExitAppClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 kills this app's own process and then calls System.exit(1). The throw after them
        // runs only if System.exit returns.
        if (this.type == 0) {
            int defaultArg = SimpleExitDialog.DEFAULT_ARG;
            Process.killProcess(Process.myPid());
            System.exit(1);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
    }
}
