/*
 * Makes a click on a SettingSwitch flip its inner switch, so the whole row acts as the toggle.
 */
package com.cydera.ui.setting;

import android.view.View;

class ClickToggler implements View.OnClickListener {

    final SettingSwitch owner;

    ClickToggler(SettingSwitch settingSwitch) {
        owner = settingSwitch;
    }

    @Override
    public void onClick(View v) {
        owner.box.setChecked(!owner.box.isChecked());
    }

}
