/*
 * Caches an entry row's icon and title views in the row's tag.
 */
package com.cydera.ui.widget;

import com.cydera.ui.Image;
import com.cydera.ui.Text;

public class NavigationViewHolder {

    public Image icon;
    public Text title;

    protected NavigationViewHolder() {
    }
}
