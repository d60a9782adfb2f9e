/*
 * Callback that receives the new checked state of a SettingSwitch's inner switch.
 */
package com.cydera.ui.setting;

public interface CheckListener {
    void onCheckedChange(boolean checked);
}
