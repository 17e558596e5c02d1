package com.jalvavia.mytv.ui.movie.player;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseDialogFragment;
import com.pro.general.R;

/**
 * Base of MoviePlayerChoiceFragment, where Hilt's generated injection would sit; it has nothing to
 * inject.
 */
public abstract class Hilt_MoviePlayerChoiceFragment<B extends ViewDataBinding> extends BaseDialogFragment<B> {
    public Hilt_MoviePlayerChoiceFragment() {
        super(R.layout.fragment_movie_player_choice);
    }
}
