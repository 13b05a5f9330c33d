/*
 * Drives DouPainterActivity: preloading and then releasing the Unity player, the cloud cover on
 * start, Unity callbacks that arrive on another thread, level cells that open cash-out or a
 * treasure dialog, and the buttons that route elsewhere. ARouter's logger is swapped per test so
 * that warnings about unknown routes are collected in lostRoutes. UnityPlayer's recorded messages
 * are cleared first, and the static helpers read them, walk the views and look up dialog fragments
 * by tag.
 */
package com.obvadex.dou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.coupon.CouponActivity;
import com.obvadex.dou.databinding.DouActivityBinding;
import com.obvadex.dou.widget.DouLevelView;
import com.obvadex.mine.ui.GradeWithdrawActivity;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DouPainterActivityTest extends AppTestCase {

    /** The paths ARouter reports it has no route for, in order. */
    private final List<String> lostRoutes = new ArrayList<>();

    @Before
    public void signInAndRecordLostRoutes() {
        // Clearing the Unity messages means lastSent only sees what this test sent.
        SPUtils.put("token", "t");
        UnityPlayer.clearSentMessages();
        // A dynamic proxy implements every ILogger method and keeps only the warnings about
        // unknown routes.
        ARouter.setLogger((ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(),
                new Class<?>[]{ILogger.class}, (proxy, method, args) -> {
                    // args[1] is the warning's message argument; other warnings and all other log
                    // calls are ignored.
                    if (method.getName().equals("warning") && args[1].toString().contains("There is no route")) {
                        String message = args[1].toString();
                        // The path is the text between the first '[' and the first ']', so "...
                        // [/set/Set] ..." adds "/set/Set".
                        lostRoutes.add(message.substring(message.indexOf('[') + 1, message.indexOf(']')));
                    }
                    // Methods that return boolean get false, because returning null there would
                    // fail when the value is unboxed; void and other methods get null.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
    }

    /**
     * ARouter's logger is static, so the default is put back and this test's proxy and list do not
     * reach later tests.
     */
    @After
    public void restoreRouterLogger() {
        ARouter.setLogger(new DefaultLogger());
    }

    static void after(long millis) {
        // Advances the main looper's simulated clock and runs the tasks that become due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs a callback on a thread of its own, as the Unity engine calls the activity. */
    static void asUnity(Runnable callback) throws InterruptedException {
        // join waits until the callback has finished, so the idle that follows runs whatever it
        // posted to the main thread.
        Thread unity = new Thread(callback);
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the argument of the last message to "SDKManager" with the given method, or null if
     * none was sent; each message holds the object, the method and the argument in that order.
     */
    static String lastSent(String method) {
        String arg = null;
        for (String[] message : UnityPlayer.sentMessages()) {
            if (message[0].equals("SDKManager") && message[1].equals(method)) {
                arg = message[2];
            }
        }
        return arg;
    }

    /** Starts the screen as the app does, with the level map loaded from the server. */
    static DouPainterActivity open(int savedLevel) {
        // The level is written to MMKV before the activity is created, so the screen reads it when
        // it starts.
        MmkvHelper.getInstance().getMmkv().putInt(DouPainterActivity.DOU_LEVEL, savedLevel);
        DouPainterActivity activity = Robolectric.buildActivity(DouPainterActivity.class).setup().get();
        RecyclerView levels = activity.findViewById(R.id.recycle_view);
        // Three items mean the level map from the server has reached the adapter.
        idleUntil(() -> levels.getAdapter().getItemCount() == 3);
        return activity;
    }

    /**
     * Checks the view itself first, then its children depth first; it returns the first
     * DouLevelView whose levelId matches, or null.
     */
    static DouLevelView cell(View root, int level) {
        if (root instanceof DouLevelView && ((DouLevelView) root).getLevelData().levelId == level) {
            return (DouLevelView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                DouLevelView found = cell(((ViewGroup) root).getChildAt(i), level);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean showing(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // False when no fragment has the tag, when its dialog has not been created yet, or when
        // the dialog is hidden.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    static View dialogView(FragmentActivity activity, String tag, int id) {
        // Throws if no fragment has the tag or if its view has not been created.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(id);
    }

    @Test
    public void openShowsSavedLevelAndListAndPreloadsThePlayer() {
        MmkvHelper.getInstance().getMmkv().putInt(DouPainterActivity.DOU_LEVEL, 3);
        server.user.money = "3.50";
        server.user.tickets = 2;
        // Only onCreate has run here, yet the player is already attached and resumed, which shows
        // the preload begins at create.
        ActivityController<DouPainterActivity> controller = Robolectric.buildActivity(DouPainterActivity.class).create();
        DouPainterActivity activity = controller.get();
        FrameLayout unity = activity.findViewById(R.id.fl_unity_3d);
        assertEquals(View.VISIBLE, unity.getVisibility());
        UnityPlayer player = (UnityPlayer) unity.getChildAt(0);
        assertTrue(player.isResumed());

        // Once the 3 s preload has run after the screen shows, the player is paused, removed and
        // its container hidden.
        controller.start().postCreate(null).resume().visible();
        after(3000);
        assertEquals(View.GONE, unity.getVisibility());
        assertEquals(0, unity.getChildCount());
        assertFalse(player.isResumed());

        TextView shownLevel = activity.findViewById(R.id.tv_current_level);
        assertEquals("3", shownLevel.getText().toString());
        RecyclerView levels = activity.findViewById(R.id.recycle_view);
        idleUntil(() -> levels.getAdapter().getItemCount() == 3);
        after(100);
        assertNotNull(cell(levels, 1));
        // The header binding is taken from the content view's first child, the activity's own
        // layout root.
        DouActivityBinding header = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The money text appears only once the user data arrives from the server, hence the wait.
        idleUntil(() -> header.tvMoney.getText().toString().equals("3.50元"));
        assertEquals("2张", header.tvCoupon.getText().toString());
    }

    @Test
    public void startCoversWithCloudsShowsThePlayerAndUncoversWhenUnityHasLoaded() throws Exception {
        DouPainterActivity activity = open(3);
        after(3000);
        View cloud = activity.findViewById(R.id.iv_cloud1);
        FrameLayout unity = activity.findViewById(R.id.fl_unity_3d);

        // The clouds cover the screen as soon as start is tapped; 1600 ms later the player is
        // back, visible and sent to the saved level, while the clouds still cover it.
        activity.findViewById(R.id.ll_start_game).performClick();
        assertEquals(View.VISIBLE, cloud.getVisibility());
        after(1600);
        assertTrue(unity.getChildAt(0) instanceof UnityPlayer);
        assertEquals(View.VISIBLE, unity.getVisibility());
        assertEquals("3", lastSent("gotoLevel"));
        assertEquals(View.VISIBLE, cloud.getVisibility());

        // The clouds lift only after Unity reports it has loaded and another 1600 ms have passed.
        asUnity(activity::unityLoadead);
        after(1600);
        assertEquals(View.GONE, cloud.getVisibility());
        assertEquals(View.VISIBLE, unity.getVisibility());
    }

    @Test
    public void aLevelStartedDuringThePreloadKeepsThePlayer() {
        // The start is tapped as the screen comes up, before the preload's 3 s have passed.
        ActivityController<DouPainterActivity> controller = Robolectric.buildActivity(DouPainterActivity.class)
                .create().start().postCreate(null).resume();
        FrameLayout unity = controller.get().findViewById(R.id.fl_unity_3d);
        // The start is tapped before visible() and before 3 s have passed, so when the preload's
        // time runs out the player is kept and still resumed.
        controller.get().findViewById(R.id.ll_start_game).performClick();
        controller.visible();
        after(3000);
        assertEquals(View.VISIBLE, unity.getVisibility());
        assertTrue(((UnityPlayer) unity.getChildAt(0)).isResumed());
    }

    @Test
    public void unityCallbacksSaveAndShowTheNextLevelReviveAndQuit() throws Exception {
        DouPainterActivity activity = open(3);
        // Winning level 3 stores and shows 4, and showing Unity again sends 4 as the level to go
        // to.
        asUnity(() -> activity.levelWon(3));
        assertEquals(4, MmkvHelper.getInstance().getMmkv().getInt(DouPainterActivity.DOU_LEVEL, 1));
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_current_level)).getText().toString());
        activity.showUnity3D();
        assertEquals("4", lastSent("gotoLevel"));

        asUnity(activity::revive);
        // The revive message carries an empty argument.
        assertEquals("", lastSent("GameRevive"));

        // Quitting from Unity removes the player and hides its container.
        asUnity(activity::onUnityQuit);
        FrameLayout unity = activity.findViewById(R.id.fl_unity_3d);
        assertEquals(View.GONE, unity.getVisibility());
        assertEquals(0, unity.getChildCount());
    }

    @Test
    public void passedLevelsOpenCashOutOrTheTreasure() throws Exception {
        // With level 12 saved, level 10 is a passed level and opens the cash-out screen.
        DouPainterActivity activity = open(12);
        RecyclerView levels = activity.findViewById(R.id.recycle_view);
        cell(levels, 10).performClick();
        assertEquals(GradeWithdrawActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The screen drops taps within 1.5 s of the last one, by the wall clock.
        Thread.sleep(1600);
        DouLevelView box = cell(levels, 8);
        assertEquals(View.VISIBLE, box.findViewById(R.id.iv_reward).getVisibility());
        box.performClick();
        after(100);
        assertTrue(showing(activity, "luckyTreasure"));
        View tap = dialogView(activity, "luckyTreasure", R.id.fl_double_get);
        // Nine taps on the treasure dialog's button close it and open the congratulation dialog
        // showing a reward of 1.
        for (int i = 0; i < 9; i++) {
            tap.performClick();
        }
        after(100);
        assertFalse(showing(activity, "luckyTreasure"));
        assertTrue(showing(activity, "congratulationObtain"));
        assertEquals("1", ((TextView) dialogView(activity, "congratulationObtain", R.id.tv_reward)).getText().toString());

        // The server grants the ticket and cell 8 loses its box; its reward icon turns INVISIBLE,
        // so it keeps its place in the layout.
        idleUntil(() -> server.user.tickets == 1 && cell(levels, 8).getLevelData().isBox == 0);
        assertEquals(View.INVISIBLE, cell(levels, 8).findViewById(R.id.iv_reward).getVisibility());
        // The congratulation dialog's button with the same id closes it.
        dialogView(activity, "congratulationObtain", R.id.fl_double_get).performClick();
        after(100);
        assertFalse(showing(activity, "congratulationObtain"));
    }

    @Test
    public void viewModelActionsRoute() {
        DouPainterActivity activity = open(1);
        // Seven clicks: the red packet and the two settings views hit unregistered paths, while
        // the coupon and withdraw views start activities.
        for (int id : new int[]{R.id.fl_gif_red_packet, R.id.fl_gif_coupon_center, R.id.iv_get_coupon,
                R.id.fl_gif_withdraw, R.id.iv_withdraw, R.id.st_set, R.id.tv_set}) {
            activity.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("/red/redPacket", "/set/Set", "/set/Set"), lostRoutes);
        // Latest first.
        for (Class<?> started : new Class<?>[]{GradeWithdrawActivity.class, GradeWithdrawActivity.class,
                CouponActivity.class, CouponActivity.class}) {
            // getNextStartedActivity returns the latest first, so both withdraw starts come before
            // both coupon starts, the reverse of the click order.
            assertEquals(started.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // null confirms that nothing beyond those four activities was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
