/*
 * Switches the recruitment tab between two child lists, both InternalRecommendationFragment with
 * type 0 or 1, inside one container. initData first recovers any children the child
 * FragmentManager restored by tag, then shows the current type, then subscribes to SwitchTypeEvent
 * on the bus. Each event calls showType, which adds a list the first time and afterwards only
 * shows or hides it. mType records the list on show, and setUserVisibleHint passes the pager's
 * visibility on to that list only.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.event.SwitchTypeEvent;

import rx.Subscription;

/**
 * Tab 3 (招聘 / 内推). Hosts two position lists, InternalRecommendationFragment type 0
 * (platform-visible, 招聘) and type 1 (company-visible, 内推), and shows the one chosen by the
 * toggle in BreadTreeAct's toolbar, which posts a SwitchTypeEvent. Type 1 is shown first, as the
 * toggle starts on 内推 (BreadTreeAct.mRecommendType 1).
 */
public class RecommentFragment extends XFragment {

    /**
     * Tags let initData find lists that were restored after a recreation, so it does not add them
     * again.
     */
    private static final String TAG_RECRUITMENT = "recruitment";
    private static final String TAG_RECOMMEND = "recommend";
    private static final int TYPE_RECRUITMENT = 0;
    private static final int TYPE_RECOMMEND = 1;

    private InternalRecommendationFragment mRecruitmentFragment;
    private InternalRecommendationFragment mRecommendFragment;
    private int mType = TYPE_RECOMMEND;

    /**
     * Returns a new instance on every call, so each host activity gets its own fragment.
     */
    public static RecommentFragment getInstance() {
        return new RecommentFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recomment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentManager fm = getChildFragmentManager();
        // After a recreation the child manager may already hold the lists. Finding them by tag
        // keeps showType from adding a second copy into the same container.
        mRecruitmentFragment = (InternalRecommendationFragment) fm.findFragmentByTag(TAG_RECRUITMENT);
        mRecommendFragment = (InternalRecommendationFragment) fm.findFragmentByTag(TAG_RECOMMEND);
        // Runs before subscribing, so a list is in place before any event arrives.
        showType(mType);
        doSubscribe();
    }

    @Override
    public Object newP() {
        // Only switches between the two lists; each list has its own presenter.
        return null;
    }

    private void doSubscribe() {
        Subscription sub = BusProvider.getBus().doSubscribe(SwitchTypeEvent.class,
                event -> {
                    // Skips events that arrive while the fragment is detached or has no view.
                    if (isAdded() && getView() != null) {
                        showType(event.getType());
                    }
                },
                throwable -> {
                });
        // Ended by XFragment.onDestroy, which unregisters this fragment from the bus.
        BusProvider.getBus().addSubscription(this, sub);
    }

    /**
     * Each list is added once and afterwards only shown or hidden, so it keeps its page and
     * scroll position. The shown list is marked visible to the user so it loads on first show.
     */
    private void showType(int type) {
        // Unknown types are ignored and mType keeps its value; for example, a type 2 event changes
        // nothing.
        if (type != TYPE_RECRUITMENT && type != TYPE_RECOMMEND) {
            return;
        }
        mType = type;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        InternalRecommendationFragment shown;
        InternalRecommendationFragment hidden;
        if (type == TYPE_RECRUITMENT) {
            if (mRecruitmentFragment == null) {
                mRecruitmentFragment = InternalRecommendationFragment.newInstance(TYPE_RECRUITMENT);
                transaction.add(R.id.fl_recommend_content, mRecruitmentFragment, TAG_RECRUITMENT);
            } else {
                transaction.show(mRecruitmentFragment);
            }
            shown = mRecruitmentFragment;
            hidden = mRecommendFragment;
        } else {
            if (mRecommendFragment == null) {
                mRecommendFragment = InternalRecommendationFragment.newInstance(TYPE_RECOMMEND);
                transaction.add(R.id.fl_recommend_content, mRecommendFragment, TAG_RECOMMEND);
            } else {
                transaction.show(mRecommendFragment);
            }
            shown = mRecommendFragment;
            hidden = mRecruitmentFragment;
        }
        // On the first show the other list does not exist yet, so there is nothing to hide.
        if (hidden != null) {
            transaction.hide(hidden);
            hidden.setUserVisibleHint(false);
        }
        // commitAllowingStateLoss lets a bus event switch lists after the state has been saved,
        // instead of throwing. Such a switch may not be kept across a restore.
        transaction.commitAllowingStateLoss();
        // The shown list takes this tab's own hint, so a switch made while the tab is off screen
        // does not mark the list visible. For example, with the tab hidden (false), toggling to 招聘
        // gives the new list false.
        shown.setUserVisibleHint(getUserVisibleHint());
    }

    /**
     * The pager marks this tab visible or hidden; the list on show follows it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the list on show gets the hint; the hidden one keeps the false set by showType.
        Fragment current = mType == TYPE_RECRUITMENT ? mRecruitmentFragment : mRecommendFragment;
        // A list whose add commit has not run yet is skipped here; showType has already given it
        // the hint.
        if (current != null && current.isAdded()) {
            current.setUserVisibleHint(isVisibleToUser);
        }
    }
}
