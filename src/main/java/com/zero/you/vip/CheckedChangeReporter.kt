/*
 * Reports each change of a checkbox's state to analytics as a privacy-policy click, passing along
 * the new checked value.
 */
package com.zero.you.vip

import android.widget.CompoundButton
import com.ralradex.analytics.event.AppEvents

internal object CheckedChangeReporter : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        AppEvents.LoginEvents.trackPrivacyPolicyClick(isChecked)
    }
}
