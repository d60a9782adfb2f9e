/*
 * Passes checked-state changes of a SettingSwitch's inner switch on to its CheckListener, if one
 * is set; setCheckedSilently installs it again after a silent change.
 */
package com.cydera.ui.setting;

import android.widget.CompoundButton;

class ForwardingCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingSwitch owner;

    ForwardingCheckListener(SettingSwitch settingSwitch) {
        owner = settingSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (owner.listener != null) owner.listener.onCheckedChange(isChecked);
    }

}
