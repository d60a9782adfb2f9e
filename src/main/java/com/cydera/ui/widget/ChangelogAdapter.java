/*
 * Shows a changelog in a RecyclerView, where each item's type picks its row. Type 0 is a bold
 * release row and 1 is a change row with a tinted tag. Both rows show the item's text parsed from
 * HTML, with any links made clickable.
 */
package com.cydera.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydera.ui.R;
import com.cydera.ui.util.HtmlUtils;

import java.util.List;

public class ChangelogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChangelogItem> items;

    public ChangelogAdapter(List<ChangelogItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // viewType comes from getItemViewType, which is the item's type field.
        switch (viewType) {
            case 0:
                viewHolder = new ReleaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_release, parent, false));
                break;
            case 1:
                viewHolder = new ChangeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_change, parent, false));
                break;
            default:
                viewHolder = new ChangeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_release, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The text is parsed as HTML first; Linkify then turns web addresses, emails, phone
        // numbers and map addresses found in it into links.
        if (holder instanceof ReleaseViewHolder) {
            ((ReleaseViewHolder) holder).textView.setText(HtmlUtils.fromHtml(items.get(position).getText()));
            Linkify.addLinks(((ReleaseViewHolder) holder).textView, Linkify.ALL);
        }

        // These are two separate checks, and a holder matches only one of the two types.
        if (holder instanceof ChangeViewHolder) {
            ((ChangeViewHolder) holder).textView.setText(HtmlUtils.fromHtml(items.get(position).getText()));
            Linkify.addLinks(((ChangeViewHolder) holder).textView, Linkify.ALL);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the package-private type field directly, so it must be set with setType before the
        // item is shown.
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
