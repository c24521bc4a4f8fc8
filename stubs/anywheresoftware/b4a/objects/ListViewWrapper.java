// Stand-in for B4A's ListViewWrapper: a ListView of one- or two-line items, each with a value.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {

    @Override
    public void wire(final BA ba, final String eventName) {
        super.wire(ba, eventName);
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter().getItem(position)));
    }

    /** The items live in the ListView's adapter, so every wrapper of the same view sees them. */
    private Items adapter() {
        if (!(getObject().getAdapter() instanceof Items))
            getObject().setAdapter(new Items());
        return (Items) getObject().getAdapter();
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        adapter().add(new Object[]{text, null, value});
    }

    public void AddTwoLines2(CharSequence first, CharSequence second, Object value) {
        adapter().add(new Object[]{first, second, value});
    }

    public int getSize() {
        return adapter().items.size();
    }

    private static class Items extends BaseAdapter {
        final ArrayList<Object[]> items = new ArrayList<Object[]>();

        void add(Object[] item) {
            items.add(item);
            notifyDataSetChanged();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[2];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Object[] item = items.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < 2; i++) {
                if (item[i] == null)
                    continue;
                TextView t = new TextView(parent.getContext());
                t.setText((CharSequence) item[i]);
                // The text sizes (18 and 14) and the padding (10) are fixed in this stub. In B4A,
                // a row's labels are styled through the list's SingleLineLayout and TwoLinesLayout
                // settings, which this stub does not offer.
                t.setTextSize(i == 0 ? 18 : 14);
                t.setPadding(10, 10, 10, 10);
                row.addView(t);
            }
            return row;
        }
    }
}
