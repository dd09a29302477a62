/*
 * Drives the company-activity tab end to end under Robolectric: each test logs in a user, opens
 * the main screen or an activity's detail screen, taps views, and waits for responses before it
 * checks both the visible texts and the rows recorded in SERVER's tables. The static helpers form
 * that path. mainTab and activityTab start hosts kept in HOSTS. list, cell, row and rows find list
 * rows by adapter type and shown text. started and open follow one screen's launch into the next.
 * idleUntil and settle from Backend run the main thread until a condition holds. Hosts must be
 * closed after every test, because the tab fragments outlive any single screen.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.adapter.EmployeeExerciseAdapter;
import com.dorvalix.outsource.adapter.MineExerciseAdapter;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.exercise.CommentAct;
import com.dorvalix.outsource.mvp.view.activity.exercise.ExerciseDetailAct;
import com.dorvalix.outsource.mvp.view.activity.exercise.ParticipansAct;
import com.dorvalix.outsource.server.Store;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Company activities (tab 1) against the server stand-in. The helpers serve DiscoverTest and RecommendTest too. */
public class ExerciseTest extends AppTest {

    /**
     * WORKER and MANAGER are employee ids passed to logIn and matched against the employee_id
     * column of sign-up rows.
     */
    static final int WORKER = 1001;
    static final int MANAGER = 1002;
    /**
     * Every main-screen controller built by mainTab, kept so closeAll can end each one; it is
     * static so helpers called from the other test classes add to the same list.
     */
    private static final List<ActivityController<?>> HOSTS = new ArrayList<>();

    /** The tab fragments are shared instances: each test gives them back by closing its BreadTreeAct. */
    @After
    public void closeHosts() {
        closeAll();
    }

    /**
     * Static so other test classes using mainTab can close the same hosts; clearing afterwards
     * keeps a later call from destroying a controller a second time.
     */
    static void closeAll() {
        for (ActivityController<?> host : HOSTS) {
            // Pause, stop, destroy is the lifecycle order from the resumed state that setup()
            // leaves the controller in.
            host.pause().stop().destroy();
        }
        HOSTS.clear();
    }

    /** The main screen, switched to a bottom tab as the user taps it. */
    static BreadTreeAct mainTab(int tab) {
        return mainTab(tab, null);
    }

