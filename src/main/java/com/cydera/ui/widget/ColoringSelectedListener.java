/*
 * Callback that receives the Coloring a user picked.
 */
package com.cydera.ui.widget;

import com.cydera.ui.style.Coloring;

public interface ColoringSelectedListener {

    void onColoringSelected(Coloring coloring);
}
