package com.jalvavia.mytv.ui.movie.search;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseDialogFragment;

/**
 * Base of MovieSearchFragment, where Hilt's generated injection would sit; it has nothing to inject.
 */
public abstract class Hilt_MovieSearchFragment<B extends ViewDataBinding> extends BaseDialogFragment<B> {
    public Hilt_MovieSearchFragment(int layoutRes) {
        super(layoutRes);
    }
}
