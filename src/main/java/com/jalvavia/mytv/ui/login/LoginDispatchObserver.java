/*
 * One LiveData observer class serving several fragments, with kind choosing both the fragment type
 * and how the emitted value is read. Kind 0 fills the login profile list or grid, 1 refreshes a
 * movie grid, 2 rebinds the movie header, 3 forwards a series to SeriesInfoFragment, and any other
 * kind hands off to a BaseSagaTvFragment. The fragment passed to the constructor must match the
 * kind, since each branch casts both it and the value without checks.
 */
package com.jalvavia.mytv.ui.login;

import android.content.Context;
import android.widget.GridView;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.mytv.ui.movie.BaseMovieFragment;
import com.jalvavia.mytv.ui.movie.MovieFragment;
import com.jalvavia.mytv.ui.series.SeriesInfoFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;
import com.jalvavia.tvmanager.data.series.Series;

import java.util.List;
import java.util.Objects;

import databinding.FragmentLoginBinding;
import databinding.FragmentMovieBinding;

import login.ProfileItemClickListener;

import adapter.HorizontalProfileAdapter;
import adapter.ProfileGridAdapter;

public final class LoginDispatchObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BaseLoginFragment baseLoginFragment = (BaseLoginFragment) this.fragment;
                List profiles = (List) obj;
                // Ordinal 0 builds the horizontal RecyclerView adapter and ordinal 1 the GridView
                // adapter; any other ordinal leaves the views as they are.
                int ordinal = baseLoginFragment.getListViewType().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        return;
                    }
                    FragmentLoginBinding loginFragmentBinding = (FragmentLoginBinding) baseLoginFragment.binding;
                    RecyclerView recyclerView = loginFragmentBinding.profileList;
                    // Grid mode hides the RecyclerView; the grid's own visibility is not changed
                    // here.
                    recyclerView.setVisibility(View.GONE);
                    Context context = baseLoginFragment.requireContext();
                    ProfileGridAdapter profileGridAdapter = new ProfileGridAdapter(context, profiles);
                    // Stored on the fragment so other code can reach the grid adapter; every
                    // emission replaces it with a new adapter.
                    baseLoginFragment.profileAdapter = profileGridAdapter;
                    GridView gridView = ((FragmentLoginBinding) baseLoginFragment.binding).profileGrid;
                    gridView.setAdapter(profileGridAdapter);
                    ((FragmentLoginBinding) baseLoginFragment.binding).profileGrid.setOnItemClickListener(new ProfileItemClickListener(baseLoginFragment));
                    return;
                }
                FragmentLoginBinding listBinding = (FragmentLoginBinding) baseLoginFragment.binding;
                GridView hiddenGrid = listBinding.profileGrid;
                hiddenGrid.setVisibility(View.GONE);
                HorizontalProfileAdapter horizontalProfileAdapter = new HorizontalProfileAdapter();
                // Clicks in the horizontal list go to a ProfileSelectListener for this fragment.
                horizontalProfileAdapter.onProfileClickListener = new ProfileSelectListener(baseLoginFragment);
                baseLoginFragment.horizontalProfileAdapter = horizontalProfileAdapter;
                ((FragmentLoginBinding) baseLoginFragment.binding).profileList.setAdapter(horizontalProfileAdapter);
                HorizontalProfileAdapter currentAdapter = baseLoginFragment.horizontalProfileAdapter;
                // Items are handed over only after the adapter is attached, reading it back from
                // the fragment field.
                currentAdapter.setItems(profiles);
                return;
            case 1:
                BaseMovieFragment baseMovieFragment = (BaseMovieFragment) this.fragment;
                List movies = (List) obj;
                // showMovies runs when the list is non-empty and either the fragment has no
                // adapter or the grid has none; for example, a fresh fragment receiving 5 movies
                // takes this first branch.
                if (baseMovieFragment.movieAdapter == null) {
                    if (!movies.isEmpty()) {
                        baseMovieFragment.showMovies(movies);
                        return;
                    }
                }
                if (((FragmentMovieBinding) baseMovieFragment.binding).movieGrid.getAdapter() == null) {
                    if (!movies.isEmpty()) {
                        baseMovieFragment.showMovies(movies);
                        return;
                    }
                }
                // With both adapters present, a non-empty list only triggers notifyDataSetChanged;
                // an empty list changes nothing in any branch.
                if (!movies.isEmpty()) {
                    baseMovieFragment.getMovieAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                MovieFragment movieFragment = (MovieFragment) this.fragment;
                Boolean value = (Boolean) obj;
                // The header rebinds only when a clicked category exists and its id equals "-5";
                // Objects.equals also tolerates a null id.
                if ((movieFragment.clickedCategory != null) && Objects.equals(movieFragment.getClickedCategory().id, "-5")) {
                    ((FragmentMovieBinding) movieFragment.binding).header.executePendingBindings();
                    return;
                }
                return;
            case 3:
                // Delegates to SeriesInfoFragment's static handler with the emitted Series.
                SeriesInfoFragment.onSeriesChanged((SeriesInfoFragment) this.fragment, (Series) obj);
                return;
            default:
                // Any kind outside 0 to 3 lands here and calls the static state handler.
                BaseSagaTvFragment baseSagaTvFragment = (BaseSagaTvFragment) this.fragment;
                Boolean state = (Boolean) obj;
                BaseSagaTvFragment.handleStateChange(baseSagaTvFragment);
                return;
        }
    }

    public LoginDispatchObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
