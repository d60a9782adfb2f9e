/*
 * Holds the views of a changelog change row: a small tag view and the change text.
 */
package com.cydera.ui.widget;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydera.ui.R;
import com.cydera.ui.Ids;
import com.cydera.ui.Text;
import com.cydera.ui.util.ColorResources;

public class ChangeViewHolder extends RecyclerView.ViewHolder {
    public View tagView;
    public Text textView;

    public ChangeViewHolder(View itemView) {
        super(itemView);
        tagView = itemView.findViewById(Ids.tag);
        textView = (Text) itemView.findViewById(Ids.text);
        // mutate gives this row its own drawable state, so the MULTIPLY tint with
        // text_secondary_dark does not reach other views that share the same background drawable.
        tagView.getBackground().mutate().setColorFilter(ColorResources.getColorCompat(itemView.getResources(), R.color.text_secondary_dark), PorterDuff.Mode.MULTIPLY);
    }
}
