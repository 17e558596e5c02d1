/*
 * Routes back presses to a fragment: it handles them itself when it asks to intercept; otherwise
 * this callback disables itself and replays the press to the activity's next handler.
 */
package app.ui.backpress;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseFragment<ViewDataBinding> fragment;

    public BackPressCallback(BaseFragment<ViewDataBinding> fragment) {
        // Starts enabled, so it receives presses once registered.
        super(true);
        this.fragment = fragment;
    }


    @Override
    public final void handleOnBackPressed() {
        if (fragment.shouldInterceptBackPress()) {
            fragment.onBackPressed(this);
        } else {
            // Disable this callback so the dispatcher falls through to the next handler
            setEnabled(false);
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }

    }
}
