/*
 * Shows a level map and an embedded Unity player on one screen, with the player container shown
 * over the list while a level is played. initView attaches and resumes the player for 3000 ms,
 * then hides it again unless a level started in the meantime. Tapping the current level or the
 * start button fades in cloud images, attaches the player and sends the current level to
 * SDKManager, and the clouds fade out once unityLoaded turns true. unityLoadead uses postValue;
 * revive, onUnityQuit and levelWon do their work through runOnUiThread, and levelWon stores the
 * next level in MMKV under DOU_LEVEL. Lifecycle, memory, focus and input events are forwarded to
 * mUnityPlayer, which is created in initView and dereferenced by every forwarding override.
 */
package com.obvadex.dou;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.dou.adapter.DouPainterLevelAdapter;
import com.obvadex.dou.bean.LevelBean;
import com.obvadex.dou.databinding.DouActivityBinding;
import com.obvadex.dou.util.AnimationListener;
import com.obvadex.dou.util.DouPainterAnimUtils;
import com.obvadex.dou.viewmodel.DouPainterViewModel;
import com.obvadex.dou.widget.LuckTreasureDialog;
import com.obvadex.dou.widget.OpenTreasureObtainDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class DouPainterActivity extends MvvmBaseLiveDataActivity<DouActivityBinding, DouPainterViewModel> implements IUnityPlayerLifecycleEvents {

    /**
     * The Unity object every UnitySendMessage here targets. GOTO_LEVEL is the method name sent
     * with the level number as a string, and DOU_LEVEL is the MMKV key that holds the saved level.
     */
    private final String GAME_OBJECT_NAME = "SDKManager";
    public static final String GOTO_LEVEL = "gotoLevel";
    public static final String DOU_LEVEL = "dou_level";
    private UnityPlayer mUnityPlayer;
    /**
     * List taps less than 1500 ms after the last accepted tap are dropped. Because upClickTime
     * starts at 0, the first tap always passes.
     */
    private static final long CASUAL_CLICK_TIME_INTERVAL = 1500;
    List<List<LevelBean.LevelData>> list = new ArrayList<>();
    private DouPainterLevelAdapter mAdapter;
    /**
     * True from showUnity3D until exitUnity3D; it decides what Back does and whether the delayed
     * preload teardown runs.
     */
    private boolean gameRunning = false;
    /**
     * Starts false and only turns true through unityLoadead; the observers in loadUnity3D and
     * swapLevelData ignore false.
     */
    private volatile MutableLiveData<Boolean> unityLoaded = new MutableLiveData<>(false);
    private LevelBean.LevelData currentLevelData;
    private int currentLevel = 1;
    private ImageView ivCloud1, ivCloud2, ivCloud3;
    /**
     * Stops hideCloud from starting a second fade-out while one is running; it is reset to false
     * when the fade ends.
     */
    private volatile boolean cloudHasHide = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DouPainterActivity.class));
    }


    @Override
    protected int getLayoutId() {
        // Side effects run on each call: screen adaptation against a width of 375 and the
        // immersion bar setup.
        ScreenAutoAdapter.match(this, 375);
        ImmersionBar.with(this).init();
        return R.layout.dou_activity;
    }

    @Override
    protected DataBindingVars geDataBindingVars() {
        // Binds vm and clickProxy into the layout; clickProxy's viewOnClick starts the game the
        // same way as tapping the current level.
        return new DataBindingVars()
                .addBindingParam(BR.vm, mViewModel)
                .addBindingParam(BR.clickProxy, new DouPainterClickProxy());
    }

    public class DouPainterClickProxy {

        public void viewOnClick(View view) {
            loadUnity3D();
        }
    }

    @Override
    public void initView() {
        ivCloud1 = mDataBinding.ivCloud1;
        ivCloud2 = mDataBinding.ivCloud2;
        ivCloud3 = mDataBinding.ivCloud3;
        // The activity is both the context and the lifecycle listener, so onUnityPlayerUnloaded
        // and onUnityPlayerQuitted below receive the player's callbacks.
        mUnityPlayer =new UnityPlayer(this, this);
        mUnityPlayer.requestFocus();
        mAdapter = new DouPainterLevelAdapter(list);
        mDataBinding.recycleView.setAdapter(mAdapter);
        //绑定viewModel生命周期
        mViewModel.setLifecycleOwner(this);
        // Compares the item's levelId with the level the adapter passes. With level 5, levelId 5
        // opens the game, levelId 3 routes to withdrawal if isCashOut is 1 or else shows the
        // treasure dialog if isBox is 1, and levelId 7 is ignored. An item with both flags set
        // goes only to withdrawal.
        mAdapter.setLevelViewListener((view, levdata, level) -> {
            //防止连续点击
            if ((System.currentTimeMillis() - upClickTime) < CASUAL_CLICK_TIME_INTERVAL) {
                return;
            }
            upClickTime = System.currentTimeMillis();
            // A null item is ignored only after the timestamp has been updated, so it still blocks
            // taps for 1500 ms.
            if (levdata == null) {
                return;
            }
            if (levdata.levelId == level) {
                //打开当前关卡
                loadUnity3D();
            } else if (levdata.levelId < level) {
                if (levdata.isCashOut == 1) {
                    ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
                } else if (levdata.isBox == 1) {
                    showLuckTreasure(levdata);
                }
            }
        });
        loadData();
        // Attaches and resumes the player now, then exitUnity3D pauses and detaches it after 3000
        // ms unless a level is running by then.
        proLoadUnity3D();
        // The start button inside startGameView starts the game like a current-level tap, but
        // without the 1500 ms debounce.
        mDataBinding.startGameView.getLlStartGame().setOnClickListener(view -> {
            loadUnity3D();
        });
    }

    /**
     * Runs from initView, onResume and after a treasure is opened, and re-reads the saved level
     * each time.
     */
    private void loadData() {
        swapLevelData(null);
        // The server's level map fills the list, ten levels a row.
        mViewModel.getLevelData().observe(this, levelBean -> mViewModel.getLevelList(levelBean.levelDataList).observe(this, mAdapter::setList));
        // The account feeds the binding's userAccount variable.
        mViewModel.getUserAccount().observe(this, mDataBinding::setUserAccount);
    }

    private void swapLevelData(LevelBean dataBean) {
        // Every call in this class passes null, which makes the saved level from DOU_LEVEL
        // (default 1) the current one: shown, sent to Unity and used by the list's taps.
        if (dataBean == null) {
            currentLevel = MmkvHelper.getInstance().getMmkv().getInt(DOU_LEVEL, 1);
            mAdapter.setCurrentLevel(currentLevel);
            mDataBinding.startGameView.setCurrentLevel(currentLevel);
            return;
        }
        // Non-null branch: shows the level in stPlay and, once Unity reports it has loaded, sends
        // GOTO_LEVEL a single time, guarded by firstLoadSkip.
        mDataBinding.stPlay.setText(String.valueOf(dataBean.currentLevel));
        currentLevel = dataBean.currentLevel;
        mDataBinding.startGameView.setCurrentLevel(currentLevel);
        unityLoaded.observe(this, it -> {
            if (!it) {
                return;
            }
            if (firstLoadSkip) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, GOTO_LEVEL, String.valueOf(currentLevel));
                firstLoadSkip = false;
            }
        });
        // Levels are 1-based: with currentLevel 3 and 10 items, index 2 becomes currentLevelData.
        // With exactly 3 items the test fails and currentLevelData keeps its old value.
        if (dataBean.levelDataList.size() > dataBean.currentLevel) {
            currentLevelData = dataBean.levelDataList.get(dataBean.currentLevel - 1);
        }
    }

    private void hideCloud() {
        if (!cloudHasHide) {
            cloudHasHide = true;
            // When the fade ends, the clouds are set GONE and the guard is cleared so a later
            // hideCloud can run again.
            DouPainterAnimUtils.cloudFadeOut(ivCloud1, ivCloud2, ivCloud3, new AnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mDataBinding.ivCloud1.setVisibility(View.GONE);
                    mDataBinding.ivCloud2.setVisibility(View.GONE);
                    mDataBinding.ivCloud3.setVisibility(View.GONE);
                    cloudHasHide = false;
                }
            });

        }
    }

    private void loadUnity3D() {
        // The player is attached and the level sent only after the cloud fade-in has finished.
        DouPainterAnimUtils.cloudFadeIn(ivCloud1, ivCloud2, ivCloud3, new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showUnity3D();
                // Each call replaces the observer tied to this activity. If unityLoaded is already
                // true, LiveData delivers it at once and the clouds fade out immediately.
                unityLoaded.removeObservers(DouPainterActivity.this);
                unityLoaded.observe(DouPainterActivity.this, it -> {
                    if (!it) {
                        return;
                    }
                    hideCloud();
                });
            }
        });

    }

    private void proLoadUnity3D() {
        // Unlike showUnity3D, this sends no level and leaves gameRunning false, so the delayed
        // check can detach the player again.
        mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
        mUnityPlayer.resume();
        mDataBinding.flUnity3d.addView(mUnityPlayer);
        mDataBinding.flUnity3d.postDelayed(() -> {
            // A level started meanwhile keeps the player, and a destroyed screen has none left.
            if (!gameRunning && !isDestroyed()) {
                exitUnity3D();
            }
        }, 3000);
    }

    public void showUnity3D() {
        // Clearing the container first matters while the preloaded player is still attached:
        // adding a view that already has a parent throws IllegalStateException.
        mDataBinding.flUnity3d.removeAllViews();
        mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
        mUnityPlayer.resume();
        mDataBinding.flUnity3d.addView(mUnityPlayer);
        // The level goes out as a decimal string, e.g. "5".
        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, GOTO_LEVEL, String.valueOf(currentLevel));
        gameRunning = true;
    }

    public void exitUnity3D() {
        // Pauses, then detaches; the same player object is kept so showUnity3D can attach it
        // again.
        mUnityPlayer.pause();
        mDataBinding.flUnity3d.removeAllViews();
        mDataBinding.flUnity3d.setVisibility(View.GONE);
        gameRunning = false;
    }

    public void unityLoadead() {
        Log.i("dou_dev", "unityLoadead");
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread, where it triggers hideCloud and the one-time GOTO_LEVEL send.
        unityLoaded.postValue(true);
    }

    public void revive() {
        // Sends GameRevive with an empty message on the UI thread.
        runOnUiThread(() -> UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "GameRevive", ""));
    }

    public void onUnityQuit() {
        runOnUiThread(() -> {
            exitUnity3D();
        });
    }

    /**
     * Stays true until the observer in swapLevelData has sent the level once.
     */
    private boolean firstLoadSkip = true;

    /**
     * 关卡完成
     */
    public void levelWon(int num) {
        Log.i("dou_dev", "levelWon: " + num);
        runOnUiThread(() -> {
            // num is only logged: currentLevel always rises by one, e.g. 4 becomes 5. The new
            // value is saved and then re-read by swapLevelData(null), which pushes it to the
            // adapter and the start view.
            currentLevel++;
            MmkvHelper.getInstance().getMmkv().putInt(DOU_LEVEL, currentLevel);
            swapLevelData(null);
        });

    }

    private void nextLevel() {
        showUnity3D();
    }

    private void showLuckTreasure(LevelBean.LevelData levelData) {
        LuckTreasureDialog.showDialog(this, () -> {
            openLuckTreasure(levelData);
        });
    }

    private void openLuckTreasure(LevelBean.LevelData levelData) {
        // The list reloads when the open result arrives, while the reward dialog below is shown at
        // once without waiting for it.
        mViewModel.openTreasure(levelData.levelId).observe(this, integer -> {
            loadData();
        });
        OpenTreasureObtainDialog.showDialog(this, levelData.boxType, levelData.treasureReward);
    }


    @Override
    public void onUnityPlayerUnloaded() {
        // When the player unloads, the task moves to the background instead of the activity
        // finishing.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that getIntent returns the new intent from then on.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the base class tears down the activity.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses after the base class's onPause.
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes after the base class's onResume, and the level data is then reloaded.
        mUnityPlayer.resume();
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while a level is running leaves Unity but keeps the screen; otherwise the activity
        // finishes. Either way the key is consumed, and other key-downs go to the player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gameRunning) {
                exitUnity3D();
            } else {
                finish();
            }
            return true;
        } else {
            return mUnityPlayer.injectEvent(event);
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Of the trim levels, only TRIM_MEMORY_RUNNING_CRITICAL is forwarded as low memory.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to the player; the rest follow normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up goes to the player, including Back, and the player's result is returned.
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Time of the last accepted list tap, compared against CASUAL_CLICK_TIME_INTERVAL.
     */
    long upClickTime;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity go to the player, and its result is returned.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Generic motion events go to the player in the same way.
        return mUnityPlayer.injectEvent(event);
    }
}
