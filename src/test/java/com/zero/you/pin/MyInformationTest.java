/*
 * Drives the profile-editing screen end to end in Robolectric, against the stub backend that the
 * static block starts. Each test signs in with a fixed token and opens the screen through its home
 * entry. It then reads or edits the nickname field and the sex radio buttons and taps the finish
 * view. The first test checks that a valid edit is confirmed by a toast, closes the screen and is
 * shown again when the screen is reopened. The second checks that rejected nicknames keep the
 * screen open and send no update request.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zero.you.vip.my.MyInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My information, from the home screen's "我的资料" icon (client://my_information_view). */
@RunWith(RobolectricTestRunner.class)
public class MyInformationTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /**
     * The tap yields the started activity, and the 1500 ms settle lets the profile request answer
     * before any field is read.
     */
    private static MyInformationActivity open(Activity main) throws Exception {
        MyInformationActivity info = (MyInformationActivity) AppHost.tapEntry(main, "我的资料");
        AppHost.settle(info, 1500);
        return info;
    }

    @Test
    public void nicknameAndSexAreSavedAndShownOnReopening() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        MyInformationActivity info = open(main);
        EditText nickname = info.findViewById(R.id.et_one);
        assertEquals("小明同学", nickname.getText().toString());
        assertTrue(((RadioButton) info.findViewById(R.id.cb_sex_man)).isChecked());
        assertTrue(AppHost.visibleTexts(info).contains("13800138000"));

        nickname.setText("明明爱购物");
        ((RadioButton) info.findViewById(R.id.cb_sex_woman)).setChecked(true);
        info.findViewById(R.id.tv_finish).performClick();
        AppHost.settle(info, 2000);
        // The toast and isFinishing are both checked, so a save that only toasts, or only closes,
        // fails.
        assertEquals("编辑用户信息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());

        // A fresh activity is opened from the same main screen, so the edited values must come
        // back from what was saved, not from the closed screen's views.
        MyInformationActivity again = open(main);
        assertEquals("明明爱购物", ((EditText) again.findViewById(R.id.et_one)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.cb_sex_woman)).isChecked());
    }

    @Test
    public void nicknameMustBeGivenWithFourToTwentyCharacters() throws Exception {
        MyInformationActivity info = open(AppHost.launchSignedIn("tok-1002-fixed"));
        EditText nickname = info.findViewById(R.id.et_one);
        // The log size taken before the loop marks where this test's requests begin, so only the
        // entries it causes are searched for an update call.
        int logged = AppHost.backendLog().size();
        // Each row pairs an input with its expected toast: a blank one, two characters, the same
        // two padded with spaces to four (still rejected, so spaces do not count), and twenty-one
        // characters, one over the limit.
        String[][] cases = {{"  ", "请填写用户昵称"}, {"小红", "昵称长度需为4-20个字符"},
                {" 小红 ", "昵称长度需为4-20个字符"}, {"一二三四五六七八九十一二三四五六七八九十一", "昵称长度需为4-20个字符"}};
        for (String[] c : cases) {
            nickname.setText(c[0]);
            info.findViewById(R.id.tv_finish).performClick();
            AppHost.settle(info, 300);
            // c[0] is the assertion message, so a failure names the input that drew the wrong
            // toast.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(info.isFinishing());
        assertFalse("nothing sent", AppHost.backendLog().subList(logged, AppHost.backendLog().size())
                .contains("POST /bc/v1/user/update -> 200 code 0"));
    }
}
