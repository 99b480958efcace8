package com.zero.you.pin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.MultiPlatformGoodsDetailActivity;
import com.zero.you.vip.fragments.DiscountGoodsDetailFragment;
import com.zero.you.vip.fragments.FiftyBuyGoodsDetailFragment;
import com.zero.you.vip.fragments.IGoodsDetailsFragment;
import com.zero.you.vip.fragments.NormalGoodsDetailFragment;
import com.zero.you.vip.fragments.ZeroBuyGoodsDetailFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The goods detail page (MultiPlatformGoodsDetailActivity), from the home screen and its links. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Callers append the goods id. The last test sends it bare to check the empty-id case.
     */
    private static final String LINK = "client://multi_platform_goods_detail_view?goodsId=";

    /** The one goods page that the detail screen shows. */
    private static Fragment shownFragment(Activity detail) {
        // Fragments that are not goods pages are skipped. The result stays null when the screen
        // shows none, for example after it has finished.
        Fragment shown = null;
        for (Fragment fragment : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IGoodsDetailsFragment) {
                // Fails as soon as a second goods page is found, so a non-null result is the only
                // one.
                assertNull("one goods page", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void tappingAGoodsOfTheHomeZeroBuyGridOpensItsDetail() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        assertTrue(AppHost.visibleTexts(main).contains("牙刷 软毛 家庭装 8支"));
        // Taps the grid's second child. The tap must start the detail screen, which next() picks
        // up from the home screen's started intents.
        grid.getChildAt(1).performClick();
        // Detail loading calls the backend, so the new screen runs for 4 s before it is inspected.
        Activity detail = GoodsRun.next(main, 4000);
        assertTrue(detail instanceof MultiPlatformGoodsDetailActivity);
        // tb2003 has layout 5, which the zero-buy page shows, with its price and the coupon buy button.
        assertTrue(shownFragment(detail) instanceof ZeroBuyGoodsDetailFragment);
        List<String> texts = AppHost.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("牙刷 软毛 家庭装 8支") && texts.contains("领券购买¥19.9"));
    }

    @Test
    public void eachLayoutOpensItsOwnPage() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        // tb1001 opens the normal page, jd1003 the discount page and pdd6001 the fifty-buy page.
        // Each link starts a new screen from the previous detail screen.
        Activity normal = GoodsRun.openLink(main, LINK + "tb1001");
        assertTrue(shownFragment(normal) instanceof NormalGoodsDetailFragment);
        assertTrue(AppHost.visibleTexts(normal).contains("碎花连衣裙 夏季新款 收腰显瘦"));
        assertTrue(shownFragment(GoodsRun.openLink(normal, LINK + "jd1003")) instanceof DiscountGoodsDetailFragment);
        assertTrue(shownFragment(GoodsRun.openLink(normal, LINK + "pdd6001")) instanceof FiftyBuyGoodsDetailFragment);
    }

    @Test
    public void unknownGoodsShowsTheInvalidDialogAndNoIdEndsThePage() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        // Clearing the dialogs recorded earlier makes the latest dialog the one raised by this
        // unknown goods id.
        ShadowDialog.reset();
        Activity detail = GoodsRun.openLink(main, LINK + "tb9999");
        Dialog invalid = ShadowDialog.getLatestDialog();
        assertNotNull("the invalid-goods dialog shows", invalid);
        View ok = invalid.findViewById(R.id.btn_ok);
        // Confirming the invalid-goods dialog finishes the detail screen, which shows no goods
        // page.
        ok.performClick();
        assertTrue(detail.isFinishing());
        assertNull(shownFragment(detail));

        // With an empty goodsId the screen finishes at once without a dialog check.
        Activity noId = GoodsRun.openLink(main, LINK);
        assertTrue(noId.isFinishing());
    }
}
