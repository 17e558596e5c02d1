package smartlist;

import af.j_2;

import android.view.View;
import android.widget.AdapterView;

import com.jalvavia.customview.smartlistview.SmartListView;

import kf.l_2;

import lf.f_2;

public final class SmartListViewLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SmartListView listView;

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        SmartListView smartListView = listView;
        int defaultArg = SmartListView.DEFAULT_ARG;
        f_2.f("this$0", smartListView);
        // The position is recorded before the null check, so it is kept even when no callback is
        // set.
        smartListView.longClickedPosition = position;
        l_2<Integer, j_2> itemLongClicked = smartListView.itemLongClicked;
        if (itemLongClicked == null) {
            return true;
        }
        // The callback's result is ignored. The method returns true in every case, so the long
        // press always counts as consumed.
        j_2 item = itemLongClicked.b(Integer.valueOf(position));
        return true;
    }

    public SmartListViewLongClickListener(SmartListView smartListView) {
        this.listView = smartListView;
    }
}
