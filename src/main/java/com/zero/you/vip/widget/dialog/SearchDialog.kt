/*
 * Offers to search the given text on one of three platforms. show() filters the text first: empty
 * text, or text matching the filter pattern, skips the dialog and notifies dismissListner
 * directly. Otherwise it tracks the text, clears the clipboard and shows. Each platform button
 * logs the click, starts SearchActivity with tab 0, 1 or 2, then dismisses; the delete icon only
 * logs and dismisses.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents
import com.zero.you.pin.R
import com.zero.you.vip.activity.SearchActivity
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.utils.ClipboardUtils
import com.zero.you.vip.widget.CustomDialog
import java.util.regex.Matcher
import java.util.regex.Pattern

class SearchDialog(context: Context, private val searchText: String) : CustomDialog(context), View.OnClickListener {

    init {
        try {
            // Any Throwable, including one from a null window, is printed, and setup continues.
            window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        setContentView(R.layout.ac_dialog2)
        findViewById<TextView>(R.id.ss).setText(searchText)
        findViewById<TextView>(R.id.tv_select_taobao).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_jd).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_pdd).setOnClickListener(this)
        findViewById<ImageView>(R.id.im_delete).setOnClickListener(this)

        findViewById<ImageView>(R.id.im_delete).setColorFilter(Color.argb(0xFF, 0x66, 0x66, 0x66))
    }

    override fun show() {
        // Example for a non-VIP user: "abc 123" matches and is skipped, while "手机壳" has characters
        // outside the class and is shown. For a VIP user "abc" is shown, because letters are not
        // in that pattern.
        if (isValidSearchText(searchText)) {
            dismiss()
            dismissListner?.onDismiss(this)
            return
        }
        AppEvents.ClipboardEvents.trackSimilarGoodView(searchText)
        // The clipboard is cleared only when the dialog will actually show, so filtered text stays
        // on the clipboard.
        ClipboardUtils.clearClipboard(context)
        super.show()
    }

    // Returns true when the text is empty or made only of digits/symbols (letters too for non-VIP users)
    private fun isValidSearchText(text: String?): Boolean {
        if (text == null || text.isEmpty()) {
            return true
        }
        var patternStr = FILTER_STRING
        if (UserManager.getInstance().isVipGroup) {
            patternStr = FILTER_STRING_VIP
        }
        // The pattern is compiled on every call. matches() needs the whole string to fit, so one
        // character outside the class lets the text through.
        val pattern: Pattern = Pattern.compile(patternStr)
        val matcher: Matcher = pattern.matcher(text)
        return matcher.matches()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_select_taobao -> {
                val userManager = UserManager.getInstance()
                PageEvents.PopupEvents.clickCopyNotFoundPopup("淘宝", userManager.token)
                SearchActivity.start(context, searchText, 0)
                dismiss()
            }

            R.id.tv_select_jd -> {
                val userManager = UserManager.getInstance()
                PageEvents.PopupEvents.clickCopyNotFoundPopup("京东", userManager.token)
                SearchActivity.start(context, searchText, 1)
                dismiss()
            }

            R.id.tv_select_pdd -> {
                val userManager = UserManager.getInstance()
                PageEvents.PopupEvents.clickCopyNotFoundPopup("拼多多", userManager.token)
                SearchActivity.start(context, searchText, 2)
                dismiss()
            }

            R.id.im_delete -> {
                val userManager = UserManager.getInstance()
                PageEvents.PopupEvents.clickCopyNotFoundPopup("关闭", userManager.token)
                dismiss()
            }

        }
    }

    companion object {

        /**
         * A class of ASCII letters, digits, space, and common ASCII and full-width punctuation;
         * the + needs at least one character.
         */
        const val FILTER_STRING: String =
            "[a-zA-Z0-9 ~!@#\$%^&*()<>?\"\',.;/{}\\[\\]【】\\-+`·《》￥（）“”，；。=]+"

        /**
         * The same class without letters, so text made of letters is not filtered for VIP users.
         */
        const val FILTER_STRING_VIP: String =
            "[0-9 ~!@#\$%^&*()<>?\"\',.;/{}\\[\\]【】\\-+`·《》￥（）“”，；。=]+"

    }
}
