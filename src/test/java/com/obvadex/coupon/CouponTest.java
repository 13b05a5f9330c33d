/*
 * Drives the coupon center end to end: it routes to CouponActivity from a plain activity, reaches
 * the fragment's data binding, and checks the ticket count, the task rows and the app logos.
 * Further cases cover the video claim with its wait and daily cap, the gift popup, and the
 * integral wall whose reward reloads the page. The server's user and coupon state and the
 * IntegralStore singleton are shared by the steps and changed between them, so @Before resets what
 * the tests depend on.
 */
package com.obvadex.coupon;

import static com.obvadex.integral.Screens.shown;
import static com.obvadex.integral.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.obvadex.coupon.databinding.CouponFragmentBinding;
import com.obvadex.integral.Screens;
import com.obvadex.integral.store.IntegralStore;
import com.obvadex.integral.widget.IntegralCouponRewardDialog;
import com.obvadex.integral.widget.IntegralGetGiftDialog;
import com.obvadex.stubserver.CouponEndpoints;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CouponTest extends AppTestCase {

    /**
     * The request line as server.requests() records it; counting it tells how many times the
     * center has loaded.
     */
    private static final String CENTER = "GET /wall/v2/ticket/center";

    private ActivityController<CouponActivity> controller;
    private CouponFragmentBinding page;

    /**
     * IntegralStore is a process-wide singleton, so hasCoupon and appList are set before each test
     * and no earlier test's values carry over.
     */
    @Before
    public void signedIn() {
        SPUtils.put("token", "t");
        IntegralStore.Holder.getInstance().hasCoupon = true;
        IntegralStore.Holder.getInstance().appList = null;
    }

    /** Routes to the coupon center as the game screen does and starts what the route started. */
    private void open() {
        AppCompatActivity game = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouteHelper.routeSkipForResult(game, "/coupon/couponActivity", null, 101);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The started intent is read inside the lambda and kept in a one-element array, because a
        // lambda cannot assign a local variable.
        idleUntil(() -> (started[0] = shadowOf(game).getNextStartedActivityForResult()) != null);
        assertEquals(101, started[0].requestCode);
        assertEquals(CouponActivity.class.getName(), started[0].intent.getComponent().getClassName());
        // CouponActivity is built from the exact intent the route produced, so any extras the
        // route set reach it.
        controller = Robolectric.buildActivity(CouponActivity.class, started[0].intent).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Goes from content to the activity's root, then to the fragment container, then to the
        // fragment's root view. This depends on the layout nesting and breaks if any level
        // changes.
        View fragmentRoot = ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        page = DataBindingUtil.getBinding(fragmentRoot);
        // Two task rows show that the center's data has arrived and been bound.
        waitFor(() -> page.llTask.getChildCount() == 2);
    }

    /**
     * The rows are TextViews in llTask order: index 0 is the video task and index 1 is the
     * app-trial task.
     */
    private String row(int index) {
        return ((TextView) page.llTask.getChildAt(index)).getText().toString();
    }

    private long centerLoads() {
        return server.requests().stream().filter(CENTER::equals).count();
    }

    @Test
    public void routeOpensTheCouponCenterWithItsData() {
        server.user.tickets = 2;
        open();
        // The coupon number shown is the ticket count set on the server's user.
        assertEquals("2", page.tvCouponNum.getText().toString());
        assertEquals("看视频领提现券  0/5", row(0));
        assertEquals("试玩应用领提现券  0/2", row(1));
        assertEquals(2, page.rlAppLogo.getChildCount());
        // Each app's icon, fetched from the server, takes the placeholder's place.
        for (int i = 0; i < 2; i++) {
            ImageView logo = (ImageView) page.rlAppLogo.getChildAt(i);
            // Each icon loads asynchronously, so the test waits per logo until a BitmapDrawable
            // replaces the placeholder.
            waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        }
        assertEquals(View.VISIBLE, page.clIntegral.getVisibility());
        assertEquals("领取", page.tvLookVideoGetCoupon.getText().toString());
        assertTrue(page.tvLookVideoGetCoupon.isEnabled());

        page.ivBack.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aWatchedVideoGivesACouponThenTheButtonWaitsUntilTheDailyLimit() {
        open();
        // The ad manager is a singleton whose counter survives across tests, so the count is taken
        // as a baseline rather than assumed to be zero.
        int videos = AdLoadManager.getInstance().rewardVideosShown();
        page.tvLookVideoGetCoupon.performClick();
        waitFor(() -> "1".equals(page.tvCouponNum.getText().toString()));
        assertEquals(videos + 1, AdLoadManager.getInstance().rewardVideosShown());
        assertEquals(1, server.user.tickets);
        assertEquals("获得一个提现券", ShadowToast.getTextOfLatestToast());
        assertEquals("看视频领提现券  1/5", row(0));
        // The wait the server gives holds the button from the first moment.
        assertFalse(page.tvLookVideoGetCoupon.isEnabled());
        // The label is the remaining wait in mm:ss form, and advancing the clock by the server's
        // wait enables the button again.
        assertEquals("00:30", page.tvLookVideoGetCoupon.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CouponEndpoints.SECONDS_BETWEEN_VIDEOS));
        assertTrue(page.tvLookVideoGetCoupon.isEnabled());
        assertEquals("领取", page.tvLookVideoGetCoupon.getText().toString());

        // Today's videos used up: the button stays off and a click tells of the limit.
        server.coupon.videoClaims = CouponEndpoints.VIDEOS_PER_DAY;
        // The load count is taken before the resume, so the wait below can tell when the resume's
        // reload has arrived.
        long loads = centerLoads();
        // Pausing and resuming makes the page load the center again, this time with the daily cap
        // already reached.
        controller.pause().resume();
        waitFor(() -> centerLoads() == loads + 1 && !page.tvLookVideoGetCoupon.isEnabled());
        page.tvLookVideoGetCoupon.performClick();
        // Lets the click's toast post before the toast text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日奖券领取已达上限，请明日再来", ShadowToast.getTextOfLatestToast());
        // The count is unchanged from before, so no second video was shown once the cap was
        // reached.
        assertEquals(videos + 1, AdLoadManager.getInstance().rewardVideosShown());
    }

    @Test
    public void giftPopupOpensAndTheIntegralAreaOpensTheRewardWallWhoseCloseReloads() throws Exception {
        IntegralStore.Holder.getInstance().hasCoupon = false;
        open();
        // With hasCoupon false the integral area is hidden.
        assertEquals(View.GONE, page.clIntegral.getVisibility());

        page.tvGetGiftCoupon.performClick();
        // The popup is looked up through the application shadow's most recent popup window.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_know).performClick();
        assertFalse(popup.isShowing());

        // The wall has coupons: the area shows and opens the wall.
        IntegralStore.Holder.getInstance().hasCoupon = true;
        // The resume reloads the page, and the area now follows hasCoupon set to true.
        controller.pause().resume();
        waitFor(() -> page.clIntegral.getVisibility() == View.VISIBLE);
        Screens.allowShowing(IntegralGetGiftDialog.class);
        page.clIntegral.performClick();
        IntegralGetGiftDialog wall = waitFor(() -> shown(controller.get(), IntegralGetGiftDialog.class));

        // The first app, installed already, is tried; its reward closes the wall and the page reloads.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.puzzle";
        // The package is registered with the shadow package manager, so the app counts as
        // installed when its row's button is pressed.
        shadowOf(app.getPackageManager()).installPackage(info);
        LinearLayout rows = wall.getView().findViewById(com.obvadex.integral.R.id.ll_data);
        rows.getChildAt(0).findViewById(com.obvadex.integral.R.id.tv_btn).performClick();
        waitFor(() -> server.user.tickets == 3);
        long loads = centerLoads();
        controller.pause().resume();
        // The reward dialog is accepted only after the extra center load, so it is the one shown
        // by this resume.
        IntegralCouponRewardDialog reward = waitFor(() ->
                centerLoads() == loads + 1 ? shown(controller.get(), IntegralCouponRewardDialog.class) : null);
        reward.getView().findViewById(com.obvadex.integral.R.id.tv_btn).performClick();
        // Pressing the reward's button triggers a second reload, which brings the new ticket total
        // onto the page.
        waitFor(() -> centerLoads() == loads + 2 && "3".equals(page.tvCouponNum.getText().toString()));
        // The app-trial row now counts one trial done.
        assertEquals("试玩应用领提现券  1/2", row(1));
    }
}
