/*
 * Runs a level-map screen, a recycler list of level chunks, alongside an embedded Unity player
 * that plays the chosen level. Level data from the view model passes through loadData and
 * swapLevelData into the shared list, currentLevel and currentLevelData fields. Tapping the
 * current level fades clouds in, attaches the player and sends gotoLevel with currentLevel. Once
 * unityLoaded turns true, the clouds fade back out. Public methods such as revive, obtainProp and
 * levelWon answer the engine: they do their view and LiveData work inside runOnUiThread and reply
 * with UnitySendMessage to the SDKManager object. Lifecycle, input and memory events are forwarded
 * to the player.
 */
package com.obvadex.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.game.adapter.GameLevelAdapter;
import com.obvadex.game.bean.CouponEnum;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.bean.PassRewardBean;
import com.obvadex.game.databinding.GameActivityBinding;
import com.obvadex.game.manager.AdVideoWrapperListener;
import com.obvadex.game.manager.RewardVideoManager;
import com.obvadex.game.manager.UnityRedPacketManager;
import com.obvadex.dou.util.AnimationListener;
import com.obvadex.game.viewmodel.GameViewModel;
import com.obvadex.dou.widget.LuckTreasureDialog;
import com.obvadex.game.widget.OpenTreasureObtainDialog;
import com.obvadex.game.widget.PassSuccessDialog;
import com.obvadex.game.widget.UnityOpenRedPacketDialog;
import com.obvadex.integral.IntegralGiftHelper;
import com.obvadex.integral.store.IntegralStore;
import com.gyf.immersionbar.ImmersionBar;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class GameActivity extends MvvmBaseLiveDataActivity<GameActivityBinding, GameViewModel>
        implements IUnityPlayerLifecycleEvents {

    /**
     * Backing store for mAdapter, which is built with this reference, so swapLevelData clears and
     * refills it in place instead of assigning a new list.
     */
    List<List<LevelBean.LevelData>> list = new ArrayList<>();
    private ImageView ivCloud1;
    private ImageView ivCloud2;
    private ImageView ivCloud3;
    private GameLevelAdapter mAdapter;
    private UnityPlayer mUnityPlayer;
    private LevelBean.LevelData currentLevelData;
    /**
     * Target object for every UnitySendMessage call here; GOTO_LEVEL and REVIVE are method names
     * sent to it.
     */
    private final String GAME_OBJECT_NAME = "SDKManager";
    private final String GOTO_LEVEL = "gotoLevel";
    private final String REVIVE = "revive";
    /**
     * True between showUnity3D and exitUnity3D. The back key uses it to choose between leaving the
     * level and finishing the screen, and the preload timer uses it to decide whether to detach
     * the player.
     */
    private boolean gameRunning = false;
    /**
     * Set true by unityLoadead through postValue, so that method may run off the main thread;
     * nothing here sets it back to false, so later level starts see true as soon as their observer
     * attaches.
     */
    private volatile MutableLiveData<Boolean> unityLoaded = new MutableLiveData<>(false);
    /**
     * Balance text sent to the engine by setAccount; stays "0" until the account LiveData first
     * delivers a non-null bean.
     */
    private String money = "0";
    /**
     * One-based level number sent with gotoLevel; after a win, updateLevel receives currentLevel +
     * 1.
     */
    private int currentLevel = 1;

    //1.5秒点击间隔
    private static final long CASUAL_CLICK_TIME_INTERVAL = 1500;
    /**
     * Time of the last accepted level tap; rejected taps do not move it, so the 1500 ms window is
     * measured from the accepted tap only.
     */
    long upClickTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        ScreenAutoAdapter.match(this, 375);
        ImmersionBar.with(this)
                .init();
        return R.layout.game_activity;
    }

    @Override
    public DataBindingVars geDataBindingVars() {
        // Binds the view model and click proxy under their BR ids.
        return new DataBindingVars()
                .addBindingParam(BR.vm, mViewModel)
                .addBindingParam(BR.clickProxy, new ClickProxy());
    }

    @Override
    public void initView() {
        ivCloud1 = mDataBinding.ivCloud1;
        ivCloud2 = mDataBinding.ivCloud2;
        ivCloud3 = mDataBinding.ivCloud3;
        //信息流模板预加载
        RequestInfo mRequestInfo = new RequestInfo("YOUR_AD_ID");
        // Preloads a feed template ad; the null listener means its outcome is not observed here.
        AdLoadManager.getInstance().loadNewsFeedTemplate(this, mRequestInfo, null);
        // Created once with this activity as its lifecycle listener; every lifecycle override
        // below forwards to it, and onDestroy destroys it.
        mUnityPlayer = new UnityPlayer(this, this);
        mUnityPlayer.requestFocus();
        mAdapter = new GameLevelAdapter(list);
        mDataBinding.recycleView.setAdapter(mAdapter);
        setHeadUrl();
        mDataBinding.recycleView.postDelayed(this::loadGif, 500);
        mViewModel.setLifecycleOwner(this);
        // Equal ids start the game. A data id below clickedLevelId opens the withdraw screen when
        // isCashOut is 1, otherwise the treasure dialog when isBox is 1. A larger data id does
        // nothing. Example: data id 4, clicked 6, isCashOut 0, isBox 1 shows the treasure dialog.
        mAdapter.levelClickListener = (view, data, clickedLevelId) -> {
            if (System.currentTimeMillis() - upClickTime < CASUAL_CLICK_TIME_INTERVAL) {
                return;
            }
            // The stamp is taken before the null check, so a tap with null data still blocks taps
            // for the next 1500 ms.
            upClickTime = System.currentTimeMillis();
            if (data == null) return;
            if (data.levelId == clickedLevelId) {
                loadUnity3D();
            } else if (data.levelId < clickedLevelId) {
                if (data.isCashOut == 1) {
                    ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
                } else if (data.isBox == 1) {
                    showLuckTreasure(data);
                }
            }
        };
        loadData();
        // Starts the engine preload at once, independent of whether level data has arrived yet.
        proLoadUnity3D();
        mViewModel.getUnityRedPacketValue();
        // When the load view reports its progress done, runs the newcomer check and asks the
        // router for the ranking reward dialog.
        mDataBinding.loadView.setProgressListener(() -> {
            newcomerWelfare();
            Log.i("GameActivity", "progressLoaded");
            ARouteHelper.build("com.obvadex.ranking.provider.RankProvider.showRankYesterdayRewardDialog").invoke(this);
        });


    }

    private void loadData() {
        mViewModel.hasTicket(CouponEnum.PASS_LEVEL.VALUE);
        // loadData runs from initView, onResume and after level and treasure updates, and it
        // registers a new observer on each call.
        mViewModel.getLevelData().observe(this, bean -> {
            // A null bean or list leaves the current map and currentLevel unchanged.
            if (bean == null || bean.levelDataList == null) return;
            swapLevelData(bean);
        });
        refreshAccount();
    }

    private void refreshAccount() {
        // A null bean still goes to the binding, while money keeps its last value.
        mViewModel.getUserAccount().observe(this, bean -> {
            if (bean != null) {
                money = bean.money;
                setAccount();
            }
            mDataBinding.setUserAccount(bean);
        });
    }

    private void swapLevelData(LevelBean bean) {
        mDataBinding.stPlay.setText(String.valueOf(bean.currentLevel));
        currentLevel = bean.currentLevel;
        // Updated only when the list holds currentLevel, else the previous value stays.
        // Example: currentLevel 3 with 5 entries reads index 2.
        if (bean.levelDataList.size() >= bean.currentLevel) {
            currentLevelData = bean.levelDataList.get(bean.currentLevel - 1);
        }
        // Chunks come back from the view model asynchronously; each delivery replaces the shared
        // list, scrolls to the end, then later scrolls to the current level's chunk.
        mViewModel.getLevelList(bean.levelDataList).observe(this, list -> {
            this.list.clear();
            this.list.addAll(list);
            mDataBinding.recycleView.scrollToPosition(this.list.size());
            mAdapter.currentLevel = currentLevel;
            mAdapter.notifyDataSetChanged();
            int count = mViewModel.getCurrentLevelPosition(bean);
            scrollToPosition(count);
        });
    }

    /**
     * Counts from the end because the layout stacks from the end, and the 300 ms delay lets the
     * caller's notifyDataSetChanged settle first. Example: 10 chunks and position 3 scroll to
     * index 7.
     */
    private void scrollToPosition(int position) {
        mDataBinding.recycleView.postDelayed(() -> {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) mDataBinding.recycleView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.setStackFromEnd(true);
            }
            layoutManager.scrollToPosition(list.size() - position);
        }, 300);
    }

    /**
     * Guards against starting a second hide animation while one runs; the end listener clears it.
     */
    private volatile boolean cloudHasHide = false;

    /**
     * Over 1500 ms, all three clouds fade out; cloud 1 slides left by its width while clouds 2 and
     * 3 slide right, and all are set GONE at the end.
     */
    private void hideCloud() {
        if (!cloudHasHide) {
            cloudHasHide = true;
            View ivCloud1 = this.ivCloud1;
            View ivCloud2 = this.ivCloud2;
            View ivCloud3 = this.ivCloud3;
            AnimationListener listener = new AnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mDataBinding.ivCloud1.setVisibility(View.GONE);
                    mDataBinding.ivCloud2.setVisibility(View.GONE);
                    mDataBinding.ivCloud3.setVisibility(View.GONE);
                    cloudHasHide = false;
                }
            };
            // Made visible first so the fade starts from a shown state even after an earlier hide
            // left them GONE.
            ivCloud1.setVisibility(View.VISIBLE);
            ivCloud2.setVisibility(View.VISIBLE);
            ivCloud3.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1500);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(ivCloud1, "alpha", 1.0f, 0),
                    ObjectAnimator.ofFloat(ivCloud1, "translationX", 0, -ivCloud1.getWidth()),
                    ObjectAnimator.ofFloat(ivCloud2, "alpha", 1.0f, 0),
                    ObjectAnimator.ofFloat(ivCloud2, "translationX", 0, ivCloud2.getWidth()),
                    ObjectAnimator.ofFloat(ivCloud3, "alpha", 1.0f, 0),
                    ObjectAnimator.ofFloat(ivCloud3, "translationX", 0, ivCloud3.getWidth())
            );
            animatorSet.addListener(listener);
            animatorSet.start();

        }
    }

    /**
     * Covers the map with clouds, then attaches the player and sends the level. The clouds are
     * hidden again only when unityLoaded reports true.
     */
    public final void loadUnity3D() {
        com.obvadex.dou.util.DouPainterAnimUtils.cloudFadeIn(ivCloud1, ivCloud2, ivCloud3, new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showUnity3D();
                // Removing earlier observers keeps one observer however many times a level is
                // started.
                unityLoaded.removeObservers(GameActivity.this);
                unityLoaded.observe(GameActivity.this, this::onUnityLoaded);
            }

            private void onUnityLoaded(Boolean loaded) {
                if (loaded)
                    hideCloud();
            }
        });
    }

    /**
     * Attaches the player early so the engine starts loading behind the level list, then detaches
     * it after 4000 ms unless a level is running by then.
     */
    private void proLoadUnity3D() {
        mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
        mUnityPlayer.resume();
        mDataBinding.flUnity3d.addView(mUnityPlayer);
        mDataBinding.flUnity3d.postDelayed(() -> {
            // A level started meanwhile keeps the player, and a destroyed screen has none left.
            if (!gameRunning && !isDestroyed()) {
                exitUnity3D();
            }
        }, 4000);
    }

    /**
     * removeAllViews comes first because the preload may still have the player attached, and
     * adding a view that already has a parent throws IllegalStateException.
     */
    public void showUnity3D() {
        mDataBinding.flUnity3d.removeAllViews();
        mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
        mUnityPlayer.resume();
        mDataBinding.flUnity3d.addView(mUnityPlayer);
        Log.i("GameActivity", "currentLevel: " + currentLevel);
        // The level goes as a decimal string; gameRunning is set only after the message is sent.
        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, GOTO_LEVEL, String.valueOf(currentLevel));
        gameRunning = true;
    }

    /**
     * Pauses the player before detaching it and hiding the container; level fields are left
     * untouched.
     */
    public void exitUnity3D() {
        mUnityPlayer.pause();
        mDataBinding.flUnity3d.removeAllViews();
        mDataBinding.flUnity3d.setVisibility(View.GONE);
        gameRunning = false;
    }

    /**
     * Besides flagging readiness, pushes the cached balance and head image again now that the
     * engine reports it is loaded.
     */
    public void unityLoadead() {
        unityLoaded.postValue(true);
        runOnUiThread(() -> {
            setAccount();
            UserInfoBean userInfoBean = LoginHelp.getInstance().getUserInfoBean();
            if (userInfoBean != null)
                UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "setHeaderIcon",
                        userInfoBean.getHeadImg());
        });
    }

    /**
     * 直接重开
     */
    public void restar() {
        Log.i("GameActivity", "restar");
        // Each call observes the LiveData from loadVideo, and restar is sent to the engine only
        // when that emits true.
        runOnUiThread(() ->
                mViewModel.loadVideo(this).observe(this, b -> {
                    Log.i("GameActivity", "调用冲洗开始： restar " + b);
                    if (b)
                        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "restar", "");
                }));

    }

    /**
     * 激励视频复活
     */
    public void revive() {
        Log.i("GameActivity", "revive");
        // Same flow as restar, but sends revive when the video result is true.
        runOnUiThread(() ->
                mViewModel.loadVideo(this).observe(this, b -> {
                    Log.i("GameActivity", "调用复活：revive " + b);
                    if (b) UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, REVIVE, "");
                }));
    }

    /**
     * Unity道具奖励配置
     */
    public void obtainProp(int propId) {
        Log.i("GameActivity", "obtainProp:  " + propId);
        // The prop id goes back to the engine only in onAdClose; no other ad callback is handled
        // here.
        runOnUiThread(() -> RewardVideoManager.showRewardVideo(GameActivity.this,
                new AdVideoWrapperListener() {
                    @Override
                    public void onAdClose() {
                        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "sendProp", String.valueOf(propId));
                    }
                }));
    }

    public void goWithDraw() {
        runOnUiThread(() ->
                ARouteHelper.routeSkipForResult(this, "/cash/gradeWithdrawActivity", null, 101));
    }

    public void openRedPacket() {
        Log.i("GameActivity", "openRedPacket  " + Thread.currentThread().getName());
        runOnUiThread(() ->
                UnityOpenRedPacketDialog.show(this, this::refreshAccount));
    }

    public void setAccount() {
        // Sends the cached money string from whatever thread calls it.
        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "accountBalance", money);
    }

    public void setHeadUrl() {
        UserInfoBean userInfoBean = LoginHelp.getInstance().getUserInfoBean();
        if (userInfoBean != null)
            UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "setHeaderIcon",
                    userInfoBean.getHeadImg());
    }

    public void onUnityQuit() {
        runOnUiThread(this::exitUnity3D);
    }

    public void levelWon(int rewardWay) {
        Log.i("GameActivity", "levelWon " + rewardWay);
        // A local copy, so the dialog callbacks below keep the level that was won even after
        // loadData replaces the field. When it is null, nothing happens and the player stays
        // attached.
        LevelBean.LevelData currentLevelData = this.currentLevelData;
        if (currentLevelData == null) return;
        mViewModel.getPassReward(currentLevelData.levelId);
        runOnUiThread(() -> {
            exitUnity3D();
            // Example: winning level 3 posts 4, and the response triggers loadData to rebuild the
            // map and currentLevel.
            mViewModel.updateLevel(currentLevel + 1).observe(GameActivity.this,
                    integer -> {
                        loadData();
                    });
            // Stored so the double-bonus branch can dismiss it; the second callback, without the
            // bonus, goes straight to nextLevel.
            passSuccessDialog = PassSuccessDialog.show(GameActivity.this,
                    currentLevelData.passReward,
                    UnityRedPacketManager.InstanceHolder.getInstance().hasPassLevelCoupon, currentLevelData.levelId,
                    rewardWay, hasDoubleBonus -> {
                        // Double bonus fetches the reward again for the amount dialog (none if
                        // the request fails) and moves on after 1000 ms; without it, the close
                        // callback moves on directly.
                        if (hasDoubleBonus) {
                            mViewModel.getPassReward(currentLevelData.levelId)
                                    .observe(GameActivity.this, bean -> {
                                        if (bean != null) showDoubleRewardDialog(bean);
                                       mDataBinding.loadView.postDelayed(() -> nextLevel(currentLevelData), 1000);
                                    });
                            // Invokes the coupon provider with the pass-level coupon value, then
                            // dismisses the pass dialog.
                            ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.getCoupon")
                                    .invoke(CouponEnum.PASS_LEVEL.VALUE);
                            if (passSuccessDialog != null) passSuccessDialog.disMissDialog();
                        }
                    }, () -> nextLevel(currentLevelData));
        });

    }

    /**
     * Checks in order: box, cash-out, pending integral gift, then plain continuation. Only the
     * last branch restarts the game directly. Example: isBox 1 and isCashOut 1 shows only the
     * treasure dialog.
     */
    private void nextLevel(LevelBean.LevelData levelData) {
        if (levelData.isBox == 1) {
            showLuckTreasure(levelData);
        } else if (levelData.isCashOut == 1) {
            ARouteHelper.build("com.obvadex.integral.widget.IntegralMarqueeDrawDialog")
                    .invoke(this, (AbstractFragmentDialog.CancelListener) () -> {
                        refreshAccount();
                        showIntegralDialog(false);
                    });
        } else if (IntegralStore.Holder.getInstance().pending) {
            showIntegralDialog(false);
        }else {
            nextLevel();
        }
    }

    private void showDoubleRewardDialog(PassRewardBean bean) {
        // Shows the gold reward dialog with the amount from the second pass-reward response.
        ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.showGoldRewardDialog")
                .invoke(this, bean.amount);
    }

    PassSuccessDialog passSuccessDialog;

    /**
     * Sends whatever currentLevel holds at that moment, which the reload after updateLevel sets.
     */
    private void nextLevel() {
        showUnity3D();
    }

    private void loadGif() {
        // A failure stops at the point reached: GIFs set before it stay in place and later ones
        // are skipped.
        try {
            GifDrawable drawDrawable =
                    new GifDrawable(getResources(), R.mipmap.game_gif_draw_red_packet);
            mDataBinding.ivGifDrawRedPacket.setImageDrawable(drawDrawable);
            com.obvadex.dou.util.DouPainterAnimUtils.rotateView(mDataBinding.ivLightDrawRedPacket, 3000, null);

            GifDrawable withdrawDrawable =
                    new GifDrawable(getResources(), R.mipmap.game_gif_withdraw);
            mDataBinding.ivGifWithdraw.setImageDrawable(withdrawDrawable);
            com.obvadex.dou.util.DouPainterAnimUtils.rotateView(mDataBinding.ivLightWithdraw, 3000, null);


            GifDrawable couponCenter =
                    new GifDrawable(getResources(), R.mipmap.game_gif_coupon_center);
            mDataBinding.ivGifGetCouponCenter.setImageDrawable(couponCenter);
            com.obvadex.dou.util.DouPainterAnimUtils.rotateView(mDataBinding.ivLightGetCouponCenter, 3000, null);
        } catch (Exception e) {
        }

    }


    /**
     * Exposed to the layout as BR.clickProxy so bindings can reach this activity.
     */
    public final class ClickProxy {
        public GameActivity getActivity() {
            return GameActivity.this;
        }
    }

    private void showLuckTreasure(LevelBean.LevelData data) {
        // The treasure opens only through the dialog's callback.
        LuckTreasureDialog.showDialog(this, () -> openLuckTreasure(data));
    }

    private void openLuckTreasure(LevelBean.LevelData data) {
        // Cleared locally before the request so the map stops showing the box at once; loadData
        // then reloads server state when the response arrives.
        data.isBox = 0;
        mAdapter.notifyDataSetChanged();
        mViewModel.openTreasure(data.levelId).observe(this,
                integer -> loadData());
        OpenTreasureObtainDialog.show(this, data.boxType, data.treasureReward);
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // Sends the task to the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    public void newcomerWelfare() {
        // Applies only to a logged-out new user; the flag is cleared at once so the route opens a
        // single time.
        if (!LoginHelp.getInstance().isLogin() && LoginHelp.getInstance().isNewsUser()) {
            ARouteHelper.routeSkip("/newbie/first");
            LoginHelp.getInstance().setNewsUser(false);
        }
    }

    private void showIntegralDialog(boolean hasCoupon) {
        IntegralGiftHelper.SingletonHolder.getInstance()
                .showGiftDialog(this,this::refreshAccount,hasCoupon);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent runs first so getIntent returns the new intent before the player receives it.
        this.setIntent(intent);
        mUnityPlayer.newIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before the base class tears down the activity.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        // Reloads levels and balance each time the screen returns to the foreground.
        loadData();
    }

    @Override
    public void onUnityPlayerQuitted() {

    }

    // Quit Unity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it leaves a running level, otherwise it finishes the
        // screen. Other keys go to the player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gameRunning)
                exitUnity3D();
            else
                finish();
            return true;
        } else return mUnityPlayer.injectEvent(event);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showIntegralDialog(false);
        showInterstitial();
    }

    private void showInterstitial() {
        ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.backHomeShowInterstitial")
                .invoke(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level is forwarded as low memory.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) { // 内存严重不足
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multiple-action key events go straight to the player; all others take normal dispatch,
        // which reaches onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
