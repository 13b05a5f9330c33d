/*
 * Exercises the ranking module through its ARouter routes against the stub server. The list screen
 * is reached by route, and its rows and two dialogs are checked through their data bindings. The
 * yesterday-reward provider method is invoked on a bare activity to test when its reward dialog is
 * offered. Whether an offer reached the server is judged by how often the open request appears in
 * the server's log. The claim's outcome is judged by the toast and the stored award-status flag.
 */
package com.obvadex.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.drouter.ARouteHelper;
import com.obvadex.ranking.databinding.RankingItemLayoutBinding;
import com.obvadex.ranking.databinding.RankingListBinding;
import com.obvadex.ranking.databinding.RankingRedDialogBinding;
import com.obvadex.ranking.databinding.RankingRuleDialogBinding;
import com.obvadex.ranking.databinding.RankingYesterdayDialogBinding;
import com.obvadex.ranking.model.RankingModel;
import com.obvadex.ranking.ui.RankingListActivity;
import com.obvadex.ranking.widgets.RankingRuleDialog;
import com.obvadex.ranking.widgets.RankingYesterdayDialog;
import com.obvadex.stubserver.StubServer;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.DateUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RankingTest extends AppTestCase {

    /**
     * Route path of the provider method that offers yesterday's reward; invoking it with an
     * activity can show the dialog tagged rankDialog.
     */
    private static final String REWARD_KEY =
            "com.obvadex.ranking.provider.RankProvider.showRankYesterdayRewardDialog";
    /**
     * Log entry of the request an offer makes; counting it shows whether an invocation went to the
     * server.
     */
    private static final String OPEN = "GET /wall/v2/aliveness/open";

    @Test
    public void rankListShowsTodaysPlacesAndOpensItsDialogs() {
        ARouteHelper.routeSkip("/Rank/rankListActivity");
        // One-slot array, so the lambda can store the started intent.
        Intent[] started = new Intent[1];
        // The route starts the activity from the application, so the intent is read from the
        // application's shadow, not from an activity's.
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(RankingListActivity.class.getName(), intent.getComponent().getClassName());
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class, intent).setup().get();
        // The binding comes from the first child of the content view, the layout the activity
        // inflated.
        RankingListBinding list = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Waiting for all 6 places ensures that the rows read below, positions 0 and 3, exist.
        idleUntil(() -> list.recycleView.getAdapter().getItemCount() == 6);
        assertEquals("6", list.rankingTotalNum.getText().toString());
        assertEquals("Player", list.userName.getText().toString());
        RankingItemLayoutBinding first = row(list.recycleView, 0);
        RankingItemLayoutBinding fourth = row(list.recycleView, 3);
        assertEquals("1", first.rankingTotalNum.getText().toString());
        assertEquals("Amy", first.userName.getText().toString());
        assertEquals("10.00元", first.rankingTodayAnswerHint.getText().toString());
        // The first place shows its image, while the fourth place hides it.
        assertEquals(View.VISIBLE, first.rankingImg.getVisibility());
        assertEquals("4", fourth.rankingTotalNum.getText().toString());
        assertEquals(View.GONE, fourth.rankingImg.getVisibility());

        list.titleRigh.performClick();
        DialogFragment rule = shownDialog(activity, RankingRuleDialog.class);
        ((RankingRuleDialogBinding) DataBindingUtil.getBinding(rule.requireView())).knowImage.performClick();
        // Dismissal removes the fragment asynchronously, so the removal is waited for.
        idleUntil(() -> !rule.isAdded());

        list.spdtRankingYesterdayImage.performClick();
        DialogFragment yesterday = shownDialog(activity, RankingYesterdayDialog.class);
        RankingYesterdayDialogBinding dialog = DataBindingUtil.getBinding(yesterday.requireView());
        // The period label is yesterday's date followed by the suffix.
        assertEquals(DateUtils.getYesterday() + "期", dialog.rankingDate.getText().toString());
        idleUntil(() -> dialog.recycleView.getAdapter().getItemCount() == 6);
        dialog.closeImg.performClick();
        idleUntil(() -> !yesterday.isAdded());
    }

    @Test
    public void yesterdaysRewardIsOfferedClaimedOnceAndNotOfferedAgainThatDay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankingRedDialogBinding red = offeredReward(activity);
        // The offered amount 0.5 is shown with two decimals and the unit.
        assertEquals("0.50元", moneyText(red));
        assertTrue(red.contentTv.getText().toString().contains(DateUtils.getYesterday()));
        red.knowImage.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("rankDialog") == null);
        // Tapping the button claims the reward with a pay request, then closes the dialog and
        // shows the success toast.
        assertTrue(server.requests().contains("POST /wall/v2/aliveness/pay"));
        assertEquals("恭喜领取成功", ShadowToast.getTextOfLatestToast());

        ARouteHelper.build(REWARD_KEY).invoke(activity);
        // A single idle, not idleUntil: the test asserts that nothing happens, so there is no
        // condition to wait for.
        shadowOf(activity.getMainLooper()).idle();
        // Still one open request: after a claim, the second invocation neither queries the server
        // nor shows a dialog.
        assertEquals(1, server.requests().stream().filter(OPEN::equals).count());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rankDialog"));
    }

    @Test
    public void refusedClaimShowsTheServersMessageAndIsNotOfferedAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankingRedDialogBinding red = offeredReward(activity);
        // Claims the same reward directly first, so the server has already paid it when the
        // dialog's button is tapped.
        new RankingModel().payAward(DateUtils.getYesterday(), 0.5); // claimed elsewhere meanwhile
        // Waits for that claim to reach the server before tapping, so the tap's pay request is
        // refused.
        idleUntil(() -> server.requests().contains("POST /wall/v2/aliveness/pay"));
        red.knowImage.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("rankDialog") == null);
        assertEquals("没有可领取的奖励", ShadowToast.getTextOfLatestToast());
        // This refusal still marks the award as handled, so the next invocation makes no open
        // request.
        assertTrue(SPUtils.getBoolean("rank_yesterday_award_status"));
        ARouteHelper.build(REWARD_KEY).invoke(activity);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, server.requests().stream().filter(OPEN::equals).count());
    }

    @Test
    public void claimRefusedWith102IsOfferedAgain() {
        // Every pay request is refused with code 102.
        server.on("/wall/v2/aliveness/pay", call -> {
            throw new StubServer.Refusal(102, "结算中");
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        offeredReward(activity).knowImage.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("rankDialog") == null);
        assertEquals("结算中", ShadowToast.getTextOfLatestToast());
        // Code 102 leaves the award status unset, unlike the refusal in the previous test.
        assertFalse(SPUtils.getBoolean("rank_yesterday_award_status"));
        offeredReward(activity);
        // The second offer queried the server again, so there are two open requests.
        assertEquals(2, server.requests().stream().filter(OPEN::equals).count());
    }

    private RankingRedDialogBinding offeredReward(FragmentActivity activity) {
        ARouteHelper.build(REWARD_KEY).invoke(activity);
        // getDialog is null until the fragment creates its dialog, so both the fragment and its
        // dialog are waited for.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("rankDialog") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rankDialog"))
                .getDialog() != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rankDialog");
        assertTrue(dialog.getDialog().isShowing());
        return DataBindingUtil.getBinding(dialog.requireView());
    }

    private static String moneyText(RankingRedDialogBinding red) {
        // The amount is the first child of the dialog's root view, read as a TextView.
        return ((android.widget.TextView) ((ViewGroup) red.getRoot()).getChildAt(0)).getText().toString();
    }

    private static DialogFragment shownDialog(FragmentActivity activity, Class<?> type) {
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()));
        // Returns the first added fragment of the type, which is the shown one when only one such
        // dialog is added.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
    }

    private static RankingItemLayoutBinding row(RecyclerView recyclerView, int position) {
        // Measures and lays out the list at 720×1280 so RecyclerView binds holders for the visible
        // positions; findViewHolderForAdapterPosition gives null for a position that is not laid
        // out.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1280);
        return DataBindingUtil.getBinding(recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }
}
