/*
 * Opens a WebView screen for a URL passed in the intent. startCustomWEBActivity packs the URL and
 * title; initView sets up the view with JavaScript and DOM storage and keeps navigation inside it,
 * and initData shows the given title and loads the URL. Back walks the page history before leaving
 * the screen.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.thinksnsplus.R;

/**
 * Shows a web page (the app's H5 pages) with its title above it.
 */
public class CustomWEBActivity extends BaseActivity<BasePresenter> {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    private WebView mWebView;
    private TextView mTvTitle;

    /**
     * Opens url; an empty title is replaced by the page's own title once it loads.
     */
    public static void startCustomWEBActivity(Context context, String url, String title) {
        // A null context starts nothing and reports nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CustomWEBActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_web_title);
        mWebView = findViewById(R.id.wv_web);
        findViewById(R.id.tv_web_back).setOnClickListener(v -> onBackPressed());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The extra is read again for each title, so a non-empty title passed in is never
                // replaced.
                if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_TITLE))) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        String url = getIntent().getStringExtra(KEY_URL);
        // An empty or missing URL leaves the page blank; the title is still set above.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * No presenter is injected; nothing in this screen calls one.
     */
    @Override
    public void componentInject() {
    }

    @Override
    public void onBackPressed() {
        // E.g. after following two links, two back presses return to the first page and a third
        // closes the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the base class tears the activity down.
        mWebView.destroy();
        super.onDestroy();
    }
}
