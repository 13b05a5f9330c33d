/*
 * Tests the integral module through its router. Provider methods and the draw dialog are looked up
 * by name with ARouteHelper.build and invoked on a plain AppCompatActivity. Results are read from
 * the test server's user and integral records and from the dialogs shown. Setup stores a token,
 * allows the gift wall and draw dialogs to show, clears the store's cached app list and builds the
 * activity. Screens supplies waitFor, used with both conditions and lookups whose result it
 * returns, plus shown for finding a showing dialog by class, and text.
 */
package com.obvadex.integral;

import static com.obvadex.integral.Screens.shown;
import static com.obvadex.integral.Screens.text;
import static com.obvadex.integral.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.store.IntegralStore;
import com.obvadex.integral.widget.IntegralCouponRewardDialog;
import com.obvadex.integral.widget.IntegralGetGiftDialog;
import com.obvadex.integral.widget.IntegralMarqueeDrawDialog;
import com.obvadex.integral.widget.IntegralMarqueeDrawRewardDialog;
import com.obvadex.integral.widget.IntegralRewardGoldDialog;
import com.obvadex.network.NetworkClient;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class IntegralProviderTest extends AppTestCase {

    /**
     * Prefix of the router keys for provider methods; the method name is appended to it.
     */
    private static final String PROVIDER = "com.obvadex.integral.provider.IntegralProvider.";
    /**
     * Full class name of the draw dialog, used directly as its router key.
     */
    private static final String DRAW = "com.obvadex.integral.widget.IntegralMarqueeDrawDialog";

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * Held in an array so the cancel-listener lambdas can set it; JUnit's new instance per test
     * starts it at false.
     */
    private final boolean[] closed = {false};

    @Before
    public void signedInOnAScreen() throws Exception {
        SPUtils.put("token", "t");
        Screens.allowShowing(IntegralGetGiftDialog.class);
        Screens.allowShowing(IntegralMarqueeDrawDialog.class);
        // Cleared so the gift wall fetches its apps from the server rather than reusing a list
        // kept from an earlier test.
        IntegralStore.Holder.getInstance().appList = null;
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void providerMethodsAnswerByTheirKeys() {
        LiveData<?> coupon = (LiveData<?>) ARouteHelper.build(PROVIDER + "getCoupon").invoke(2);
        // getCoupon with 2 returns LiveData that gets a value once the request is done; the
        // server's tickets then stand at 1.
        waitFor(coupon::getValue);
        assertEquals(1, server.user.tickets);

        // The 88 passed here shows up as the text of the gold dialog.
        ARouteHelper.build(PROVIDER + "showGoldRewardDialog").invoke(activity, 88);
        IntegralRewardGoldDialog gold = waitFor(() -> shown(activity, IntegralRewardGoldDialog.class));
        assertEquals("+88金币", text(gold.getView(), R.id.tv_gold));

        int interstitials = AdLoadManager.getInstance().interstitialsShown();
        ARouteHelper.build(PROVIDER + "backHomeShowInterstitial").invoke(activity);
        waitFor(() -> AdLoadManager.getInstance().interstitialsShown() == interstitials + 1);
    }

    private Map<String, Object> wallApp(int index) {
        return server.integral.apps.get(index);
    }

    @Test
    public void giftWallDownloadsInstallsOpensAndRewardsAnApp() throws Exception {
        ARouteHelper.build(PROVIDER + "showIntegralDialog")
                .invoke(activity, (AbstractFragmentDialog.CancelListener) () -> closed[0] = true, true);
        IntegralGetGiftDialog wall = waitFor(() -> shown(activity, IntegralGetGiftDialog.class));
        LinearLayout rows = wall.getView().findViewById(R.id.ll_data);
        waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 2);
        assertEquals("×6", text(wall.getView(), R.id.tv_total_coupon_num));
        View row = rows.getChildAt(0);
        assertEquals("Puzzle Land", text(row, R.id.tv_app_name));
        ImageView logo = row.findViewById(R.id.iv_app_logo);
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        assertEquals("安装并体验", text(row, R.id.tv_btn));

        // Not installed: downloaded from the server, then handed to Android's installer.
        row.findViewById(R.id.tv_btn).performClick();
        Intent install = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("APK com.example.puzzle",
                new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
        // After the download the server's record for the first app reaches status 3.
        waitFor(() -> (int) wallApp(0).get("status") == 3);

        // Android installs it.
        String pkg = "com.example.puzzle";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Robolectric's package manager is given the package and a launcher activity, then
        // PACKAGE_ADDED is broadcast, after which status becomes 4.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        waitFor(() -> (int) wallApp(0).get("status") == 4);

        // Installed: opened, reported as experienced, rewarded when the user comes back.
        row.findViewById(R.id.tv_btn).performClick();
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
        waitFor(() -> (int) wallApp(0).get("status") == 5);
        assertEquals(3, server.user.tickets);
        // Pausing and resuming the host is what brings up the coupon reward dialog with ×3.
        controller.pause().resume();
        IntegralCouponRewardDialog reward = waitFor(() -> shown(activity, IntegralCouponRewardDialog.class));
        assertEquals("×3", text(reward.getView(), R.id.tv_coupon_num));
        // Confirming the reward runs the cancel listener and leaves no gift wall showing.
        reward.getView().findViewById(R.id.tv_btn).performClick();
        waitFor(() -> closed[0]);
        assertNull(shown(activity, IntegralGetGiftDialog.class));
    }

    private ViewGroup openDraw() {
        // Waits until the dialog shows the daily counter built from the server's draw count, so
        // the count has loaded before the wheel is used, then returns the wheel view.
        ARouteHelper.build(DRAW).invoke(activity, (AbstractFragmentDialog.CancelListener) () -> closed[0] = true);
        IntegralMarqueeDrawDialog draw = waitFor(() -> shown(activity, IntegralMarqueeDrawDialog.class));
        waitFor(() -> Screens.shows(draw.getView(), "每天10次(" + server.integral.draws + "/10)"));
        return draw.getView().findViewById(R.id.marquee_draw_view);
    }

    @Test
    public void luckyDrawPlaysAVideoStopsOnThePrizeAndGrantsIt() {
        ViewGroup wheel = openDraw();
        // Row 1, cell 1 of the wheel, whose background colour is checked after the spin.
        View secondCell = ((ViewGroup) wheel.getChildAt(1)).getChildAt(1);
        int videos = AdLoadManager.getInstance().rewardVideosShown();
        // One tap plays a reward video, then the grant gives 1 ticket and records 1 draw before
        // the reward dialog opens; the listener runs afterwards.
        wheel.performClick();
        IntegralMarqueeDrawRewardDialog reward = waitFor(() -> shown(activity, IntegralMarqueeDrawRewardDialog.class));
        assertEquals(videos + 1, AdLoadManager.getInstance().rewardVideosShown());
        assertEquals("恭喜获得1张提现券", text(reward.getView(), R.id.tv_desc));
        assertEquals(1, server.user.tickets);
        assertEquals(1, server.integral.draws);
        // The wheel stopped on the prize lottery/list named (its 2nd cell).
        assertEquals(0xFFFF5639, ((ColorDrawable) secondCell.getBackground()).getColor());
        waitFor(() -> closed[0]);
    }

    @Test
    public void refusedGrantShowsNoPrize() {
        // With draws already at 10, the grant is refused.
        server.integral.draws = 10;
        ViewGroup wheel = openDraw();
        wheel.performClick();
        // Waiting until the grant POST is logged and OkHttp has no running calls means the reply
        // was handled before the checks. No reward dialog shows, the wheel stays enabled, nothing
        // is granted, the listener does not run and the expected toast appears.
        waitFor(() -> server.requests().contains("POST /wall/v2/grant/bonus")
                && NetworkClient.OK_HTTP_CLIENT.dispatcher().runningCallsCount() == 0);
        assertNull(shown(activity, IntegralMarqueeDrawRewardDialog.class));
        assertTrue(shown(activity, IntegralMarqueeDrawDialog.class) != null && wheel.isEnabled());
        assertEquals(0, server.user.tickets);
        assertEquals(0, server.user.gold);
        assertFalse(closed[0]);
        waitFor(() -> "今日抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));
    }
}
