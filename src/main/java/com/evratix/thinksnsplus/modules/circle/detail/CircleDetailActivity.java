/*
 * Shows one circle: it reads the id from its Intent, asks CircleRepository for that circle, and
 * fills in the logo, name and follower text when the reply arrives on the main thread. The
 * subscription is kept so that onDestroy can cancel it, which stops a late reply from writing to a
 * destroyed screen. Callers open the screen through startCircleDetailActivity, which puts the id
 * extra in the Intent.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.CircleRepository;
import com.evratix.thinksnsplus.utils.ImageUtils;

import rx.Subscription;

/**
 * One circle, fetched from the server by the id in the Intent: logo, name and follower count.
 */
public class CircleDetailActivity extends AppCompatActivity {

    public static final String CIRCLE_ID_KEY = "circle_id";

    private Subscription mSubscription;

    public static void startCircleDetailActivity(Context context, long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(CIRCLE_ID_KEY, circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        // Without the extra, the id reads as 0 and that id is requested.
        long circleId = getIntent().getLongExtra(CIRCLE_ID_KEY, 0);
        // The repository is built here on the component's ServiceManager rather than injected, so
        // each launch makes its own.
        mSubscription = new CircleRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .getCircle(circleId)
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean circle) {
                        ImageUtils.loadImageDefault(findViewById(R.id.iv_circle_logo), circle.getLogoFormatUrl());
                        ((TextView) findViewById(R.id.tv_circle_name)).setText(circle.getName());
                        ((TextView) findViewById(R.id.tv_circle_followers)).setText(getString(R.string.circle_followers_format, circle.getFollowers_count()));
                    }

                    // A failure writes its message into the name view and leaves the logo and
                    // follower views untouched.
                    @Override
                    protected void onFailure(String message, int code) {
                        ((TextView) findViewById(R.id.tv_circle_name)).setText(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing ends the request's callbacks before the screen is torn down. mSubscription
        // is set in onCreate, so this step needs onCreate to have run.
        mSubscription.unsubscribe();
        super.onDestroy();
    }
}
