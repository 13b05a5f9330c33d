/*
 * Tests the grade withdraw screen against the stub server's user account. Each test sets the
 * user's tickets and money, opens the screen and waits on the clock-moving looper for the tier
 * rows. It then taps rows and dialog buttons and checks both the texts shown and the server's
 * account afterwards. The record screen is built from the intent the flow starts, and the
 * lucky-draw path checks that a refusal leaves the money unchanged.
 */
package com.obvadex.mine;

import static com.obvadex.integral.Screens.shown;
import static com.obvadex.integral.Screens.shows;
import static com.obvadex.integral.Screens.text;
import static com.obvadex.integral.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.integral.Screens;
import com.obvadex.integral.widget.IntegralMarqueeDrawDialog;
import com.obvadex.integral.widget.WithdrawSuccessNotifyDialog;
import com.obvadex.mine.ui.GradeWithdrawActivity;
import com.obvadex.mine.ui.RuleActivity;
import com.obvadex.mine.ui.WithdrawRecordActivity;
import com.obvadex.mine.view.WithdrawNotifyDialog;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GradeWithdrawActivityTest extends AppTestCase {

    /**
     * Sets the account before building the activity, so the screen's requests during setup read
     * these values. It waits for at least two rows because the tests read tiers 0 and 1.
     */
    private GradeWithdrawActivity open(int tickets, String money) {
        server.user.tickets = tickets;
        server.user.money = money;
        GradeWithdrawActivity activity = Robolectric.buildActivity(GradeWithdrawActivity.class).setup().get();
        RecyclerView tiers = activity.findViewById(R.id.recycle_view);
        waitFor(() -> tiers.getChildCount() >= 2);
        return activity;
    }

    private static View tier(GradeWithdrawActivity activity, int index) {
        // Reads the laid-out child at this index, not a row looked up by adapter position.
        return ((RecyclerView) activity.findViewById(R.id.recycle_view)).getChildAt(index);
    }

    @Test
    public void tiersShowAndAnUnlockedTierIsWithdrawn() {
        GradeWithdrawActivity activity = open(1, "1.00");
        View screen = activity.getWindow().getDecorView();
        // With 1 ticket and 1.00 in the account, the header shows the balance and the ticket count
        // 1. The first tier pays 0.3 and needs the 1 ticket held, so it reads 1/1 and offers
        // withdrawal, while the second stays locked.
        assertTrue(shows(screen, "约1.00元"));
        assertEquals("1", text(screen, R.id.tv_coupon_num));
        View first = tier(activity, 0);
        assertEquals("0.3元", text(first, R.id.tv_money));
        assertEquals("1/1", text(first, R.id.tv_coupon_num));
        assertEquals("提现", text(first, R.id.tv_get));
        assertEquals("1/?", text(tier(activity, 1), R.id.tv_coupon_num));
        assertEquals("未解锁", text(tier(activity, 1), R.id.tv_get));

        first.performClick();
        WithdrawSuccessNotifyDialog done = waitFor(() -> shown(activity, WithdrawSuccessNotifyDialog.class));
        assertEquals("恭喜获得0.3元", text(done.getView(), R.id.tv_desc));
        // The server deducted the tier: 1.00 − 0.3 = 0.70, kept as a two-decimal string.
        assertEquals("0.70", server.user.money);
        // The row's label changes after the dialog appears, so it is waited for rather than
        // asserted at once.
        waitFor(() -> "已提现".equals(text(tier(activity, 0), R.id.tv_get)));

        // The success dialog's right button closes the whole screen, not just the dialog.
        done.getView().findViewById(R.id.tv_btn_right).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordListsTheWithdrawalJustMade() {
        GradeWithdrawActivity activity = open(1, "1.00");
        tier(activity, 0).performClick();
        waitFor(() -> shown(activity, WithdrawSuccessNotifyDialog.class));

        // The record link only starts an intent, so the record activity is built from that intent
        // and receives whatever it carries.
        activity.findViewById(R.id.tv_withdraw_record).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawRecordActivity.class.getName(), started.getComponent().getClassName());
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.recycle_view);
        // Exactly one row is expected: the 0.3 withdrawal just made.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("提现0.3元", text(list.getChildAt(0), android.R.id.text1));
    }

    @Test
    public void ruleShowsTheRulesWithTheAppName() {
        RuleActivity rules = Robolectric.buildActivity(RuleActivity.class).setup().get();
        String text = text(rules.getWindow().getDecorView(), R.id.tv_rule);
        assertTrue(text.contains("Walk有权取消提现资格"));
        // The rule text has its placeholder replaced by the app's name.
        assertFalse(text.contains("ApkName"));
        assertTrue(shows(rules.getWindow().getDecorView(), "提现规则"));
    }

    @Test
    public void aWithdrawalRefusedForCouponsOffersTheLuckyDraw() throws Exception {
        SPUtils.put("token", "t");
        // The draw dialog's last show time is a static field, so a showing in an earlier test
        // could block it for 5 s. Resetting it lets this test see the dialog.
        Screens.allowShowing(IntegralMarqueeDrawDialog.class);
        GradeWithdrawActivity activity = open(1, "1.00");
        // The screen was built with 1 ticket, so the first tier is tappable, but the server now
        // holds none and refuses the withdrawal.
        server.user.tickets = 0;
        tier(activity, 0).performClick();

        WithdrawNotifyDialog refused = waitFor(() -> shown(activity, WithdrawNotifyDialog.class));
        assertEquals("提现券不足", text(refused.getView(), R.id.tv_desc));
        // A refused withdrawal leaves the money untouched.
        assertEquals("1.00", server.user.money);
        refused.getView().findViewById(R.id.tv_btn).performClick();
        waitFor(() -> shown(activity, IntegralMarqueeDrawDialog.class));
    }
}
