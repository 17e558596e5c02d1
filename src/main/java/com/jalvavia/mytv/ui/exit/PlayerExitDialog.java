package com.jalvavia.mytv.ui.exit;

import com.pro.general.R;
import com.jalvavia.base.BaseDialogFragment;

import java.util.LinkedHashMap;

import databinding.FragmentSimpleExitDialogBinding;

import app.ui.exit.FragmentActionClickListener;
import app.ui.exit.SaveCategoryClickListener;

/**
 * Uses the same layout as SimpleExitDialog but sets its own title.
 */
public final class PlayerExitDialog extends BaseDialogFragment<FragmentSimpleExitDialogBinding> {

    //region Arguments
    public static final int DEFAULT_ARG = 0;
    //endregion

    public BaseDialogFragment<?> parentDialog;

    //region Lifecycle
    public PlayerExitDialog() {
        super(R.layout.fragment_simple_exit_dialog);
    }

    public LinkedHashMap entries = new LinkedHashMap<String, Object>();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties the map only after the parent's view teardown has finished.
        clearEntries();
    }

    @Override
    public final void clearEntries() {
        entries.clear();
    }

    //endregion


    @Override
    public final void onViewCreatedExtra() {
        // getString needs the fragment to be attached, so onViewCreatedExtra must run only while
        // attached.
        binding.title.setText(getString(R.string.exit_player));
        // Both listeners get DEFAULT_ARG and this dialog. parentDialog is not read anywhere in
        // this class; the OK listener dismisses it.
        binding.exitOk.setOnClickListener(new FragmentActionClickListener(DEFAULT_ARG, this));
        binding.exitCancel.setOnClickListener(new SaveCategoryClickListener(DEFAULT_ARG, this));
    }
}
