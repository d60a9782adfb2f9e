/*
 * Copies the accent, primary, dark primary and theme style values of a coloring into a newly
 * created overlay Theme.
 */
package com.cydera.flytube.flyper.style;

import com.cydera.drag.Theme;
import com.cydera.ui.style.Coloring;

public class ColoringMapper {

    public static Theme toTheme(Coloring coloring) {
        Theme theme = new Theme();
        theme.accent = coloring.accent;
        theme.primary = coloring.primary;
        theme.primaryDark = coloring.primaryDark;
        theme.themeStyle = coloring.themeStyle;
        return theme;
    }
}
