package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

/**
 * Stand-in for the runtime-permission helper that XActivity.getRxPermissions() hands out (not
 * served here): answers from the real permission state. request(...) emits true at once when every
 * permission is already granted; otherwise it asks the system and emits whether all of them were
 * granted when the activity's onRequestPermissionsResult arrives.
 */
public class RxPermissions {
    private static final int REQUEST_CODE_BASE = 0x4D00;

    private final Activity activity;
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequest;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                int requestCode = REQUEST_CODE_BASE + (nextRequest++ & 0xFF);
                PublishSubject<Boolean> answer = PublishSubject.create();
                pending.put(requestCode, answer);
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
                return answer;
            }
        });
    }

    /** Fed by XActivity.onRequestPermissionsResult. */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Boolean> answer = pending.remove(requestCode);
        if (answer == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        answer.onNext(granted);
        answer.onCompleted();
    }
}
