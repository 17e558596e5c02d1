/*
 * Defines a base exit dialog with eight buttons. When the view is built, each button gets a click
 * listener and all eight share one focus listener. Four listener classes are each used twice, once
 * with DEFAULT_ARG and once with 1, and each is given this dialog. Concrete subclasses supply four
 * action ids through the abstract getters. When the view is destroyed, clearEntries is called, and
 * a subclass may override it to empty a different map.
 */
package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import com.pro.general.R;
import com.jalvavia.base.BaseDialogFragment;

import java.util.LinkedHashMap;

import databinding.DialogExitBinding;

import focus.ExitDialogFocusListener;

import app.ui.exit.ExitDialogDismissClickListener;
import app.ui.exit.ExitDialogNavigationClickListener;
import app.ui.exit.ExitDialogRestartClickListener;
import app.ui.exit.ExitDialogUserInfoClickListener;

import navigation.NavigationUtils;

public abstract class BaseExitDialog extends BaseDialogFragment<DialogExitBinding> {

    //region Arguments
    public static final int DEFAULT_ARG = 0;
    //endregion

    @Override
    public final void onViewCreatedExtra() {
        // The four buttons below take argument 0 and the next four take 1, using the same listener
        // classes in the same order: movieNav pairs with seriesNav, settings with userInfo, login
        // with refresh, and exit with cancel.
        binding.movieNav.setOnClickListener(new ExitDialogNavigationClickListener(this, DEFAULT_ARG));
        binding.settings.setOnClickListener(new ExitDialogUserInfoClickListener(this, DEFAULT_ARG));
        binding.login.setOnClickListener(new ExitDialogRestartClickListener(this, DEFAULT_ARG));
        binding.exit.setOnClickListener(new ExitDialogDismissClickListener(this, DEFAULT_ARG));

        binding.seriesNav.setOnClickListener(new ExitDialogNavigationClickListener(this, 1));
        binding.userInfo.setOnClickListener(new ExitDialogUserInfoClickListener(this, 1));
        // Only refresh is passed to applyFocusHighlight; it also gets focusListener further down
        // like the other seven.
        NavigationUtils.applyFocusHighlight(binding.refresh);
        binding.refresh.setOnClickListener(new ExitDialogRestartClickListener(this, 1));
        binding.cancel.setOnClickListener(new ExitDialogDismissClickListener(this, 1));

        // One focusListener instance is shared by all eight buttons, so focus changes on any of
        // them reach the same object.
        binding.settings.setOnFocusChangeListener(focusListener);
        binding.login.setOnFocusChangeListener(focusListener);
        binding.exit.setOnFocusChangeListener(focusListener);
        binding.cancel.setOnFocusChangeListener(focusListener);
        binding.userInfo.setOnFocusChangeListener(focusListener);
        binding.seriesNav.setOnFocusChangeListener(focusListener);
        binding.refresh.setOnFocusChangeListener(focusListener);
        binding.movieNav.setOnFocusChangeListener(focusListener);
    }

    /**
     * Each subclass returns a resource id for each of these four actions.
     */
    public abstract int getMovieActionId();

    public abstract int getSeriesActionId();

    public abstract int getLoginActionId();

    public abstract int getAppSettingsActionId();

    //region Lifecycle
    public BaseExitDialog() {
        // Hands the dialog_exit layout to the base class; the binding fields read in
        // onViewCreatedExtra are views of DialogExitBinding.
        super(R.layout.dialog_exit);
    }

    /**
     * Created during field initialisation, after the base constructor has returned, with argument
     * 1 and this dialog.
     */
    public final ExitDialogFocusListener focusListener = new ExitDialogFocusListener(1, this);

    /**
     * Insertion-ordered map whose raw type accepts any key and value.
     */
    public LinkedHashMap entries = new LinkedHashMap<String, Object>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; clearEntries dispatches to a subclass override if one
        // exists.
        clearEntries();
    }

    @Override
    public void clearEntries() {
        entries.clear();
    }

    //endregion

    @Override
    public final void onKeyDown(int keyCode, KeyEvent event) {

    }
}
