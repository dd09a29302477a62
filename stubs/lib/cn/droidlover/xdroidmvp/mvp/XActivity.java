package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Stand-in for the XDroidMvp library's XActivity (not served here). onCreate sets the layout of
 * getLayoutId(), binds ButterKnife for the screen's life, registers with the event bus when useEventBus() says so and
 * calls initData(savedInstanceState); the presenter from newP() is created and attached on first
 * getP(). Requests composed with bindToLifecycle() stop at the matching lifecycle event
 * (rxlifecycle). A swipe from the left edge finishes the screen unless canSlideBack(false).
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity
        implements IView<P>, LifecycleProvider<ActivityEvent> {

    protected Activity context;

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private VDelegate vDelegate;
    private P p;
    private RxPermissions rxPermissions;

    private boolean slideBack = true;
    private boolean slideFromEdge;
    private float slideDownX;
    private float slideDownY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            KnifeKit.bind(this);
        }
        if (useEventBus()) {
            BusProvider.getBus().register(this);
        }
        getP();
        initData(savedInstanceState);
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = new VDelegate(this);
        }
        return vDelegate;
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /** A view that talks over the event bus returns true; it is registered with the bus while it lives. */
    public boolean useEventBus() {
        return false;
    }

    /** Turns the swipe-from-left-edge-to-close gesture on or off for this screen. */
    public void canSlideBack(boolean canSlideBack) {
        this.slideBack = canSlideBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBack) {
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    slideDownX = ev.getX();
                    slideDownY = ev.getY();
                    slideFromEdge = slideDownX < 20 * density;
                    break;
                case MotionEvent.ACTION_UP:
                    if (slideFromEdge) {
                        slideFromEdge = false;
                        float dx = ev.getX() - slideDownX;
                        float dy = Math.abs(ev.getY() - slideDownY);
                        int width = getWindow().getDecorView().getWidth();
                        if (width > 0 && dx > width / 3f && dx > dy) {
                            boolean handled = super.dispatchTouchEvent(ev);
                            finish();
                            return handled;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    slideFromEdge = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (rxPermissions != null) {
            rxPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        BusProvider.getBus().unregister(this);
        if (p != null) {
            p.detachV();
        }
        vDelegate = null;
    }
}
