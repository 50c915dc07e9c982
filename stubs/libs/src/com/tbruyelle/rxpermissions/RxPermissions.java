// A small stand-in for the RxPermissions library (RxJava 1), written from this app's calls.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Emitter;
import rx.Observable;

/**
 * Asks the activity for runtime permissions and reports whether all of them are held.
 */
public class RxPermissions {
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * For each upstream item, emits true when every permission is held (asking the user for the
     * missing ones first), false otherwise.
     */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.flatMap(ignored -> request(permissions));
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private Observable<Boolean> request(final String... permissions) {
        // With no permissions this emits true, while the library throws IllegalArgumentException
        // for an empty list.
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        // The library asks through a headless fragment it adds to any Activity; this stub can ask
        // only from a ComponentActivity.
        if (!(mActivity instanceof ComponentActivity)) {
            // No way to receive the answer: report what is held now.
            return Observable.just(false);
        }
        return Observable.<Boolean>create(emitter -> {
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = ((ComponentActivity) mActivity).getActivityResultRegistry().register(
                    "rxpermissions_" + sNextKey.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        boolean granted = result.size() == permissions.length;
                        for (Boolean value : result.values()) {
                            granted &= Boolean.TRUE.equals(value);
                        }
                        emitter.onNext(granted);
                        emitter.onCompleted();
                    });
            holder[0] = launcher;
            launcher.launch(permissions);
        }, Emitter.BackpressureMode.BUFFER);
    }
}
