/*
 * Shows a prize prompt for one RankBean, highlights the bean's issue inside its hint text, and
 * claims the award when the button is tapped. A tap makes a new RankingModel and observes its
 * payAward LiveData with this dialog as lifecycle owner. On a true result the award time and
 * status are stored in RankAwardPrefs and a toast is shown. The dialog is dismissed whether the
 * claim succeeds or not. rankBean must be given through show before initView runs; otherwise no
 * click handler is attached.
 */
package com.obvadex.ranking.widgets;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.ranking.R;
import com.obvadex.ranking.bean.RankBean;
import com.obvadex.ranking.databinding.RankingRedDialogBinding;
import com.obvadex.ranking.model.RankingModel;
import com.obvadex.ranking.prefs.RankAwardPrefs;
import com.obvadex.base.utils.ToastUtil;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 红包领奖提示.
 */
public class RankingRedDialog extends AbstractFragmentDialog<RankingRedDialogBinding> {

    // 监听
    private AbstractFragmentDialog.SureListener sureListener;
    /**
     * Ranking entry whose issue and money are sent with the claim and whose hint text is
     * displayed.
     */
    private RankBean rankBean;


    public static void show(FragmentActivity activity, RankBean rankBean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RankingRedDialog fragment = new RankingRedDialog();
        // Dialogs built here carry no listener, so onResult skips the onSure call for them.
        fragment.sureListener = null;
        fragment.rankBean = rankBean;
        // commitAllowingStateLoss still adds the dialog when the activity has already saved its
        // state, instead of throwing.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "rankDialog")
                .commitAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.ranking_red_dialog;
    }

    @Override
    public void initView() {
        if (dataBinding == null || rankBean == null) {
            return;
        }
        dataBinding.setRankBean(rankBean);
        // throttleFirst passes only the first tap in each 500 ms window, so a double tap sends one
        // claim request, not two.
        RxView.clicks(dataBinding.knowImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onKnowClicked);
        // The hint must be set before highlighting, because the highlight reads the text back from
        // the view.
        dataBinding.contentTv.setText(rankBean.getHintStr());

        highLightMatchTxtColor(dataBinding.contentTv, String.valueOf(rankBean.getIssue()), Color.parseColor("#FFFFFF"));
    }


    private void onResult(Boolean success) {
        if (success) {
            if (sureListener != null) {
                sureListener.onSure();
            }
            // Time and status are stored only on success, so a failed claim leaves the saved state
            // unchanged.
            RankAwardPrefs.SingletonHolder.getInstance().saveAwardTime();
            RankAwardPrefs.SingletonHolder.getInstance().saveAwardStatus();
            ToastUtil.show(getActivity(), "恭喜领取成功");
        }
        disMissDialog();
    }

    /**
     * 领取
     *
     * @param unit unit
     * @throws Throwable Throwable
     */
    private void onKnowClicked(Unit unit) throws Throwable {
        if (rankBean != null) {
            RankingModel rankingModel = new RankingModel();
            MediatorLiveData<Boolean> awardLiveData = rankingModel.payAward(rankBean.getIssue(), rankBean.getMoney());
            // Observing with the dialog as owner stops delivery once the dialog's lifecycle ends.
            awardLiveData.observe(this, this::onResult);
        }
    }


    @Override
    public boolean isUseDataBinding() {
        return true;
    }


    /**
     * 匹配文字内容高亮
     *
     * @param textView TextView
     * @param matchTxt 所需检索关键字
     * @param color    字体颜色
     */
    private void highLightMatchTxtColor(TextView textView, String matchTxt, int color) {
        if (textView == null || TextUtils.isEmpty(matchTxt)) {
            return;
        }
        String txt = textView.getText().toString();
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        // Only the first match is coloured; for the text "Issue 12 prize" and the key "12",
        // indexStart is 6 and the span covers 6 to 8.
        int indexStart = txt.indexOf(matchTxt);
        if (indexStart != -1) {
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(color), indexStart, indexStart + matchTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
