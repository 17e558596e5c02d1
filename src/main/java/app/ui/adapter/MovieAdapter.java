/*
 * Supplies suggested-movie rows to a RecyclerView through the hooks of BaseProfileAdapter.
 * onCreateHolder inflates the row layout and rounds its poster corners once per holder.
 * onBindHolder binds a movie and applies it at once. It then attaches a focus listener and an
 * ItemClickListener of kind 0, which forwards clicks to clickListener. areItemsTheSame treats two
 * movies with equal ids as the same item.
 */
package app.ui.adapter;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.general.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import databinding.ItemSuggestedMovieBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseProfileAdapter;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MovieAdapter extends BaseProfileAdapter<Movie> {
    /**
     * Optional callback that receives the clicked movie and its view; it may stay null.
     */
    public Function2<? super Movie, ? super View, Unit> clickListener;

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final ItemSuggestedMovieBinding binding;

        public MovieViewHolder(ItemSuggestedMovieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");

        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        ItemSuggestedMovieBinding binding = (ItemSuggestedMovieBinding) DataBindingUtil.inflate(inflater, R.layout.item_suggested_movie, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Rounding is set once when the holder is created rather than on each bind, because the
        // shape stays on the view when the holder is reused.
        ShapeAppearanceModel shapeAppearanceModel = binding.image.getShapeAppearanceModel();
        shapeAppearanceModel.getClass();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        builder.setAllCorners(CornerFamily.ROUNDED, ContentViewHolder.CORNER_RADIUS);
        binding.image.setShapeAppearanceModel(builder.build());

        return new MovieViewHolder(binding);
    }

    @Override
    public boolean areItemsTheSame(Movie oldItem, Movie newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");

        // areEqual tolerates nulls, so two movies whose ids are both null count as the same item.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder viewHolder, Movie item){
        // The cast holds for holders made by onCreateHolder here, which returns a MovieViewHolder.
        MovieViewHolder viewHolder_ = (MovieViewHolder) viewHolder;

        Intrinsics.checkNotNullParameter(item, "item");
        viewHolder_.binding.setItem(item);
        // Applies the item to the views now rather than on the next frame, so the row shows the
        // new movie right away.
        viewHolder_.binding.executePendingBindings();
        ItemSuggestedMovieBinding binding = (ItemSuggestedMovieBinding) viewHolder_.binding;
        // Both listeners are replaced on every bind, so a reused row's click delivers the movie it
        // currently shows.
        binding.getRoot().setOnFocusChangeListener(new focus.FocusChangeListener(1, viewHolder_));
        binding.getRoot().setOnClickListener(new ItemClickListener(this, 0, item));
    }
} // end of class MovieAdapter
