/*
 * Shows an H5 game page in a WebView, reached through the router path /h5game/h5GameActivity.
 * initView builds a token-signed URL from the stored user and device ids, configures a
 * WebViewManager with auto-load off, registers two JavaScript interfaces and then loads the URL
 * itself. Ad configuration from the view model is passed on to the H5AdJsBridge as it arrives.
 * Back presses step through the WebView history before closing. The page's own title reaches the
 * title bar only when no title extra was given.
 */
package com.obvadex.h5game;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.h5game.adbridge.AndroidJsInterface;
import com.obvadex.h5game.adbridge.H5AdJsBridge;
import com.obvadex.h5game.databinding.H5gameHomeBinding;
import com.obvadex.h5game.viewmodel.H5GameViewModel;
import com.obvadex.network.down.TokenUtils;
import com.obvadex.utilslibrary.utils.DebugUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.web.manager.WebViewListener;
import com.obvadex.web.manager.WebViewManager;

@Route(path = "/h5game/h5GameActivity")
public class H5GameActivity extends MvvmBaseLiveDataActivity<H5gameHomeBinding, H5GameViewModel> implements WebViewListener {
    /**
     * Filled from the "title" intent extra. When it is null or empty, onTitleName lets the page's
     * title show instead.
     */
    String title;
    /**
     * initView reassigns this unconditionally, so any "url" extra given at launch is replaced.
     */
    String url = "";

    WebViewManager webViewManager;
    private H5AdJsBridge xiJiuAndroidJs;

    @Override
    public int getLayoutId() {
        return R.layout.h5game_home;
    }

    @Override
    public void initView() {
        // The token is computed over channelId, channelUid, deviceId and a fixed ptype field. The
        // page URL repeats the first three but carries its own ptype value.
        StringBuilder sb = new StringBuilder();
        sb.append("channelId=");
        sb.append(1100);
        sb.append("&channelUid=");
        sb.append(SPUtils.getString("userId", ""));
        sb.append("&deviceId=");
        sb.append(SPUtils.getString("share_util_oaid", ""));
        sb.append("&ptype=YOUR_PTYPE_SECRET");
        String token = TokenUtils.createToken(sb.toString());
        // A missing userId or OAID in SPUtils becomes an empty parameter in the query.
        url = "https://smart.xijiuyou.com/#/?ptype=2&channelId=1100&channelUid=" + SPUtils.getString("userId", "")
                + "&deviceId=" + SPUtils.getString("share_util_oaid", "") + "&token=" + token;
        WebViewManager.Builder builder = new WebViewManager.Builder()
                .setWebView(mDataBinding.webView, mDataBinding.errorView);
        builder.activity = this;
        // With auto-load off, the only load is the explicit loadUrl below, which runs after both
        // JavaScript interfaces are registered.
        builder.autoLoadUrl = false;
        builder.url = url;
        builder.progressBar = mDataBinding.progressBar;
        builder.loadingView = mDataBinding.loadingView;
        builder.listener = this;
        webViewManager = builder.build();

        xiJiuAndroidJs = new H5AdJsBridge(H5GameActivity.this, mDataBinding.webView);
        // The bridge starts with a null adConfig. It receives each configuration the view model
        // publishes while the activity is active; until then, loadAd uses its built-in ad ids.
        mViewModel.getAdControlConfig().observe(this, h5AdConfigBean -> {
            xiJiuAndroidJs.adConfig = h5AdConfigBean;
        });
        mDataBinding.progressBar.setIndeterminate(false);
        mDataBinding.progressBar.setIndeterminateDrawable(getResources().getDrawable(android.R.drawable.progress_indeterminate_horizontal));
        // A blue drawable clipped horizontally from the left makes the bar fill left to right as
        // its level grows.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable(Color.BLUE), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        mDataBinding.progressBar.setProgressDrawable(drawable);
        mDataBinding.progressBar.setMinimumHeight(20);
        mDataBinding.titleBar.setTitle(title);
        // Page script reaches AndroidJsInterface as window.android and the ad bridge as
        // window.xi9y.
        mDataBinding.webView.addJavascriptInterface(new AndroidJsInterface(mDataBinding.webView), "android");
        mDataBinding.webView.addJavascriptInterface(xiJiuAndroidJs, "xi9y");
        DebugUtils.log("url: " + url);
        mDataBinding.webView.loadUrl(url);
        mDataBinding.titleBar.setBackOnClick(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onFinishUrl() {
        Log.i("h5game", "onFinishUrl");
    }

    @Override
    public void onBackPressed() {
        // Back navigates inside the game page first. The activity closes only when the WebView has
        // no earlier history entry.
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onTitleName(String title) {
        // A title reported while mDataBinding is still null is dropped.
        if (mDataBinding == null) {
            return;
        }
        // A non-empty title from the intent wins over the page's title. For example, the extra
        // "Games" keeps the bar at "Games" whatever the page reports.
        if (this.title != null && !TextUtils.isEmpty(this.title)) {
            return;
        }

        mDataBinding.titleBar.setTitle(title);
    }
}
