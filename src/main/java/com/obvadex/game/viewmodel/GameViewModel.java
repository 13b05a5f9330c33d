/*
 * Serves the game screen. It fires network requests through the repository and exposes results as
 * LiveData, and it splits the level list into pages. It also plays reward videos and routes clicks
 * to other screens. Request methods create a fresh MutableLiveData and return it at once; a
 * callback or the repository fills it later. Each network Disposable is handed to mModel so the
 * repository can release it.
 */
package com.obvadex.game.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.game.R;
import com.obvadex.game.bean.GameGetCouponBean;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.bean.PassRewardBean;
import com.obvadex.game.bean.UserAccountBean;
import com.obvadex.game.manager.RewardVideoManager;
import com.obvadex.game.repository.GameRepository;
import com.obvadex.game.repository.LevelCallback;
import com.obvadex.game.repository.UnityRedPacketCallback;
import com.obvadex.game.repository.UserAccountCallback;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * mModel is the GameRepository produced by createModel; the request methods either build requests
 * themselves or delegate to it.
 */
public class GameViewModel extends BaseLiveDataViewModel<GameRepository> {

    /**
     * Stored for callers; none of the methods here read it.
     */
    protected LifecycleOwner lifecycleOwner;

    /**
     * 每一页的item数
     */
    private final int PAGE_ITEM_NUM = 10;

