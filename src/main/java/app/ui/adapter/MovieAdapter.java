package app.ui.adapter;

import af.Unit;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.general.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import jb.ItemSuggestedMovieBinding;

import kf.Function2;

import lf.Intrinsics;

import pa.BaseProfileAdapter;

import s7.ShapeAppearanceModel;

/**
 * Adapter for suggested movies. A click passes the item and its view to clickListener, or does
 * nothing while clickListener is null.
 */
public final class MovieAdapter extends BaseProfileAdapter<Movie> {
    public Function2<? super Movie, ? super View, Unit> clickListener;

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final ItemSuggestedMovieBinding binding;

        public MovieViewHolder(ItemSuggestedMovieBinding binding) {
            super(binding.d);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(RecyclerView recyclerView) {
        Intrinsics.f("parent", recyclerView);

        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        ItemSuggestedMovieBinding binding = (ItemSuggestedMovieBinding) ViewDataBinding.h(inflater, R.layout.item_suggested_movie);
        Intrinsics.e("inflate(inflater)", binding);
        // The image shape is rebuilt once, when the holder is created, not again on every bind.
        ShapeAppearanceModel shapeAppearanceModel = binding.image.getShapeAppearanceModel();
        shapeAppearanceModel.getClass();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        builder.c();
        binding.image.setShapeAppearanceModel(new ShapeAppearanceModel(builder));

        return new MovieViewHolder(binding);
    }

    @Override
    public boolean areItemsTheSame(Movie oldItem, Movie newItem) {
        Intrinsics.f("old", oldItem);
        Intrinsics.f("new", newItem);

        // Items are matched by id alone, so a movie with changed details still counts as the same
        // item. Two movies with null ids also count as the same.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder viewHolder, Movie item){
        MovieViewHolder viewHolder_ = (MovieViewHolder) viewHolder;

        Intrinsics.f("item", item);
        viewHolder_.binding.setItem(item);
        viewHolder_.binding.f();
        ItemSuggestedMovieBinding binding = (ItemSuggestedMovieBinding) viewHolder_.binding;
        // Listeners are attached on every bind so the root view always acts on the item bound now,
        // not on one from an earlier use of this holder.
        binding.d.setOnFocusChangeListener(new bc.ItemFocusChangeListener(1, viewHolder_));
        binding.d.setOnClickListener(new ItemClickListener(this, 0, item));
    }
} // end of class MovieAdapter
