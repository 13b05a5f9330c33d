/*
 * The view model for the painter screen: it forwards network calls to DouPainterModel and returns
 * the model's LiveData unchanged. It also splits the level list into reversed pages of 10 and maps
 * the current level to a page number. Click handling sends the screen's buttons to other screens
 * through ARouteHelper paths.
 */
package com.obvadex.dou.viewmodel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.dou.R;
import com.obvadex.dou.bean.DouGetCouponBean;
import com.obvadex.dou.bean.LevelBean;
import com.obvadex.dou.bean.UserAccountBean;
import com.obvadex.dou.model.DouPainterModel;

import java.util.ArrayList;
import java.util.List;

public class DouPainterViewModel extends BaseLiveDataViewModel<DouPainterModel> {

    protected LifecycleOwner lifecycleOwner;

    private final int PAGE_ITEM_NUM = 10;


    @Override
    public DouPainterModel createModel() {
        return new DouPainterModel();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 获取用户账户信息
     */
    public MutableLiveData<UserAccountBean> getUserAccount() {
        return mModel.getUserAccount();
    }

    /**
     * 获取关卡数据
     */
    public MutableLiveData<LevelBean> getLevelData() {
        return mModel.getLevelData();
    }


    /**
     * 获取关卡奖励金币
     */
    public MutableLiveData<Integer> getPassReward(int goldCronId) {
        return mModel.getPassReward(goldCronId);
    }

    /**
     * 开宝箱
     */
    public MutableLiveData<Integer> openTreasure(int goldCronId) {
        return mModel.openTreasure(goldCronId);
    }

    /**
     * 更新关卡数据
     */
    public MutableLiveData<Integer> updateLevel(int goldCronId) {
        return mModel.updateLevel(goldCronId);
    }


    /**
     * 按每页 PAGE_ITEM_NUM 个分页，页序倒置
     */
    public MutableLiveData<List<List<LevelBean.LevelData>>> getLevelList(List<LevelBean.LevelData> orgLevelList) {
        // Pages hold PAGE_ITEM_NUM items each and are listed last page first. For example, with 25
        // levels: pageSize = 3, and the pages are [20,25), [10,20), [0,10). An empty list gives no
        // pages.
        MutableLiveData<List<List<LevelBean.LevelData>>> data = new MutableLiveData<>();
        int pageSize;
        if (orgLevelList.size() % PAGE_ITEM_NUM == 0) {
            pageSize = orgLevelList.size() / PAGE_ITEM_NUM;
        } else {
            pageSize = orgLevelList.size() / PAGE_ITEM_NUM + 1;
        }

        List<List<LevelBean.LevelData>> allPages = new ArrayList<>();
        for (int pageIndex = 0; pageIndex < pageSize; pageIndex++) {
            int beginIndex = (pageSize - pageIndex - 1) * PAGE_ITEM_NUM;
            int endIndex = beginIndex + PAGE_ITEM_NUM;
            endIndex = endIndex > orgLevelList.size() ? orgLevelList.size() : endIndex;
            // subList returns views backed by orgLevelList, so the caller must not structurally
            // change that list while the pages are in use.
            List<LevelBean.LevelData> subList = orgLevelList.subList(beginIndex, endIndex);
            allPages.add(subList);
        }
        // The result is posted rather than returned directly, so it reaches observers
        // asynchronously on the main thread.
        data.postValue(allPages);
        return data;
    }

    /**
     * 根据当前关卡计算所在页的位置（每页 10 关，向上取整）
     */
    public int getCurrentLevelPosition(LevelBean levelBean) {

        // This is a ceiling division by 10 that gives a 1-based page number: level 10 maps to 1,
        // level 11 maps to 2, and level 0 maps to 0.
        int current = levelBean.currentLevel;
        return current % PAGE_ITEM_NUM == 0 ? current / PAGE_ITEM_NUM : current / PAGE_ITEM_NUM + 1;
    }

    /**
     * 激励视频，返回值固定为 false
     */
    public MutableLiveData<Boolean> loadVideo(FragmentActivity activity) {
        return new MutableLiveData<>(false);

    }

    /**
     * 查询是否有券
     */
    public void hasTicket() {
        // The returned LiveData is discarded, so the result reaches callers only through
        // DataSupply.getInstance().hasTicket().
        mModel.hasTicket();
    }

    /**
     * 领取奖励卡券
     */
    public MutableLiveData<DouGetCouponBean> getRewardCoupon() {
        return mModel.getRewardCoupon();
    }

    /**
     * 页面点击跳转
     */
    public View.OnClickListener viewClick = v -> {
        // Ids that match none of these branches are ignored.
        int id = v.getId();

        if (id == R.id.fl_gif_red_packet) {
            ARouteHelper.routeSkip("/red/redPacket");
        } else if (id == R.id.fl_gif_coupon_center || id == R.id.iv_get_coupon) {
            ARouteHelper.routeSkip("/coupon/couponActivity");
        } else if (id == R.id.fl_gif_withdraw || id == R.id.iv_withdraw) {
            ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
        } else if (id == R.id.st_set) {
            ARouteHelper.routeSkip("/set/Set");
        }
    };
}
