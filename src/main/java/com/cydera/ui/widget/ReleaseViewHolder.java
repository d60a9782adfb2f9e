package com.cydera.ui.widget;

import android.graphics.Typeface;
import android.support.v7.widget.fb;
import android.view.View;

import com.cydera.ui.Ids;
import com.cydera.ui.Text;

public class ReleaseViewHolder extends fb {
    public Text textView;

    public ReleaseViewHolder(View itemView) {
        super(itemView);
        textView = (Text) itemView.findViewById(Ids.text);
        // Release rows are always bold; change rows keep the layout's typeface.
        textView.setTypeface(null, Typeface.BOLD);
    }
}
