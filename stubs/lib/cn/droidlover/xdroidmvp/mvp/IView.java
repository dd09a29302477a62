package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

/**
 * Stand-in for the XDroidMvp library's IView (not served here): what XActivity / XFragment ask of
 * a screen. P is left unbounded because some screens extend the raw XActivity and declare
 * {@code public Object newP()}.
 */
public interface IView<P> {
    /** The layout the base class inflates. */
    int getLayoutId();

    /** Called once the layout is set and bound. */
    void initData(Bundle savedInstanceState);

    /** The presenter for this view, or null for a screen without one. */
    P newP();
}
