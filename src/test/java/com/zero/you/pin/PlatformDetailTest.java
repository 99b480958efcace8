/*
 * Opens goods-detail links on a signed-in main activity and checks which platform fragment the
 * detail activity hosts and what text it shows. The platform query value picks the fragment (tb,
 * jd or pdd), and page finds that fragment among the attached ones or returns null. An id the
 * backend does not know brings up a dialog with an invalid-goods text and no platform fragment,
 * and the dialog's OK button finishes the activity. A link with no platform attaches no fragment
 * and shows no text at all.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.NewBaseGoodsDetailsActivity;
import com.zero.you.vip.fragments.JdDetailsFragment;
import com.zero.you.vip.fragments.PddDetailsFragment;
import com.zero.you.vip.fragments.TaobaoDetailsFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The platform detail page (NewBaseGoodsDetailsActivity) of Taobao, JD and PDD goods. */
@RunWith(RobolectricTestRunner.class)
public class PlatformDetailTest {
    /**
     * Ends with the platform key, so each test appends a platform value and an id parameter.
     */
    private static final String LINK = "client://goods_detail_view?platform=";

    private static Fragment page(Activity detail) {
        // Returns the first platform fragment attached. Null when there is none is the result that
        // the invalid and no-platform checks assert.
        for (Fragment fragment : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaobaoDetailsFragment || fragment instanceof JdDetailsFragment
                    || fragment instanceof PddDetailsFragment) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void taobaoLinkOpensTheTaobaoDetail() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "tb&id=600000001001");
        assertTrue(detail instanceof NewBaseGoodsDetailsActivity);
        assertTrue(page(detail) instanceof TaobaoDetailsFragment);
        List<String> texts = AppHost.visibleTexts(detail);
        // The visible texts are passed as the assertion message, so a missing title prints
        // everything that was shown.
        assertTrue(texts.toString(), texts.contains("碎花连衣裙 夏季新款 收腰显瘦"));
    }

    @Test
    public void jdAndPddLinksLoadTheirOwnPlatformsDetail() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity jd = GoodsRun.openLink(main, LINK + "jd&id=100012001001");
        assertTrue(page(jd) instanceof JdDetailsFragment);
        assertTrue(AppHost.visibleTexts(jd).toString(), AppHost.visibleTexts(jd).contains("蓝牙耳机 半入耳 运动防汗"));
        Activity pdd = GoodsRun.openLink(main, LINK + "pdd&id=300001001");
        assertTrue(page(pdd) instanceof PddDetailsFragment);
        assertTrue(AppHost.visibleTexts(pdd).toString(), AppHost.visibleTexts(pdd).contains("新鲜砂糖橘 5斤 当季水果"));
    }

    @Test
    public void unknownGoodsShowsTheInvalidDialogAndNoPlatformLoadsNothing() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        // The reset comes before the link opens, so getLatestDialog can only return a dialog that
        // this link brought up, not one left over from signing in.
        ShadowDialog.reset();
        Activity invalid = GoodsRun.openLink(main, LINK + "tb&id=999");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(AppHost.visibleTexts(invalid).toString(), AppHost.visibleTexts(invalid).contains("该商品已失效"));
        assertNull(page(invalid));
        // The OK button of the invalid-goods dialog must finish the detail activity as well as
        // close the dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(invalid.isFinishing());

        // Without a platform parameter the detail activity still starts, but it loads no fragment
        // and shows nothing.
        Activity none = GoodsRun.openLink(main, "client://goods_detail_view?id=600000001001");
        assertNull(page(none));
        assertTrue(AppHost.visibleTexts(none).toString(), AppHost.visibleTexts(none).isEmpty());
    }
}
