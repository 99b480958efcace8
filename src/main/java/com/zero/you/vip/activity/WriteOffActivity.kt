/*
 * Account write-off screen. It shows the user's masked phone and closes on back. When write-off is
 * tapped, it checks that all four agreement boxes are ticked; only then does it call
 * LoginActivity.launchExpired and show a toast saying the account is cancelled. Otherwise it shows
 * a toast asking the user to read and agree to the terms.
 */
package com.zero.you.vip.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zero.you.pin.R
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.base.BaseActivity
import com.zero.you.vip.base.PresenterHolder
import com.zero.you.vip.login.LoginActivity

class WriteOffActivity : BaseActivity<PresenterHolder<WriteOffActivity>>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_off)
        findViewById<TextView>(R.id.tv_write_off).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_phone).text = UserManager.getInstance().getMaskedPhone()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_write_off -> checkAgreements()
            R.id.iv_back -> finish()
        }
    }

    private fun checkAgreements() {
        // The boxes are read at tap time and the check short-circuits, so later boxes are looked
        // up only while the earlier ones are checked.
        if (findViewById<CheckBox>(R.id.cb_1).isChecked
            && findViewById<CheckBox>(R.id.cb_2).isChecked
            && findViewById<CheckBox>(R.id.cb_3).isChecked
            && findViewById<CheckBox>(R.id.cb_4).isChecked) {
            LoginActivity.launchExpired(this, false)
            Toast.makeText(this, "账号已注销", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "请阅读并同意上述条款", Toast.LENGTH_LONG).show()
        }
    }
}