    /**
     * The main screen switched to a tab, once the tab's list (the one with that adapter) has
     * loaded: the tab fragments are kept for the whole run and show their last rows until a
     * visit's reload lands.
     */
    static BreadTreeAct mainTab(int tab, Class<?> adapterType) {
        // setup() creates, starts and resumes the screen, so the tab bar exists before the click
        // below.
        ActivityController<BreadTreeAct> host = Robolectric.buildActivity(BreadTreeAct.class).setup();
        HOSTS.add(host);
        BreadTreeAct main = host.get();
        // A one-element array so the anonymous observer can set it and the lambda can read it; it
        // starts true when no adapter type is given, so the wait returns at once.
        boolean[] loaded = {adapterType == null};
        if (adapterType != null) {
            // The observer is registered before the tab click so a load delivered during the click
            // is not missed; only onChanged counts, so range notifications alone do not mark the
            // list as loaded.
            list(main, adapterType).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loaded[0] = true;
                }
            });
        }
        ((ViewGroup) first(main.getWindow().getDecorView(), CommonTabLayout.class)).getChildAt(tab).performClick();
        idleUntil(() -> loaded[0]);
        settle();
        return main;
    }

    /** The list of the screen whose adapter is of the type. */
    static RecyclerView list(Activity activity, Class<?> adapterType) {
        // Walks the whole decor view tree depth-first and returns the first match; isInstance is
        // false for a null adapter, so lists without one are skipped.
        for (RecyclerView list : all(activity.getWindow().getDecorView(), RecyclerView.class)) {
            if (adapterType.isInstance(list.getAdapter())) {
                return list;
            }
        }
        // Fails the test instead of returning null, so callers can chain getAdapter() straight
        // away.
        throw new AssertionError("no list of " + adapterType.getSimpleName());
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // started returns null when nothing was launched; this turns that into a clear assertion
        // instead of a NullPointerException on getComponent.
        assertNotNull("no screen was started", intent);
        // Compares fully qualified class names so a launch of the wrong screen fails here; the
        // intent then goes to a fresh controller, because Robolectric only records started
        // activities and does not create them.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started (and forgets it); the system's permission requests are skipped. */
    static Intent started(Activity activity) {
        // getNextStartedActivity pops from the shadow's queue, so each call consumes one intent
        // and a second call to started returns the next one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Runtime permission requests appear as started activities with this action; skipping them
        // lets a test reach the screen it expects even when the app asked for permissions first.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** A screen started by the app's own launch helper, called from a plain host screen. */
    static Activity host() {
        // A bare Activity is enough as the context for launch helpers such as
        // ExerciseDetailAct.launch; the intent it records is then read with started().
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String toast() {
        // Only the most recent toast is returned, so a test that may see several toasts in a row
        // uses ShadowToast.showedToast instead.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the latest dialog (wait dialogs, the progress HUD, confirmations). */
    static List<String> dialogTexts() {
        // An empty list when no dialog has been shown yet; otherwise the dialog's decor view is
        // walked with texts, so hidden TextViews are left out.
        return ShadowDialog.getLatestDialog() == null ? List.of()
                : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** A web browser on the device, so the app's "open in browser" finds one. */
    static void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // addActivityIfNotPresent makes a repeated call harmless within a test.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addActivityIfNotPresent(browser);
        // The filter matches VIEW intents in the DEFAULT category on http and https, which is what
        // an open-in-browser link resolves against.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Switches the device's network off (false) or back on. */
    static void online(boolean on) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) ApplicationProvider
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same NetworkInfo is built either way; switching off sets no active network at all
        // rather than a disconnected one, so a check for an active network sees null.
        android.net.NetworkInfo network = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    static void grant(String... permissions) {
        // Granted at application level, so every screen's permission check passes without a
        // request being recorded.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(permissions);
    }

    /** A small picture in the app's cache, as a picker hands it over. */
    static String picture(String name) throws IOException {
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        // A 64x48 bitmap filled with one colour and written as JPEG at quality 90; a second call
        // with the same name overwrites the file in the cache directory.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    static <T extends View> T first(View v, Class<T> type) {
        List<T> found = all(v, type);
        // Null when no view of the type exists; the search is depth-first pre-order, so a matching
        // root or the earliest match in the layout comes first.
        return found.isEmpty() ? null : found.get(0);
    }

    static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(v, type, found);
        return found;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
        // The root itself is included when it matches, so first(view, X) can return view.
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
    }

    /** The texts of the visible TextViews under v. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        visibleTexts(v, out);
        return out;
    }

    private static void visibleTexts(View v, List<String> out) {
        // A hidden parent skips its whole subtree, so its children are left out even when they are
        // VISIBLE themselves.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // EditText and Button extend TextView, so their texts are collected as well.
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visibleTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A tap, once the main thread has run what is pending (ButterKnife drops a second tap before that). */
    static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        // A missing id throws NullPointerException and a view that is not a TextView throws
        // ClassCastException, failing the test either way.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row (item view) at a position of a list, scrolled into view. */
    static View cell(RecyclerView list, int position) {
        // The list is measured and laid out by hand below, because the row for a position is only
        // bound after a layout pass.
        list.scrollToPosition(position);
        // Falls back to 1080x1920 when the list has no size yet, so a list that was never laid out
        // still binds rows.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        int height = list.getHeight() > 0 ? list.getHeight() : 1920;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        // Null when the position is not among the laid-out rows, for example past the adapter's
        // count.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits for the list's next load. */
    static void awaitLoad(RecyclerView list) {
        // Only a change delivered after this call counts; a load that has already landed leaves
        // idleUntil waiting for another one.
        boolean[] loaded = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded[0] = true;
            }
        });
        idleUntil(() -> loaded[0]);
    }

    /** The row of a list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // A list with no adapter counts as empty.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Each position is scrolled to and laid out in turn, so rows far down are bound too;
            // the match is on a whole visible text equal to text, not on a substring.
            View row = cell(list, i);
            if (row != null && texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Every row's texts of a list. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        // A row that could not be bound adds an empty list, so indices still line up with adapter
        // positions.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = cell(list, i);
            rows.add(row == null ? List.of() : texts(row));
        }
        return rows;
    }

    static List<Map<String, Object>> rowsOf(String table, String column, Object value) {
        // Objects.equals compares values with their types, so an Integer 2 matches neither a Long
        // 2 nor the string "2".
        return SERVER.table(table).stream().filter(r -> Objects.equals(r.get(column), value)).collect(Collectors.toList());
    }

    /**
     * The first sign-up row for that activity and employee, or null when the employee has no
     * sign-up.
     */
    static Map<String, Object> signup(int activityId, int employeeId) {
        return rowsOf("activitySignup", "activity_id", activityId).stream()
                .filter(r -> Objects.equals(r.get("employee_id"), employeeId)).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ screens of this area

    /**
     * The activity tab on its 活动列表 page (a new main screen shows the page the tab showed last,
     * as the tab's fragment is kept).
     */
    private static BreadTreeAct activityTab() {
        // Index 1 is the second bottom tab, since mainTab counts from zero.
        BreadTreeAct main = mainTab(1, EmployeeExerciseAdapter.class);
        TabLayout pages = main.findViewById(R.id.tablayout);
        // The inner TabLayout keeps its last page across screens; page 0 holds the
        // EmployeeExerciseAdapter list and page 1 the MineExerciseAdapter list.
        if (pages.getSelectedTabPosition() != 0) {
            pages.getTabAt(0).select();
            // Selecting a page reloads its list, so the helper waits for that load before
            // returning.
            awaitLoad(list(main, EmployeeExerciseAdapter.class));
            settle();
        }
        return main;
    }

    private static ExerciseDetailAct detail(int activityId) {
        Activity from = host();
        ExerciseDetailAct.launch(from, activityId);
        ExerciseDetailAct detail = open(ExerciseDetailAct.class, started(from));
        // The action label stays empty until the detail has loaded, so a non-empty label marks the
        // screen as ready.
        idleUntil(() -> !text(detail, R.id.tv_exercise_btn).isEmpty());
        return detail;
    }

    private static void tapActionButton(ExerciseDetailAct detail, String expectedLabel) {
        // The label is checked before the tap so a button in an unexpected state fails with a
        // clear message; the tap goes to exercise_bao_ming, while the label is read from
        // tv_exercise_btn.
        assertEquals(expectedLabel, text(detail, R.id.tv_exercise_btn));
        click(detail, R.id.exercise_bao_ming);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void browseCompanyActivitiesAndMyParticipations() {
        logIn(WORKER);
        BreadTreeAct main = activityTab();
        RecyclerView activities = list(main, EmployeeExerciseAdapter.class);
        // The logged-in worker sees exactly four activities.
        assertEquals(4, activities.getAdapter().getItemCount());
        for (String title : List.of("春季健步走", "岗位技能比赛", "消防安全演练", "读书分享会")) {
            assertNotNull(title, row(activities, title));
        }

        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        RecyclerView mine = list(main, MineExerciseAdapter.class);
        awaitLoad(mine);
        // awaitLoad may return on an earlier change, so this keeps waiting until the joined
        // activity's row is actually bound.
        idleUntil(() -> row(mine, "岗位技能比赛") != null);
        View joined = row(mine, "岗位技能比赛");
        // sign-ups, likes, comments of the card
        assertEquals(String.valueOf(rowsOf("activitySignup", "activity_id", 2).size()),
                ((TextView) joined.findViewById(R.id.tv_support_num)).getText().toString());
        // An activity the worker has not joined must not appear on the mine page.
        assertNull(row(mine, "读书分享会"));
    }

    @Test
    public void likeAnActivityOnlyOnce() {
        logIn(WORKER);
        BreadTreeAct main = activityTab();
        RecyclerView activities = list(main, EmployeeExerciseAdapter.class);
        idleUntil(() -> row(activities, "岗位技能比赛") != null);
        // The count comes from the activityPraise table before the tap, so the expected number is
        // that count plus one whatever the seed holds.
        int likes = rowsOf("activityPraise", "activity_id", 2).size();

        row(activities, "岗位技能比赛").findViewById(R.id.tv_exercise_like).performClick();
        // The row is looked up again on each poll because row() rebinds the list; the like count
        // is shown in tv_oppose_num.
        idleUntil(() -> String.valueOf(likes + 1).equals(
                ((TextView) row(activities, "岗位技能比赛").findViewById(R.id.tv_oppose_num)).getText().toString()));
        assertEquals(likes + 1, rowsOf("activityPraise", "activity_id", 2).size());

        // Request count before the second tap; an unchanged count afterwards shows the repeat was
        // refused without contacting the server.
        int requests = SERVER.requests().size();
        row(activities, "岗位技能比赛").findViewById(R.id.tv_exercise_like).performClick();
        assertEquals("活动已点赞", toast());
        assertEquals(requests, SERVER.requests().size());
        assertEquals(likes + 1, rowsOf("activityPraise", "activity_id", 2).size());
    }

    @Test
    public void readAnActivitysDetailCommentsAndPlanFile() {
        logIn(WORKER);
        installBrowser();
        BreadTreeAct main = activityTab();
        RecyclerView activities = list(main, EmployeeExerciseAdapter.class);
        idleUntil(() -> row(activities, "春季健步走") != null);
        // Tapping the row itself, not a child view, records the detail screen's intent on main.
        row(activities, "春季健步走").performClick();
        ExerciseDetailAct detail = open(ExerciseDetailAct.class, started(main));

        idleUntil(() -> "春季健步走".equals(text(detail, R.id.exercise_title)));
        assertEquals("黄浦滨江", text(detail, R.id.tv_exercise_address));
        assertEquals("李四", text(detail, R.id.name_content));
        assertEquals("13800000002", text(detail, R.id.mobile_content));
        assertEquals("活动可报名", text(detail, R.id.tv_exercise_btn));
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        idleUntil(() -> row(comments, "期待参加，大家一起走起来！") != null);
        // For this user the plan-file link tv_load_file is shown and tv_load_file_emplyee is
        // hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_load_file).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_load_file_emplyee).getVisibility());

        click(detail, R.id.tv_load_file);
        Intent chooser = started(detail);
        // The app launches a chooser, so the actual VIEW intent is read from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(SERVER.baseUrl() + "upload/activity/1/plan.html", view.getDataString());
    }

    @Test
    public void signUpForAnActivity() {
        logIn(WORKER);
        // Opens the detail through the launch helper rather than the list, which skips loading the
        // tab.
        ExerciseDetailAct detail = detail(1);

        tapActionButton(detail, "活动可报名");
        // The wait is on the toast because the label only changes after the server's reply.
        idleUntil(() -> "报名成功".equals(toast()));
        assertEquals("活动可签到", text(detail, R.id.tv_exercise_btn));
        assertNotNull(signup(1, WORKER));
    }

    @Test
    public void checkInAtAnActivityWithTheCachedLocation() {
        logIn(WORKER);
        // What ClockInFragment caches after a location fix.
        prefs().edit().putLong("latitude", Double.doubleToLongBits(31.230416))
                .putLong("longitude", Double.doubleToLongBits(121.473701)).putString("address", "晨星总部大楼").apply();
        // The coordinates were stored as the long bits of each double, while the check-in row
        // below is expected to hold them as decimal strings.
        ExerciseDetailAct detail = detail(3);
        tapActionButton(detail, "活动可报名");
        idleUntil(() -> "活动可签到".equals(text(detail, R.id.tv_exercise_btn)));

        tapActionButton(detail, "活动可签到");
        idleUntil(() -> "活动已签到".equals(text(detail, R.id.tv_exercise_btn)));
        Map<String, Object> checkIn = signup(3, WORKER);
        assertEquals("31.230416", checkIn.get("latitude"));
        assertEquals("121.473701", checkIn.get("longitude"));
        assertEquals("晨星总部大楼", checkIn.get("locationName"));
        // After check-in the button is disabled, so no second check-in can be sent.
        assertFalse(detail.findViewById(R.id.exercise_bao_ming).isEnabled());
    }

    @Test
    public void checkInIsRefusedWithoutLocationAndBeforeTheWindow() {
        logIn(MANAGER);
        // No location cached yet: the activity starting within the hour.
        ExerciseDetailAct soon = detail(3);
        tapActionButton(soon, "活动可报名");
        idleUntil(() -> "活动可签到".equals(text(soon, R.id.tv_exercise_btn)));
        tapActionButton(soon, "活动可签到");
        // With no location cached, check-in stops at a toast, and the existing sign-up row keeps a
        // null signin_time.
        assertEquals("获取地址失败", toast());
        assertNull(signup(3, MANAGER).get("signin_time"));

        // A week ahead: check-in opens sign_time (2) hours before the start.
        prefs().edit().putLong("latitude", Double.doubleToLongBits(31.23))
                .putLong("longitude", Double.doubleToLongBits(121.47)).putString("address", "黄浦滨江").apply();
        ExerciseDetailAct later = detail(1);
        tapActionButton(later, "活动可报名");
        idleUntil(() -> "活动可签到".equals(text(later, R.id.tv_exercise_btn)));
        int requests = SERVER.requests().size();
        tapActionButton(later, "活动可签到");
        // The refusal names the two-hour window and happens before any request, as the unchanged
        // request count proves.
        assertEquals("活动开始前2小时后才能签到", toast());
        assertEquals(requests, SERVER.requests().size());
        assertNull(signup(1, MANAGER).get("signin_time"));
    }

    @Test
    public void commentOnAnActivityWithAPhoto() throws IOException {
        logIn(WORKER);
        // Granted up front so the photo picker opens without a permission request in between.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ExerciseDetailAct detail = detail(2);
        click(detail, R.id.tv_mine_to_comment);
        Intent toComment = started(detail);
        CommentAct comment = open(CommentAct.class, toComment);

        click(comment, R.id.tool_right_text);
        // Submitting with neither text nor photo is refused with a toast.
        assertEquals("请选择图片和添加评论内容", toast());

        type(comment, R.id.et_moment_add_content, "比赛很精彩");
        RecyclerView photos = comment.findViewById(R.id.snpl_moment_add_photos);
        // With no photo chosen yet, tapping the first cell of the photo grid opens the picker.
        cell(photos, 0).performClick();
        Intent picker = started(comment);
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity", picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(List.of(picture("match.jpg")));
        // Hands the picker's result back as if the user had chosen one file, passed as an absolute
        // path under EXTRA_SELECTED_PHOTOS.
        shadowOf(comment).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
        int before = rowsOf("activityComment", "activity_id", 2).size();
        click(comment, R.id.tool_right_text);

        // The screen finishes once the comment is posted; its RESULT_OK is what the detail screen
        // receives below.
        idleUntil(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        List<Map<String, Object>> stored = rowsOf("activityComment", "activity_id", 2);
        assertEquals(before + 1, stored.size());
        Map<String, Object> mine = stored.stream().filter(r -> "比赛很精彩".equals(r.get("comment"))).findFirst().orElseThrow();
        String image = (String) mine.get("comment_img");
        // A single picture is stored as one path under upload/comment/ with no | in it, and the
        // uploaded bytes are kept in the store's files under that same path.
        assertTrue(image, image.startsWith("upload/comment/") && !image.contains("|"));
        assertTrue(SERVER.store().files.get(image).length > 0);

        // Back on the detail, the comments reload.
        shadowOf(detail).receiveResult(toComment, Activity.RESULT_OK, null);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        idleUntil(() -> row(comments, "比赛很精彩") != null);
    }

    @Test
    public void seeWhoSignedUpAndCallThem() {
        logIn(WORKER);
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        BreadTreeAct main = activityTab();
        RecyclerView activities = list(main, EmployeeExerciseAdapter.class);
        idleUntil(() -> row(activities, "岗位技能比赛") != null);
        // Tapping ll_suppout on a card opens the participants screen for that activity.
        row(activities, "岗位技能比赛").findViewById(R.id.ll_suppout).performClick();
        ParticipansAct people = open(ParticipansAct.class, started(main));

        // The list sits inside indexStickyView without an id of its own, so it is found by type.
        RecyclerView list = first(people.findViewById(R.id.indexStickyView), RecyclerView.class);
        idleUntil(() -> row(list, "13800000001") != null);
        assertTrue(rows(list).stream().anyMatch(r -> r.contains("张三")));
        // Rows are grouped under index letter headers, and Z is expected among them.
        assertTrue("grouped under the pinyin initial", rows(list).stream().anyMatch(r -> r.contains("Z")));

        row(list, "13800000001").performClick();
        // Tapping a person opens a confirmation dialog showing the number; submit then starts
        // ACTION_CALL with a tel: URI, because both phone permissions were granted.
        assertTrue(dialogTexts().contains("13800000001"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Intent call = started(people);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void shareAnActivity() {
        logIn(WORKER);
        ExerciseDetailAct detail = detail(1);
        // The toolbar's right icon shares the activity.
        click(detail, R.id.tool_right_icon);

        Intent chooser = started(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("活动:春季健步走", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: the share link under baseUrl with the activity id as
        // primaryKeyId.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                SERVER.baseUrl() + "breadtree/mobile/breadtreeShare?shareType=ACTIVITY&primaryKeyId=1"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void noSignUpsNoCommentsAndNoCallPermission() {
        logIn(WORKER);
        BreadTreeAct main = activityTab();
        RecyclerView activities = list(main, EmployeeExerciseAdapter.class);
        idleUntil(() -> row(activities, "读书分享会") != null);
        row(activities, "读书分享会").findViewById(R.id.ll_suppout).performClick();
        // Activity 4 has no sign-ups, so tapping its count gives a toast and starts no screen.
        assertEquals("该活动还没有任何人报名", toast());
        assertNull(started(main));

        ExerciseDetailAct detail = detail(4);
        // Activity 4 has no comments, which the detail reports with a toast once it loads.
        idleUntil(() -> "暂无评论内容".equals(toast()));
        // Offline, a second detail screen for activity 4 reports the missing network; showedToast
        // is used because the latest toast may be a different one.
        online(false);
        Activity from = host();
        ExerciseDetailAct.launch(from, 4);
        open(ExerciseDetailAct.class, started(from));
        assertTrue(ShadowToast.showedToast("无网络连接，请检查"));
        online(true);
        // The first detail screen, read after the network is back, shows that sign-up has not
        // opened and keeps its button disabled.
        assertEquals("报名未开始", text(detail, R.id.tv_exercise_btn));
        assertFalse(detail.findViewById(R.id.exercise_bao_ming).isEnabled());
        click(detail, R.id.participans_al);
        assertEquals("该活动还没有任何人报名", toast());

        // Calling without the phone permission.
        Intent toPeople = new Intent(ApplicationProvider.getApplicationContext(), ParticipansAct.class).putExtra("activity_id", 2);
        // Opens the participants of activity 2 directly through the activity_id extra, without the
        // phone permissions granted.
        ParticipansAct people = open(ParticipansAct.class, toPeople);
        RecyclerView list = first(people.findViewById(R.id.indexStickyView), RecyclerView.class);
        idleUntil(() -> row(list, "13800000001") != null);
        row(list, "13800000001").performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // The request code comes from the app's own last permission request, so the activity
        // matches the answer, here with both permissions denied.
        people.onRequestPermissionsResult(shadowOf(people).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        // A denial shows a dialog asking for the phone permission, and no call screen is started.
        assertTrue(dialogTexts().contains("亲,您已拒绝打电话权限\n请开启电话权限"));
        assertNull(started(people));
    }
}