    /**
     * Caller must set this before anything that relies on lifecycleOwner; it is not set anywhere
     * in this class.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public GameRepository createModel() {
        return new GameRepository();
    }


    /**
     * 获取用户信息
     */
    public MutableLiveData<UserAccountBean> getUserAccount() {
        // Returned empty; UserAccountCallback posts into it when the response arrives, so
        // observers see nothing until then.
        MutableLiveData<UserAccountBean> liveData = new MutableLiveData<>();
        mModel.addDisposable(NetworkClient.get("https://award.game-api.example/wall/v2/getUserAttach")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new UserAccountCallback(mModel, liveData)));
        return liveData;
    }

    /**
     * 获取关卡列表
     *
     * @return MutableLiveData
     */
    public MutableLiveData<LevelBean> getLevelData() {
        MutableLiveData<LevelBean> liveData = new MutableLiveData<>();
        // Same pattern as getUserAccount: caching is disabled and LevelCallback fills the returned
        // LiveData.
        mModel.addDisposable(NetworkClient.get("https://stage.game-api.example/spin/get_stage")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new LevelCallback(mModel, liveData)));
        return liveData;
    }

    /**
     * 获取关卡奖励(金币)
     *
     * @return MutableLiveData
     */
    public MutableLiveData<PassRewardBean> getPassReward(int costStage) {
        // Delegates to the repository, which owns the request and its LiveData.
        return mModel.doubleGoldCoins(costStage);
    }


    public MutableLiveData<Integer> openTreasure(int costStage) {
        return mModel.openBox(costStage);
    }

    public MutableLiveData<Integer> updateLevel(int nextStage) {
        return mModel.updateUserStage(nextStage);
    }


    /**
     * 将关卡列表进行分页
     *
     * @param levelDataList 总的关卡列表
     */
    public MutableLiveData<List<List<LevelBean.LevelData>>> getLevelList(List<LevelBean.LevelData> levelDataList) {
        // Pages come out last-first. With 23 levels, pageNum is 3: i=0 gives indexes 20..23 (end
        // clamped from 30), i=1 gives 10..20, and i=2 gives 0..10.
        MutableLiveData<List<List<LevelBean.LevelData>>> liveData = new MutableLiveData<>();

        // Rounds up: a partial last page counts as a page, and an empty list yields 0 pages and an
        // empty outer list.
        int pageNum = 0;
        if (levelDataList.size() % PAGE_ITEM_NUM == 0) {
            pageNum = levelDataList.size() / PAGE_ITEM_NUM;
        } else {
            pageNum = levelDataList.size() / PAGE_ITEM_NUM + 1;
        }

        List<List<LevelBean.LevelData>> tmpLists = new ArrayList<>();
        /**
         * 将总数组拆分成小数组
         * 先算算可以分成多少组
         * 倒着往下遍历数组
         * 拆分数据
         */

        //从最后一页开始加起number个item
        for (int i = 0; i < pageNum; i++) {

            // Computing start from the end reverses page order, so page 0 of the result holds the
            // highest-indexed levels.
            int start = (pageNum - i - 1) * PAGE_ITEM_NUM;
            int end = start + PAGE_ITEM_NUM;
            if (end > levelDataList.size()) {
                end = levelDataList.size();
            }
            // subList returns views backed by levelDataList, so later structural changes to that
            // list invalidate these pages.
            List<LevelBean.LevelData> subList = levelDataList.subList(start, end);
            tmpLists.add(subList);
        }
        // postValue delivers on the main thread, so the value may not be visible immediately after
        // this method returns.
        liveData.postValue(tmpLists);
        return liveData;
    }


    /**
     * 获取当前关卡的位置
     * 关卡最多有多少页
     * 通过计算算出来
     *
     * @param levelBean 当前我的关卡等级
     * @return 当前关卡在第几页
     */
    public int getCurrentLevelPosition(LevelBean levelBean) {
        // Rounds currentLevel up to a 1-based page number: 20 gives 2, 21 gives 3, and 0 gives 0.
        int position = 0;
        if (levelBean.currentLevel % PAGE_ITEM_NUM == 0) {
            position = levelBean.currentLevel / PAGE_ITEM_NUM;
        } else {
            position = levelBean.currentLevel / PAGE_ITEM_NUM + 1;
        }
        return position;
    }

    /**
     * 看视频
     */
    public MutableLiveData<Boolean> loadVideo(FragmentActivity activity) {
        // Starts at false and turns true only when the ad closes; onError and onAdShow leave it
        // false.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>(false);
        RewardVideoManager.showRewardVideo(activity, new AdVideoListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                liveData.postValue(true);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
        return liveData;
    }


    /**
     * 判断是否有体现券券
     *
     */
    public void hasTicket(int type) {
        // Returns nothing; any result is handled inside the repository.
        mModel.queryHasTicket(type);
    }

    /**
     * 领取提现券
     */
    public MutableLiveData<GameGetCouponBean> getRewardCoupon(int type) {
        return mModel.drawTicket(type);
    }

    /**
     * 获取联运红包金币数量
     */
    public void getUnityRedPacketValue() {
        // Returns nothing; the result is handled inside UnityRedPacketCallback.
        mModel.addDisposable(NetworkClient.get("https://award.game-api.example/wall/v1/getGold")
                .build()
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new UnityRedPacketCallback(mModel)));
    }

    /**
     * Shared click handler that routes by view ID; the ForResult routes use request code 101.
     */
    public View.OnClickListener viewClick = view -> {
        Activity activity = null;
        try {
            // If the view's context is not an Activity, the cast throws, the exception is printed
            // and activity stays null.
            activity = (Activity) view.getContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity == null) {
            return;
        }
        int id = view.getId();
        // IDs that match no branch fall through and do nothing.
        if (id == R.id.fl_gif_red_packet) {
            //红包入口
            ARouteHelper.routeSkipForResult(activity, "/red/redPacket", null, 101);
        } else if (id == R.id.fl_gif_coupon_center
                || id == R.id.iv_get_coupon) {
            //优惠券
            ARouteHelper.routeSkipForResult(activity, "/coupon/couponActivity", null, 101);
        } else if (id == R.id.fl_gif_withdraw
                || id == R.id.iv_withdraw) {
            //提现
            ARouteHelper.routeSkipForResult(activity, "/cash/gradeWithdrawActivity", null, 101);
        } else if (id == R.id.st_set) {
            //设置
            ARouteHelper.routeSkip("/set/Set");
        } else if (id == R.id.iv_h5_game) {
            //h5游戏
            ARouteHelper.routeSkipForResult(activity, "/h5game/h5GameActivity", null, 101);
        } else if (id == R.id.iv_rank) {
            //排行榜
            ARouteHelper.routeSkip("/Rank/rankListActivity");
        }
    };
}
