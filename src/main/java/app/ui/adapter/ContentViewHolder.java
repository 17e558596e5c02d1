/*
 * Binds one list row for a movie, category or series item, chosen by the fixed viewType given at
 * construction. bindItem casts the inherited binding to the layout that matches viewType and gives
 * it the item at the position. For movie and series rows it then rebuilds the poster's shape with
 * every corner rounded by CORNER_RADIUS. Category rows instead colour the title by whether the row
 * is the selected one. The caller must pair viewType with a binding and items of the matching
 * types, since each cast fails otherwise.
 */
package app.ui.adapter;

import android.content.Context;

import com.pro.general.R;
import com.jalvavia.tvmanager.data.movie.Movie;
import com.jalvavia.tvmanager.data.series.Series;

import java.util.List;

import databinding.ItemCategoryBinding;
import databinding.ItemMovieBinding;
import databinding.ItemSeriesBinding;

import kotlin.jvm.internal.Intrinsics;

import adapter.CategoryListAdapter;

import com.jalvavia.tvmanager.data.Category;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ContentViewHolder extends CategoryListAdapter {

    /** Rounds the corners of the posters, in pixels. */
    public static final float CORNER_RADIUS = 12f;

    public final Context context;
    public final int viewType;

    /**
     * rVal goes to the superclass unchanged, while the selector drawable and the false flag are
     * the same for every instance.
     */
    public ContentViewHolder(Context context, int rVal, List data, int viewType) {
        super(context, rVal, R.drawable.selector_vod, false, data);
        this.viewType = viewType;
        // Throws if data is null, though the superclass has already received it by this point.
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
    }

    @Override
    public final void bindItem(int position) {
        // 0 selects movie rows and 1 category rows; any other value, such as 2, falls to series
        // rows.
        switch (viewType) {
            case 0:
                ItemMovieBinding movieBinding = (ItemMovieBinding) this.binding;
                Intrinsics.checkNotNull(movieBinding);
                movieBinding.setItem((Movie) getItem(position));
                ItemMovieBinding movieBinding1 = (ItemMovieBinding) this.binding;
                Intrinsics.checkNotNull(movieBinding1);
                ShapeAppearanceModel shapeAppearanceModel = movieBinding1.image.getShapeAppearanceModel();
                // Calling getClass on a null model throws NullPointerException here, before the
                // builder copies it.
                shapeAppearanceModel.getClass();
                // Starts from the image's current shape, so only the corner treatment changes and
                // any other shape settings carry over.
                ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
                builder.setAllCorners(CornerFamily.ROUNDED, CORNER_RADIUS);
                ShapeAppearanceModel newModel = builder.build();
                ItemMovieBinding movieBinding2 = (ItemMovieBinding) this.binding;
                Intrinsics.checkNotNull(movieBinding2);
                movieBinding2.image.setShapeAppearanceModel(newModel);
                break;
            case 1:
                ItemCategoryBinding itemVodLiveBinding = (ItemCategoryBinding) this.binding;
                Intrinsics.checkNotNull(itemVodLiveBinding);
                itemVodLiveBinding.setItem((Category) getItem(position));
                // selectedPosition is inherited. With selectedPosition 3, only the row bound at
                // position 3 gets the yellow title. The else branch sets every other row back to
                // white, so a row reused for another position does not keep an earlier highlight.
                if (selectedPosition == position) {
                    Intrinsics.checkNotNull((ItemCategoryBinding) this.binding);
                    itemVodLiveBinding.title.setTextColor(context.getColor(R.color.dark_main_yellow));
                } else {
                    itemVodLiveBinding = (ItemCategoryBinding) this.binding;
                    Intrinsics.checkNotNull((ItemCategoryBinding) this.binding);
                    itemVodLiveBinding.title.setTextColor(context.getColor(R.color.white));
                }
                break;
            default:
                // Series rows take the same steps as movie rows: set the item, then round the
                // poster with the same radius.
                ItemSeriesBinding seriesBinding = (ItemSeriesBinding) this.binding;
                Intrinsics.checkNotNull(seriesBinding);
                seriesBinding.setItem((Series) getItem(position));
                ItemSeriesBinding seriesBinding1 = (ItemSeriesBinding) this.binding;
                Intrinsics.checkNotNull(seriesBinding1);
                ShapeAppearanceModel shapeAppearanceModel1 = seriesBinding1.image.getShapeAppearanceModel();
                shapeAppearanceModel1.getClass();
                ShapeAppearanceModel.Builder builder1 = new ShapeAppearanceModel.Builder(shapeAppearanceModel1);
                builder1.setAllCorners(CornerFamily.ROUNDED, CORNER_RADIUS);
                ShapeAppearanceModel newModel1 = builder1.build();
                ItemSeriesBinding seriesBinding2 = (ItemSeriesBinding) this.binding;
                Intrinsics.checkNotNull(seriesBinding2);
                seriesBinding2.image.setShapeAppearanceModel(newModel1);
                break;
        }
    }
}
