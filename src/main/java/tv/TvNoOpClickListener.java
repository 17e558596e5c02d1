/*
 * Click handler that performs no action on click. Its only step reads a constant.
 */
package tv;

import android.view.View;

import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

public final class TvNoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultArg = BaseSagaTvFragment.DEFAULT_ARG;
    }
}
