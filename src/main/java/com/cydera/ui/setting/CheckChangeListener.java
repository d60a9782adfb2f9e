/*
 * Passes each checked-state change of the switch inside a SettingSwitch on to that view's
 * CheckListener, and does nothing while no listener is set.
 */
package com.cydera.ui.setting;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingSwitch owner;

    CheckChangeListener(SettingSwitch settingSwitch) {
        owner = settingSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (owner.listener != null) owner.listener.onCheckedChange(isChecked);
    }

}
