/*
 * Listens for check changes in a RadioGroup and branches on the newly checked id. There is one
 * case for each of the two sex options, and any other id is ignored.
 */
package com.zero.you.vip.my;

import android.widget.RadioGroup;

import com.zero.you.pin.R;

class SexCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MyInformationActivity activity;

    SexCheckListener(MyInformationActivity myInformationActivity) {
        this.activity = myInformationActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.cb_sex_man:
                this.activity.cb_sex_man.isChecked();
                return;
            case R.id.cb_sex_woman:
                this.activity.cb_sex_woman.isChecked();
                return;
            default:
                return;
        }
    }
}
