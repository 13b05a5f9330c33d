/*
 * Exercises the home game screen against the test server's user record. launch() starts it from
 * the package's launcher intent and waits until the stage, the account and the coupon flag arrive.
 * Tests then tap views, or call the activity's engine callbacks through unity(), which runs each
 * call on its own thread and then drains the main looper. Engine messages are read back with
 * sent(). Level rows are found by walking the view tree for a visible view tagged with that
 * level's data. Dialogs are found by fragment tag and count only while showing.
 */
package com.obvadex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dn.sdk.AdLoadManager;
import com.obvadex.coupon.CouponActivity;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.manager.UnityRedPacketManager;
import com.obvadex.game.widget.UnityOpenRedPacketDialog;
import com.obvadex.h5game.H5GameActivity;
import com.obvadex.mine.ui.GradeWithdrawActivity;
import com.obvadex.ranking.ui.RankingListActivity;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen as the launcher starts it, with the run playing Unity's part: it calls the
 * activity's public methods from another thread, as the engine does, and reads what was sent.
 */
public class GameActivityTest extends AppTestCase {

    /**
     * These static fields outlive a single test in the same JVM, so each test begins with the
     * coupon flag off and no kept packet. The dialog's show timer is at zero, no engine messages
     * are recorded, and a token is stored.
     */
    @Before
    public void freshProcess() {
        // The app's process-wide state, as a fresh start has it.
        UnityRedPacketManager.InstanceHolder.getInstance().hasPassLevelCoupon = false;
        UnityRedPacketManager.InstanceHolder.getInstance().redPacket = null;
        // A zero last-show time lets the red packet dialog open at once; the callbacks test sets
        // it to zero again to get a second dialog.
        UnityOpenRedPacketDialog.lastShowTime = 0;
        UnityPlayer.clearSentMessages();
        SPUtils.put("token", "t");
    }

    @Test
    public void opensWithStageLevelsAccountAndCouponFlag() {
        // Each value surfaces in its own view: level 12 becomes the play label, and money and
        // tickets appear with a unit suffix added.
        server.user.currentLevel = 12;
        server.user.money = "3.50";
        server.user.tickets = 2;
        GameActivity activity = launch();

        assertEquals("12", text(activity, R.id.st_play));
        assertEquals("3.50元", text(activity, R.id.tv_money));
        assertEquals("2张", text(activity, R.id.tv_coupon));
        // The user's place in the ranking: 11 levels passed, behind three players.
        View rankIcon = activity.findViewById(R.id.iv_rank);
        ViewGroup entries = (ViewGroup) rankIcon.getParent();
        // The rank number is taken as the sibling right after the rank icon in the same parent,
        // not by id, so moving that label in the layout breaks this check.
        assertEquals("4", ((TextView) entries.getChildAt(entries.indexOfChild(rankIcon) + 1)).getText().toString());
        assertTrue(sent("accountBalance").contains("3.50"));
        assertTrue(UnityRedPacketManager.InstanceHolder.getInstance().hasPassLevelCoupon);
        TextView current = levelView(activity, 12).findViewById(R.id.tv_level);
        TextView passed = levelView(activity, 11).findViewById(R.id.tv_level);
        // Only the current level is selected; both the current and the passed row stay enabled.
        assertTrue(current.isSelected() && current.isEnabled());
        assertTrue(!passed.isSelected() && passed.isEnabled());
        assertEquals(View.VISIBLE, levelView(activity, 10).findViewById(R.id.iv_reward).getVisibility());
        // The loading view has finished, once, and ranking's yesterday reward is offered.
        assertEquals(View.GONE, activity.findViewById(R.id.load_view).getVisibility());
        // This counts log lines, so a second progressLoaded during launch fails the test even if
        // the view ends up hidden.
        assertEquals(1, ShadowLog.getLogsForTag("GameActivity").stream()
                .filter(log -> log.msg.equals("progressLoaded")).count());
        idleUntil(() -> dialog(activity, "rankDialog") != null);
    }

