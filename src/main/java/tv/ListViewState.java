/*
 * Holds mutable state for one list on the TV screen: an item, the last clicked, selected and
 * temporary positions, and whether the list has focus. A position of -1 means no position. equals,
 * hashCode and toString cover all five fields, so two states are equal exactly when every field
 * matches.
 */
package tv;

import kotlin.jvm.internal.Intrinsics;

public final class ListViewState<T> {
    public T item;
    public int lastClickedItemPosition;
    public int selectedPosition;
    public int tempPosition;
    public boolean isListFocused;

    public ListViewState() {
        // "throw null" raises NullPointerException, so this constructor never returns. Usable
        // instances come from the int constructor.
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListViewState)) {
            return false;
        }
        ListViewState<?> state = (ListViewState<?>) other;
        // areEqual treats two null items as equal and otherwise compares with equals.
        return Intrinsics.areEqual(this.item, state.item) &&
               this.lastClickedItemPosition == state.lastClickedItemPosition &&
               this.selectedPosition == state.selectedPosition &&
               this.tempPosition == state.tempPosition &&
               this.isListFocused == state.isListFocused;
    }

    @Override
    public final int hashCode() {
        T item = this.item;
        // For a fresh state (null item, all positions -1, unfocused): 0*31-1 = -1, -1*31-1 = -32,
        // -32*31-1 = -993, then -993*31+0 = -30783.
        int result = ((((item == null ? 0 : item.hashCode()) * 31 + this.lastClickedItemPosition) * 31 +
                this.selectedPosition) * 31 + this.tempPosition) * 31;
        return result + (this.isListFocused ? 1 : 0);
    }

    public final String toString() {
        // toString labels the item field as lastClickedItem.
        T lastClickedItem = this.item;
        int lastClickedPosition = this.lastClickedItemPosition;
        int selected = this.selectedPosition;
        int temp = this.tempPosition;
        boolean focused = this.isListFocused;
        return "ListViewState(lastClickedItem=" + lastClickedItem + ", lastClickedItemPosition=" + lastClickedPosition + ", selectedPosition=" +
               selected + ", tempPosition=" + temp + ", isListFocused=" + focused + ")";
    }

    public ListViewState(int flags) {
        // Starts with no item, every position at -1 and focus off.
        this.item = null;
        this.lastClickedItemPosition = -1;
        this.selectedPosition = -1;
        this.tempPosition = -1;
        this.isListFocused = false;
    }
}
