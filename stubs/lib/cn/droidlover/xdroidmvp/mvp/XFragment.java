package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Stand-in for the XDroidMvp library's XFragment (not served here). onCreateView inflates
 * getLayoutId() and binds ButterKnife for the fragment's life; onViewCreated creates and attaches the presenter from
 * newP() and calls initData(savedInstanceState). lazyLoad() runs once per created view, the first
 * time the view is ready while the fragment is visible to the user (getUserVisibleHint(), which a
 * ViewPager's FragmentPagerAdapter sets). Requests composed with bindToLifecycle() stop at the
 * matching fragment event (rxlifecycle).
 */
public abstract class XFragment<P extends IPresent> extends Fragment
        implements IView<P>, LifecycleProvider<FragmentEvent> {

    protected Activity context;
    protected View rootView;

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private VDelegate vDelegate;
    private P p;
    private boolean viewReady;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            KnifeKit.bind(this, rootView);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        if (useEventBus()) {
            BusProvider.getBus().register(this);
        }
        getP();
        initData(savedInstanceState);
        viewReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (viewReady && !lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /** Loads the page's data the first time it is shown to the user. */
    protected void lazyLoad() {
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
            vDelegate = new VDelegate(context != null ? context : getContext());
        }
        return vDelegate;
    }

    /** Runtime permissions are asked through the host XActivity, which receives their results. */
    public RxPermissions getRxPermissions() {
        return ((XActivity) getActivity()).getRxPermissions();
    }

    /** A view that talks over the event bus returns true; it is registered with the bus while it lives. */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        viewReady = false;
        lazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        BusProvider.getBus().unregister(this);
        if (p != null) {
            p.detachV();
        }
        // A fragment object shown again (the tab fragments are singletons) gets a new presenter
        // and a delegate on its new host.
        p = null;
        vDelegate = null;
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