    @Test
    public void tapsOnCurrentAndPassedLevels() throws Exception {
        server.user.currentLevel = 13;
        GameActivity activity = launch();

        // Tapping the current level starts the game: after 1600 ms the container shows the player
        // as its first child and gotoLevel 13 has been sent.
        levelView(activity, 13).performClick();
        idle(1600);
        View unity = activity.findViewById(R.id.fl_unity_3d);
        assertEquals(View.VISIBLE, unity.getVisibility());
        assertTrue(((ViewGroup) unity).getChildAt(0) instanceof UnityPlayer);
        assertEquals(List.of("13"), sent("gotoLevel"));
        // The cloud cover stays up until the engine reports loading through unityLoadead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_cloud1).getVisibility());
        unity(activity::unityLoadead);
        idle(1600);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_cloud1).getVisibility());
        activity.exitUnity3D();

        // Thread.sleep lets real time pass, which idling the looper does not, before each next
        // tap.
        Thread.sleep(1600);
        // Level 10, already passed, opens the withdraw screen instead of starting a game.
        levelView(activity, 10).performClick();
        assertEquals(GradeWithdrawActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Thread.sleep(1600);
        // Level 3 opens the treasure dialog; its double-get button is tapped nine times, yet gold
        // ends at 100, so repeated taps grant a single reward.
        levelView(activity, 3).performClick();
        idle(100);
        View treasure = dialogView(activity, "luckyTreasure");
        for (int i = 0; i < 9; i++) {
            treasure.findViewById(R.id.fl_double_get).performClick();
        }
        // The tapped level's box is the one taken, not the current level's.
        assertEquals(0, levelData(activity, 3).isBox);
        assertEquals(1, levelData(activity, 13).isBox);
        idleUntil(() -> server.user.gold == 100 && dialog(activity, "congratulationObtain") != null);
        assertEquals("100", text(dialogView(activity, "congratulationObtain"), R.id.tv_reward));
        idleUntil(() -> levelView(activity, 3).findViewById(R.id.iv_reward).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aLevelStartedDuringThePreloadKeepsThePlayer() {
        // The start is tapped as the screen comes up, before the preload's 4 s have passed.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class)
                .create().start().postCreate(null).resume();
        // loadUnity3D is called after resume but before the activity is visible. The player found
        // once the 4000 ms preload time has passed must still be shown and resumed.
        controller.get().loadUnity3D();
        controller.visible();
        idle(4000);
        View unity = controller.get().findViewById(R.id.fl_unity_3d);
        assertEquals(View.VISIBLE, unity.getVisibility());
        assertTrue(((UnityPlayer) ((ViewGroup) unity).getChildAt(0)).isResumed());
    }

    @Test
    public void levelWonRewardsThenDoubleOrNextLeadOn() throws Exception {
        GameActivity activity = launch();
        ((View) activity.findViewById(R.id.st_play).getParent().getParent()).performClick();
        idle(1600);
        assertEquals(List.of("1"), sent("gotoLevel"));
        unity(activity::unityLoadead);

        // levelWon, called from the engine thread, moves the server from level 1 to 2 and gold
        // from 0 to 10. It updates the play label and shows passSuccess with ×10 and the coupon
        // icon, while the Unity container is hidden.
        unity(() -> activity.levelWon(1));
        idleUntil(() -> server.user.currentLevel == 2 && server.user.gold == 10
                && "2".equals(text(activity, R.id.st_play)) && dialog(activity, "passSuccess") != null);
        View pass = dialogView(activity, "passSuccess");
        assertEquals("×10", ((TextView) pass.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals(View.VISIBLE, pass.findViewById(R.id.iv_coupon).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_unity_3d).getVisibility());
        // Doubling plays one reward video: gold goes from 10 to 20, a gold dialog shows +20,
        // passSuccess closes and gotoLevel 2 follows. Tickets reach 1 afterwards.
        int videos = AdLoadManager.getInstance().rewardVideosShown();
        pass.findViewById(R.id.fl_double_get).performClick();
        idleUntil(() -> server.user.gold == 20 && dialog(activity, "goldRewardDialog") != null);
        idle(1100);
        assertEquals(videos + 1, AdLoadManager.getInstance().rewardVideosShown());
        assertEquals(null, dialog(activity, "passSuccess"));
        assertEquals(List.of("1", "2"), sent("gotoLevel"));
        assertEquals("+20金币", text(dialogView(activity, "goldRewardDialog"), com.obvadex.integral.R.id.tv_gold));
        idleUntil(() -> server.user.tickets == 1);

        unity(() -> activity.levelWon(2));
        idleUntil(() -> server.user.currentLevel == 3 && dialog(activity, "passSuccess") != null
                && "3".equals(text(activity, R.id.st_play)));
        // After the 3000 ms wait, tapping next continues the game with gotoLevel 3.
        idle(3000);
        dialogView(activity, "passSuccess").findViewById(R.id.tv_next).performClick();
        idle(100);
        assertEquals(List.of("1", "2", "3"), sent("gotoLevel"));
    }

    @Test
    public void nextAfterBoxLevelOpensTreasure() {
        // Winning box level 3 and tapping next opens the treasure dialog instead of playing on.
        server.user.currentLevel = 3;
        GameActivity activity = launch();
        unity(() -> activity.levelWon(3));
        idleUntil(() -> server.user.currentLevel == 4 && dialog(activity, "passSuccess") != null);
        idle(3000);
        dialogView(activity, "passSuccess").findViewById(R.id.tv_next).performClick();
        idle(100);
        assertNotNull(dialog(activity, "luckyTreasure"));
    }

    @Test
    public void nextAfterCashOutLevelOpensDraw() {
        // Winning level 10 and tapping next opens the draw dialog.
        server.user.currentLevel = 10;
        GameActivity activity = launch();
        unity(() -> activity.levelWon(10));
        idleUntil(() -> server.user.currentLevel == 11 && dialog(activity, "passSuccess") != null);
        idle(3000);
        dialogView(activity, "passSuccess").findViewById(R.id.tv_next).performClick();
        idle(100);
        assertNotNull(dialog(activity, "marqueeDialog"));
    }

    @Test
    public void lastLevelWinIsRewarded() {
        // A win at level 30 still pays 10 gold and shows passSuccess.
        server.user.currentLevel = 30;
        GameActivity activity = launch();
        unity(() -> activity.levelWon(30));
        idleUntil(() -> server.user.gold == 10 && dialog(activity, "passSuccess") != null);
    }

    @Test
    public void unityCallbacksPlayVideosThenAnswer() {
        GameActivity activity = launch();
        int videos = AdLoadManager.getInstance().rewardVideosShown();
        // revive, restar and obtainProp each play one reward video before answering, so three
        // videos play. Then revive and restar are answered with empty arguments, and sendProp
        // echoes the prop id 3.
        unity(activity::revive);
        unity(activity::restar);
        unity(() -> activity.obtainProp(3));
        idle(100);
        assertEquals(videos + 3, AdLoadManager.getInstance().rewardVideosShown());
        assertEquals(List.of(""), sent("revive"));
        assertEquals(List.of(""), sent("restar"));
        assertEquals(List.of("3"), sent("sendProp"));

        // goWithDraw opens the withdraw screen for a result with request code 101; an OK result
        // coming back shows one interstitial.
        unity(activity::goWithDraw);
        ShadowActivity.IntentForResult withdraw = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GradeWithdrawActivity.class.getName(), withdraw.intent.getComponent().getClassName());
        assertEquals(101, withdraw.requestCode);
        int interstitials = AdLoadManager.getInstance().interstitialsShown();
        shadowOf(activity).receiveResult(withdraw.intent, Activity.RESULT_OK, null);
        idle(100);
        assertEquals(interstitials + 1, AdLoadManager.getInstance().interstitialsShown());

        activity.showUnity3D();
        // onUnityQuit from the engine hides the container that showUnity3D revealed.
        unity(activity::onUnityQuit);
        idle(100);
        assertEquals(View.GONE, activity.findViewById(R.id.fl_unity_3d).getVisibility());

        // The red packet fetched at start is offered and claimed once.
        idleUntil(() -> UnityRedPacketManager.InstanceHolder.getInstance().redPacket != null);
        unity(activity::openRedPacket);
        idle(100);
        dialogView(activity, "unityOpenRedPacket").findViewById(R.id.iv_get).performClick();
        // The claim pays 100 gold and clears the manager's kept packet.
        idleUntil(() -> server.user.gold == 100
                && UnityRedPacketManager.InstanceHolder.getInstance().redPacket == null);
        // A later packet, with none kept, is fetched by the dialog and claimed too.
        UnityOpenRedPacketDialog.lastShowTime = 0;
        // With no packet kept, the dialog fetches one itself; this second claim takes gold from
        // 100 to 200.
        unity(activity::openRedPacket);
        idleUntil(() -> dialog(activity, "unityOpenRedPacket") != null
                && text(dialogView(activity, "unityOpenRedPacket"), R.id.tv_reward).contains("100"));
        dialogView(activity, "unityOpenRedPacket").findViewById(R.id.iv_get).performClick();
        idleUntil(() -> server.user.gold == 200);
    }

    // --- helpers

    @Test
    public void entryButtonsRouteAsTheViewModelSays() {
        // Each button starts the screen at the same index in screens. The started-activity queue
        // is cleared before each tap, so only that tap's start is read.
        GameActivity activity = launch();
        int[] buttons = {R.id.iv_rank, R.id.iv_h5_game, R.id.fl_gif_coupon_center, R.id.fl_gif_withdraw};
        Class<?>[] screens = {RankingListActivity.class, H5GameActivity.class, CouponActivity.class,
                GradeWithdrawActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            shadowOf(app).clearNextStartedActivities();
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // The red packet and settings modules are not in this program: nothing starts.
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.fl_gif_red_packet).performClick();
        activity.findViewById(R.id.st_set).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Checks that the launcher intent names GameActivity, then builds the activity from it. It
     * waits until the current level's row, an accountBalance message and the coupon flag all
     * exist. The further 6500 ms lets delayed startup work run before a test acts.
     */
    private GameActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // Stage, account and coupon flag have arrived.
        idleUntil(() -> findLevel(activity.findViewById(R.id.recycle_view), server.user.currentLevel) != null
                && !sent("accountBalance").isEmpty()
                && UnityRedPacketManager.InstanceHolder.getInstance().hasPassLevelCoupon);
        idle(6500);
        return activity;
    }

    private static void idle(long ms) {
        // Moves the main looper's clock on by ms and runs what falls due; idle(0) runs only tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs code on a thread of its own, as the engine calls back. */
    private static void unity(Runnable call) {
        Thread thread = new Thread(call, "UnityMain");
        thread.start();
        try {
            // Joining first makes the callback finish before idle(0), so anything it posted to the
            // main thread runs within this call; an interrupt becomes a test failure.
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(0);
    }

    private static List<String> sent(String method) {
        List<String> args = new ArrayList<>();
        for (String[] message : UnityPlayer.sentMessages()) {
            // Each message is target, method and argument; only those sent to SDKManager with that
            // method are kept, in the order sent.
            if (message[0].equals("SDKManager") && message[1].equals(method)) {
                args.add(message[2]);
            }
        }
        return args;
    }

    private static String text(GameActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View levelView(GameActivity activity, int level) {
        View view = findLevel(activity.findViewById(R.id.recycle_view), level);
        // Fails with the level in the message when no visible row has it, so callers never get
        // null.
        assertNotNull("level " + level + " shown", view);
        return view;
    }

    private static LevelBean.LevelData levelData(GameActivity activity, int level) {
        // The level data is read from the row's tag, so it reflects what the activity last bound.
        return (LevelBean.LevelData) levelView(activity, level).getTag();
    }

    /**
     * Depth-first search: a view matches when it is visible and tagged with LevelData of that id,
     * and the first match in child order is returned.
     */
    private static View findLevel(View view, int level) {
        if (view.getTag() instanceof LevelBean.LevelData && view.getVisibility() == View.VISIBLE
                && ((LevelBean.LevelData) view.getTag()).levelId == level) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findLevel(((ViewGroup) view).getChildAt(i), level);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static DialogFragment dialog(GameActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when the fragment is absent, has no dialog yet or its dialog is not showing, so
        // waits can watch a dialog appear or close.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    private static View dialogView(GameActivity activity, String tag) {
        DialogFragment dialog = dialog(activity, tag);
        assertNotNull(tag + " shown", dialog);
        // Asserts the dialog is showing before handing back its view.
        return dialog.requireView();
    }
}
