/*
 * Handles a long press on a SmartListView row. It stores the row's position on the list view, then
 * passes the position to the optional itemLongClicked callback.
 */
package smartlist;

import kotlin.Unit;

import android.view.View;
import android.widget.AdapterView;

import com.jalvavia.customview.smartlistview.SmartListView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SmartListViewLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SmartListView listView;

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        SmartListView smartListView = listView;
        int defaultArg = SmartListView.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(smartListView, "this$0");
        // Stored before the callback runs, so the callback and later code can read which row was
        // long-pressed.
        smartListView.longClickedPosition = position;
        Function1<Integer, Unit> itemLongClicked = smartListView.itemLongClicked;
        if (itemLongClicked == null) {
            // Returning true marks the long press as consumed even when no callback is set.
            return true;
        }
        // The callback's result is not used, and the press is still reported as consumed.
        Unit item = itemLongClicked.invoke(Integer.valueOf(position));
        return true;
    }

    public SmartListViewLongClickListener(SmartListView smartListView) {
        this.listView = smartListView;
    }
}
