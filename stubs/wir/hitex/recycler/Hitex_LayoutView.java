package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Replacement of the Hitex recycler library's Hitex_LayoutView, written from how this app calls it.
 * A platform GridView or ListView whose adapter asks the module for its rows:
 * {@code <Name>_GetItemCount()}, {@code <Name>_OnCreateViewHolder(holder, 0)} for each new row panel,
 * {@code <Name>_OnBindViewHolder(holder, position)} for each bind and {@code <Name>_ItemClick(holder, position)}
 * for a tap, always with the same holder panel of that row.
 */
public class Hitex_LayoutView extends AbsObjectWrapper<AbsListView> {
    private BA ba;
    private String eventName;
    private Adapter adapter;

    public LayoutBuilder Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return new LayoutBuilder();
    }

    /** Attaches the adapter and shows the list. */
    public void Show() {
        AbsListView list = getObject();
        if (list.getAdapter() == null) {
            list.setAdapter(adapter);
        }
        list.setVisibility(View.VISIBLE);
    }

    /** Asks for the count again and rebinds the rows. */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /** Sets the height in the list's layout params; before the list is built there is nothing to size. */
    public void setHeight(int height) {
        AbsListView list = getObjectOrNull();
        if (list == null) {
            return;
        }
        ViewGroup.LayoutParams lp = list.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        list.setLayoutParams(lp);
    }

    /** Returned by Initializer: picks a grid with n columns or a plain list, then Build makes the view. */
    public class LayoutBuilder {
        private int columns;

        public LayoutBuilder GridView(int columns) {
            this.columns = columns;
            return this;
        }

        public LayoutBuilder ListView() {
            this.columns = 0;
            return this;
        }

        public void Build() {
            AbsListView list;
            if (columns > 0) {
                GridView grid = new GridView(ba.context);
                grid.setNumColumns(columns);
                list = grid;
            } else {
                list = new ListView(ba.context);
            }
            adapter = new Adapter(list, Math.max(columns, 1));
            list.setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(parent, eventName + "_itemclick", (PanelWrapper) view.getTag(), position));
            setObject(list);
        }
    }

    /**
     * Each row is a BALayout holding the holder panel at (0, 0); the row's list layout params follow
     * the size the holder was given in OnBindViewHolder. The row's tag is the holder's wrapper.
     */
    private class Adapter extends BaseAdapter {
        private final AbsListView list;
        private final int columns;

        Adapter(AbsListView list, int columns) {
            this.list = list;
            this.columns = columns;
        }

        @Override
        public int getCount() {
            Object count = ba.raiseEvent2(list, true, eventName + "_getitemcount", false);
            return count == null ? 0 : ((Number) count).intValue();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BALayout row = (BALayout) convertView;
            PanelWrapper holder;
            if (row == null) {
                row = new BALayout(ba.context);
                holder = new PanelWrapper();
                holder.Initialize(ba, "");
                int width = parent.getWidth() / columns;
                row.addView(holder.getObject(), new BALayout.LayoutParams(0, 0, width, width));
                row.setTag(holder);
                ba.raiseEvent2(list, true, eventName + "_oncreateviewholder", false, holder, 0);
            } else {
                holder = (PanelWrapper) row.getTag();
            }
            ba.raiseEvent2(list, true, eventName + "_onbindviewholder", false, holder, position);
            ViewGroup.LayoutParams size = holder.getObject().getLayoutParams();
            row.setLayoutParams(new AbsListView.LayoutParams(size.width, size.height));
            return row;
        }
    }
}
