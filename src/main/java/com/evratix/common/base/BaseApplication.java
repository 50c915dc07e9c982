package com.evratix.common.base;

import android.app.Application;

/**
 * Base of the app's Application; BaseActivity casts getApplication() to it.
 */
public class BaseApplication extends Application {
}
