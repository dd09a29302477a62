/** Stand-in for the FlycoTabLayout library's CommonTabLayout (not served here). */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs,
 * each an icon over a title with a count badge, that switches on tap and reports to its listener.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * The colours are fixed here, while the library takes the selected and unselected title
     * colours from the view's attributes.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FE7D25");
    private static final int COLOR_UNSELECTED = Color.parseColor("#888888");

    private final List<CustomTabEntity> tabEntities = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<MsgView> msgViews = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one tab per entity and selects the first. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        removeAllViews();
        tabEntities.clear();
        iconViews.clear();
        titleViews.clear();
        msgViews.clear();
        tabEntities.addAll(tabEntitys);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int iconSize = (int) (24 * density);
            content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            setMsgMargin(msg, 0, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            iconViews.add(icon);
            titleViews.add(title);
            msgViews.add(msg);
            addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = 0;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the tab as selected without calling the listener. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public ImageView getIconView(int tab) {
        return iconViews.get(tab);
    }

    /** Shows the count badge on a tab; counts above 99 read "99+". */
    public void showMsg(int position, int num) {
        // An index past the last tab is ignored here (and in hideMsg and setMsgMargin), while the
        // library moves it to the last tab.
        if (position >= msgViews.size()) {
            return;
        }
        MsgView msg = msgViews.get(position);
        // A count of zero or less is shown as that number here; the library shows a small dot with
        // no text instead.
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        if (position >= msgViews.size()) {
            return;
        }
        msgViews.get(position).setVisibility(GONE);
    }

    /**
     * Places a tab's badge relative to the top right corner of its icon: leftPadding dp to the right,
     * bottomPadding dp above it (negative values move it onto the icon).
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= msgViews.size()) {
            return;
        }
        setMsgMargin(msgViews.get(position), leftPadding, bottomPadding);
    }

    public MsgView getMsgView(int position) {
        // Gives null past the last tab, unlike the library, which returns the last tab's badge.
        return position < msgViews.size() ? msgViews.get(position) : null;
    }

    private void setMsgMargin(MsgView msg, float leftPadding, float bottomPadding) {
        float density = getResources().getDisplayMetrics().density;
        // The icon is 24dp wide and centred, so its right edge is 12dp right of the tab's centre.
        msg.setTranslationX((12 + leftPadding) * density + 9 * density);
        msg.setTranslationY(-bottomPadding * density);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            iconViews.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            titleViews.get(i).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            getChildAt(i).setSelected(selected);
        }
    }
}
