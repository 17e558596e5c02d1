/*
 * Holds seven integer navigation action ids for the TV screen, with value equality, a hash code
 * and a readable string over all of them. The six-argument constructor takes a bit mask whose set
 * bits force the matching ids to 0. The no-argument constructor uses a mask with all bits set, so
 * every id is 0.
 */
package tv;

import util.MessageBuilder;

public final class TvNavDirections {
    public final int tvToSelectFavCategory;
    public final int tvToAddCategory;
    public final int tvToMovie;
    public final int tvToSeries;
    public final int tvToSettings;
    public final int toEpg;
    public final int toEditCategories;

    public TvNavDirections() {
        // 127 is binary 1111111. Its six low bits zero all six arguments, and the seventh bit
        // matches no argument.
        this(0, 0, 0, 0, 0, 0, 127);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvNavDirections)) {
            return false;
        }
        TvNavDirections directions = (TvNavDirections) other;
        // Two instances are equal only when all seven ids match.
        return this.tvToSelectFavCategory == directions.tvToSelectFavCategory &&
               this.tvToAddCategory == directions.tvToAddCategory &&
               this.tvToMovie == directions.tvToMovie &&
               this.tvToSeries == directions.tvToSeries &&
               this.tvToSettings == directions.tvToSettings &&
               this.toEpg == directions.toEpg &&
               this.toEditCategories == directions.toEditCategories;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31. For example, tvToSelectFavCategory = 1 and all others 0
        // gives 31^6 = 887503681. Larger ids overflow and wrap, which only changes the hash value.
        return (((((this.tvToSelectFavCategory * 31 + this.tvToAddCategory) * 31 + this.tvToMovie) * 31 +
                this.tvToSeries) * 31 + this.tvToSettings) * 31 + this.toEpg) * 31 + this.toEditCategories;
    }

    public final String toString() {
        int tvToSelectFavCategory = this.tvToSelectFavCategory;
        int tvToAddCategory = this.tvToAddCategory;
        int tvToMovie = this.tvToMovie;
        int tvToSeries = this.tvToSeries;
        int tvToSettings = this.tvToSettings;
        int toEpg = this.toEpg;
        int toEditCategories = this.toEditCategories;
        // The last id and the closing parenthesis are handed to MessageBuilder.appendAndBuild
        // together with the builder.
        return MessageBuilder.appendAndBuild(new StringBuilder().append("TvNavDirections(tvToSelectFavCategory=")
                .append(tvToSelectFavCategory).append(", tvToAddCategory=").append(tvToAddCategory)
                .append(", tvToMovie=").append(tvToMovie).append(", tvToSeries=").append(tvToSeries)
                .append(", tvToSettings=").append(tvToSettings).append(", toEpg=").append(toEpg)
                .append(", toEditCategories="), toEditCategories, ")");
    }

    // Each set bit in mask replaces the matching argument with 0.
    public TvNavDirections(
        int tvToSelectFavCategory,
        int tvToAddCategory,
        int tvToMovie,
        int tvToSeries,
        int tvToSettings,
        int toEpg,
        int mask) {
        // For example, mask 5 (binary 101) zeroes tvToSelectFavCategory and tvToMovie and keeps
        // the other four arguments.
        int selectFavCategory = (mask & 1) != 0 ? 0 : tvToSelectFavCategory;
        int addCategory = (mask & 2) != 0 ? 0 : tvToAddCategory;
        int movie = (mask & 4) != 0 ? 0 : tvToMovie;
        int series = (mask & 8) != 0 ? 0 : tvToSeries;
        int settings = (mask & 0x10) != 0 ? 0 : tvToSettings;
        int epg = (mask & 0x20) != 0 ? 0 : toEpg;
        this.tvToSelectFavCategory = selectFavCategory;
        this.tvToAddCategory = addCategory;
        this.tvToMovie = movie;
        this.tvToSeries = series;
        this.tvToSettings = settings;
        this.toEpg = epg;
        // toEditCategories has no parameter, so it is 0 in every instance.
        this.toEditCategories = 0;
    }
}
