/*
 * Holds the text of a changelog release row. The text is set to bold once, when the holder is
 * created, so every later bind keeps that style.
 */
package com.cydera.ui.widget;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydera.ui.Ids;
import com.cydera.ui.Text;

public class ReleaseViewHolder extends RecyclerView.ViewHolder {
    public Text textView;

    public ReleaseViewHolder(View itemView) {
        super(itemView);
        textView = (Text) itemView.findViewById(Ids.text);
        textView.setTypeface(null, Typeface.BOLD);
    }
}
