/*
 * Reacts to selection changes in a SmartListView. Each event records the new position and can
 * scroll it toward the middle. In edit mode it swaps adapter items so the previously selected item
 * follows the selection; otherwise it passes the position to the list's itemSelected callback.
 * checkSelectedPosition holds the previous selection and is updated last, so each event compares
 * the new position with the one before to learn the direction of movement.
 */
package smartlist;

import adapter.CategoryListAdapter;

import kotlin.Unit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalvavia.customview.smartlistview.SmartListView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SmartListViewItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SmartListView listView;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        SmartListView smartListView = this.listView;
        // Set first, because the swap below reads getSelectedPosition() for its indices.
        smartListView.setSelectedPosition(position);
        if (smartListView.getSmoothScroll()) {
            // An offset of half the list height puts the selected row's top at the vertical
            // middle.
            smartListView.smoothScrollToPositionFromTop(position, smartListView.getHeight() / 2);
        }
        if (this.listView.getEditMode() && this.listView.getEditable()) {
            try {
                int checkSelectedPosition = this.listView.getCheckSelectedPosition();
                List items = null;
                BaseAdapter baseAdapter;
                // A position at or below the previous one counts as moving down. For example,
                // previous 3 and new 4 swaps 4 with 3, so the item that was at 3 now sits at 4
                // under the selection.
                if (position >= checkSelectedPosition) {
                    CategoryListAdapter categoryListAdapter = this.listView.getBaseAdapter();
                    // With no adapter, the list argument is null and the swap throws, which the
                    // catch below handles. If the new position equals the previous one at 0, the
                    // index -1 also throws there.
                    Collections.swap(categoryListAdapter != null ? categoryListAdapter.items : items,
                            this.listView.getSelectedPosition(), this.listView.getSelectedPosition() - 1);
                    baseAdapter = this.listView.getBaseAdapter();
                    if (baseAdapter != null) {
                        // Redraws the rows so the swapped order shows.
                        baseAdapter.notifyDataSetChanged();
                    }
                } else {
                    CategoryListAdapter categoryListAdapter = this.listView.getBaseAdapter();
                    // Moving up swaps with the row below. For example, previous 5 and new 4 swaps
                    // 4 with 5.
                    Collections.swap(categoryListAdapter != null ? categoryListAdapter.items : items,
                            this.listView.getSelectedPosition(), this.listView.getSelectedPosition() + 1);
                    baseAdapter = this.listView.getBaseAdapter();
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Any failure in reordering is only printed, and the position bookkeeping after it
                // still runs.
                e.printStackTrace();
            }
        } else {
            // Outside edit mode the position goes to the callback, and a null callback means no
            // one is told.
            Function1<Integer, Unit> itemSelected = this.listView.getItemSelected();
            if (itemSelected != null) {
                Unit item = itemSelected.invoke(Integer.valueOf(position));
            }
        }
        // Stored for the next event's direction check, whichever branch ran.
        this.listView.setCheckSelectedPosition(position);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public SmartListViewItemSelectedListener(SmartListView smartListView) {
        this.listView = smartListView;
    }
}
