package com.obvadex.base.base;

import android.app.Application;

import com.obvadex.utilslibrary.base.AppContext;

/**
 * The application base: makes the application context available to code that has none.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
