/*
 * Decides whether to show the yesterday-ranking reward dialog, and is exposed as a routed
 * provider. It skips the request when a stored award time falls on today and the stored status
 * flag is true. Otherwise it fetches the ranking data and, on success, either shows
 * RankingRedDialog for a bean with a non-empty issue or writes the status and time through
 * RankAwardPrefs.
 */
package com.obvadex.ranking.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.CustomRequest;
import com.obvadex.ranking.bean.RankBean;
import com.obvadex.ranking.callback.RankCallback;
import com.obvadex.ranking.prefs.RankAwardPrefs;
import com.obvadex.ranking.widgets.RankingRedDialog;
import com.obvadex.utilslibrary.utils.DateUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

@Route(path = "/rankProvider/rank")
public class RankProvider implements IProvider {

    @DNMethodRoute("com.obvadex.ranking.provider.RankProvider.showRankYesterdayRewardDialog")
    public void showRankYesterdayRewardDialog(FragmentActivity activity) {
        long awardTime = SPUtils.getLong("rank_yesterday_award_time");
        // Zero is treated as no stored time. The status flag only counts when the stored time is
        // on the same day as now, so a flag set on an earlier day does not block the request.
        if (awardTime != 0 && DateUtils.isSameDay(awardTime, System.currentTimeMillis())){
            boolean status = SPUtils.getBoolean("rank_yesterday_award_status");
            if (status){
                return;
            }
        }

        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                RankBean rankBean = (RankBean) data;
                // When the bean is null or its issue is empty, the prefs are written instead of
                // opening the dialog.
                if (rankBean != null && !TextUtils.isEmpty(rankBean.getIssue())) {
                    RankingRedDialog.show(activity, rankBean);
                } else {
                    RankAwardPrefs.saveAwardStatus();
                    RankAwardPrefs.saveAwardTime();
                }
            }

            @Override
            public final void onError(ApiException e) {

            }
        };

        CustomRequest request = NetworkClient.request("https://api.rank.example/wall/v2/aliveness/open").cacheMode(CacheMode.NO_CACHE).build();

        request.execute(new RankCallback(callback));
    }


    @Override
    public void init(Context context) {

    }
}
