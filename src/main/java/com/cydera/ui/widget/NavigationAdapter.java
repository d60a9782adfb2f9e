/*
 * Backs a navigation list of entries and dividers, each identified by an integer id. The adapter
 * notifies the list after each add, remove or check. checkItem leaves only the matching id
 * checked. getView then shows that entry in bold, tinted with the coloring's accent color, while
 * other entries use its primary color. View type 0 is an entry row that caches a
 * NavigationViewHolder, and type 1 is a plain divider.
 */
package com.cydera.ui.widget;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cydera.ui.Ids;
import com.cydera.ui.Image;
import com.cydera.ui.R;
import com.cydera.ui.Text;
import com.cydera.ui.style.Coloring;

import java.util.ArrayList;
import java.util.Iterator;

public class NavigationAdapter extends BaseAdapter {

    /**
     * May stay null, and then icons keep their own tint. Setting it does not notify the list, so
     * the change only shows at the next getView.
     */
    private Coloring coloring;
    private ArrayList<NavigationItem> items;

    protected NavigationAdapter() {
        items = new ArrayList<>();
    }

    public void setColoring(Coloring coloring) {
        this.coloring = coloring;
    }

    public void addItem(NavigationItem item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Removes every item that has the id, not only the first; removing through the iterator avoids
     * a ConcurrentModificationException.
     */
    public void removeItem(int id) {
        Iterator<NavigationItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            NavigationItem item = iterator.next();

            if (item.getId() == id) {
                iterator.remove();
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Checks each item whose id matches and unchecks all the others, so an unknown id leaves
     * nothing checked.
     */
    public void checkItem(int id) {

        for (NavigationItem item : this.items) {
            item.setChecked(item.getId() == id);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the id of the first checked item, or 0 when none is checked.
     */
    public int getCheckedId() {

        for (NavigationItem item : this.items) {

            if (item.isChecked()) {
                return item.getId();
            }
        }

        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's navigation id as the list item id.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        NavigationItem item = items.get(position);
        int type = getItemViewType(position);

        // A new row is inflated only when there is no recycled view. getViewTypeCount makes the
        // list hand back only views of the same type.
        if (view == null) {
            switch (type) {
                case 0:
                    NavigationViewHolder holder = new NavigationViewHolder();
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_navigation_item, parent, false);
                    holder.icon = (Image) view.findViewById(Ids.icon);
                    holder.title = (Text) view.findViewById(Ids.title);
                    view.setTag(holder);
                    break;
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_navigation_divider, parent, false);
                    break;
                default:
            }
        }

        switch (type) {
            case 0:
                // A type 0 item must be a NavigationEntry or this cast fails; NavigationEntry sets
                // type 0 in its constructor.
                NavigationEntry entry = (NavigationEntry) item;
                NavigationViewHolder holder = (NavigationViewHolder) view.getTag();
                holder.icon.setImageResource(entry.getIconRes());
                holder.title.setText(entry.getTitleRes());
                holder.title.setTypeface(null, entry.isChecked() ? Typeface.BOLD : Typeface.NORMAL);

                if (coloring != null) {
                    holder.icon.setColoringPrimary(entry.isChecked() ? coloring.accent : coloring.primary);
                }

                break;
            // Divider rows have no content to bind.
            case 1:
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Two types, 0 and 1, matching NavigationEntry and DividerItem.
        return 2;
    }
}
