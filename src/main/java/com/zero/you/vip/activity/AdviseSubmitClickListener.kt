package com.zero.you.vip.activity

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.zero.you.pin.R
import com.zero.you.vip.widget.dialog.ScoreRewardDialog

/** Submit button click handler: validates input and submits the advice */
internal class AdviseSubmitClickListener(
    val activity: AdviseCollectActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Show error toast if suggestion content is empty
        val card = activity.findViewById<EditText>(R.id.et_advise)
        // Only an empty string is rejected. Whitespace-only text passes and is submitted.
        if (card.text.toString().isEmpty()) {
            Toast.makeText(activity, "\u610f\u89c1\u4e0d\u80fd\u4e3a\u7a7a\u54e6~", Toast.LENGTH_LONG).show()
            return
        }
        // Submit the advice
        AdviseCollectActivity.sendAdvice(activity, card.text.toString())
        // Show the dialog and close the activity on dismiss
        val dialog = ScoreRewardDialog(activity)
        // The activity finishes when the dialog closes, not right after sending.
        dialog.setOnDismissListener(AdviseDismissListener(this))
        dialog.show()
    }
}
