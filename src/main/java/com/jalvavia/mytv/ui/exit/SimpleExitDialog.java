/*
 * Builds a two-button exit dialog on the fragment_simple_exit_dialog layout. OK gets an
 * ExitAppClickListener and cancel gets a GenericClickListener, and the entries map is emptied when
 * the view is destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import actions.GenericClickListener;

import com.pro.general.R;
import com.jalvavia.base.BaseDialogFragment;

import java.util.LinkedHashMap;

import databinding.FragmentSimpleExitDialogBinding;

import app.ui.exit.ExitAppClickListener;

public final class SimpleExitDialog extends BaseDialogFragment<FragmentSimpleExitDialogBinding> {

    //region Arguments
    public static final int DEFAULT_ARG = 0;
    //endregion

    //region Lifecycle
    public SimpleExitDialog() {
        super(R.layout.fragment_simple_exit_dialog);
    }

    public LinkedHashMap entries = new LinkedHashMap<String, Object>();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearEntries();
    }

    @Override
    public final void clearEntries() {
        entries.clear();
    }

    //endregion


    @Override
    public final void onViewCreatedExtra() {
        binding.exitOk.setOnClickListener(new ExitAppClickListener(DEFAULT_ARG));
        // The cancel listener gets argument 3 and this dialog, while OK's listener got only
        // DEFAULT_ARG (0) and no dialog reference.
        binding.exitCancel.setOnClickListener(new GenericClickListener(3, this));
    }
}
