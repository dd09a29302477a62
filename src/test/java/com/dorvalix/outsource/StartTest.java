/*
 * Starts the app from its launcher activity under Robolectric with native graphics, then follows
 * every activity the app starts by itself, building each through an ActivityController recorded in
 * started. follow() advances the main looper three seconds at a time and builds whatever activity
 * the current one asked for, until it reaches the wanted class. closeScreens() destroys every
 * recorded controller after each test. show() and collect() walk the view tree to print the
 * visible texts and draw the decor view into a PNG. In the first test, the final follow fails with
 * "GuideAct opened nothing" if the guide appears again, because the guide moves on only after a
 * click.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.GuideAct;
import com.dorvalix.outsource.mvp.view.activity.SplashAct;
import com.dorvalix.outsource.mvp.view.activity.login.LoginActivity;
import com.flyco.tablayout.CommonTabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: App + the launcher SplashAct, following where the app goes by itself. Also the
 * README's start command: it prints the texts of the screen reached and writes its screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /**
     * Every controller built in this test, kept so closeScreens can destroy them; JUnit makes a
     * new test instance for each test, so the list never carries over.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the launcher and follows each screen the app opens by itself, up to a given class. */
    Activity follow(Class<? extends Activity> until) {
        Activity activity = start(Robolectric.buildActivity(SplashAct.class));
        while (!until.isInstance(activity)) {
            // Three seconds of main-looper time let posted and delayed starts run before the next
            // started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // When nothing was started in that time, the test fails and names the stuck activity
            // instead of looping forever.
            assertTrue(activity.getClass().getSimpleName() + " opened nothing", next != null);
            // The next screen is built from the very intent the app sent, so its extras reach it.
            activity = start(Robolectric.buildActivity(classOf(next), next));
        }
        return activity;
    }

    private Activity start(ActivityController<? extends Activity> controller) {
        started.add(controller);
        // setup() creates, starts, resumes and shows the activity in one step.
        return controller.setup().get();
    }

    /** The main screen's tab fragments live as long as the app: a screen that held them is closed. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // Runs in start order; the idle below then runs whatever the destroy callbacks posted.
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Takes the class from the intent's component, so an implicit intent without a
            // component throws NullPointerException here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that the test classpath cannot load fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Prints the texts the screen shows and writes target/screenshots/NAME.png. */
    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[start] " + activity.getClass().getSimpleName() + " shows: " + String.join(" | ", texts));
        // Sized from the decor view's laid-out width and height; a view with zero size would make
        // createBitmap throw, and NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the folder is created if it is
        // missing.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] screenshot: " + out.getAbsolutePath());
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null; the loop condition guards the cast, so a plain View is never treated as a
     * group.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void firstStartGoesThroughTheGuideToLogin() throws Exception {
        GuideAct guide = (GuideAct) follow(GuideAct.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        // Jumps to the third page without animation; the idle lets the pager lay it out before the
        // click on its last child.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();

        // The click only records an intent, so the login screen is built by hand from that intent.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Built through start() so it is also destroyed after the test, then printed and saved as
        // login.png.
        show(start(Robolectric.buildActivity(LoginActivity.class, next)), "login");
        // A later start skips the guide.
        follow(LoginActivity.class);
    }

    @Test
    public void loggedInStartShowsTheFiveTabsWithTheClockInData() throws Exception {
        signIn("13800000001", "worker123");
        // Clearing the first-start flag in the config preferences makes the launcher skip the
        // guide in this test.
        ApplicationProvider.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean(SplashAct.IS_FIRST_START, false).commit();

        BreadTreeAct main = (BreadTreeAct) follow(BreadTreeAct.class);
        List<String> tabs = new ArrayList<>();
        // Collecting only inside the CommonTabLayout keeps the other texts on the screen out, and
        // subList(0, 5) compares just the titles with the five-entry tab array.
        collect(find(main.getWindow().getDecorView(), CommonTabLayout.class), tabs);
        // The tab titles, then the badge texts.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.tab)), tabs.subList(0, 5));
        TextView shift = main.findViewById(R.id.tv_shift_name);
        // The clock-in data arrives asynchronously, so the shift label is polled before the
        // screenshot is taken.
        idleUntil(() -> shift.getText().toString().startsWith("白班"));
        show(main, "main");
    }
}
