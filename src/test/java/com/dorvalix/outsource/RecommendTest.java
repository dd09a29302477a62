/*
 * Drives the referral tab of the main screen, and the screens it leads to, under Robolectric, and
 * checks both what the views show and the rows the SERVER backend holds. The helpers build on one
 * another: positions finds the list the tab is showing, lists polls it for a row, position logs in
 * and opens a detail from that list, and recommendForm goes one screen further, to the referral
 * form. Each screen is opened from the Intent the previous screen started, so a test reaches its
 * screen only by the path a user would take. Lists and details load asynchronously, so tests wait
 * on idleUntil before reading them.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.ExerciseTest.MANAGER;
import static com.dorvalix.outsource.ExerciseTest.WORKER;
import static com.dorvalix.outsource.ExerciseTest.all;
import static com.dorvalix.outsource.ExerciseTest.cell;
import static com.dorvalix.outsource.ExerciseTest.click;
import static com.dorvalix.outsource.ExerciseTest.grant;
import static com.dorvalix.outsource.ExerciseTest.mainTab;
import static com.dorvalix.outsource.ExerciseTest.open;
import static com.dorvalix.outsource.ExerciseTest.picture;
import static com.dorvalix.outsource.ExerciseTest.row;
import static com.dorvalix.outsource.ExerciseTest.rows;
import static com.dorvalix.outsource.ExerciseTest.rowsOf;
import static com.dorvalix.outsource.ExerciseTest.started;
import static com.dorvalix.outsource.ExerciseTest.text;
import static com.dorvalix.outsource.ExerciseTest.texts;
import static com.dorvalix.outsource.ExerciseTest.toast;
import static com.dorvalix.outsource.ExerciseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.recommend.JobDetailsAct;
import com.dorvalix.outsource.mvp.view.activity.recommend.JobRecommend;
import com.dorvalix.outsource.mvp.view.activity.recommend.JobRecommendRecordAct;
import com.dorvalix.outsource.mvp.view.activity.recommend.PushRecordAct;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendDetailAct;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendHistoryDetailAct;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendSearchActivity;
import com.dorvalix.outsource.widget.adtextview.AdVerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Positions, internal referral and my referrals against the server stand-in. */
public class RecommendTest extends AppTest {

    /**
     * Runs after every test, including a failed one, so screens a test opened through ExerciseTest
     * cannot carry over into the next test.
     */
    @After
    public void closeHosts() {
        ExerciseTest.closeAll();
    }

    /** The position list of tab 3 that is on show (招聘 or 内推). */
    private static RecyclerView positions(BreadTreeAct main) {
        // Both lists sit under the same container, and the toolbar toggle shows one at a time, so
        // the first shown list is the one on screen. The method returns null when neither is shown
        // yet, for example before the tab has laid out.
        for (RecyclerView list : all(main.findViewById(R.id.fl_recommend_content), RecyclerView.class)) {
            if (list.isShown()) {
                return list;
            }
        }
        return null;
    }

    /**
     * Polling predicate for idleUntil. It is false while no list is shown or while the named row
     * has not loaded, and it is null-safe, so it can be called before the first load finishes.
     */
    private static boolean lists(BreadTreeAct main, String position) {
        RecyclerView list = positions(main);
        return list != null && row(list, position) != null;
    }

    /** A position's detail, opened from the 内推 list of tab 3. */
    private static JobDetailsAct position(String name) {
        // Always logs in as WORKER and uses tab 3, whose toggle starts on 内推, so only referral
        // positions can be reached this way. It waits for the row first, because the list loads
        // asynchronously and clicking earlier would hit a null row.
        logIn(WORKER);
        BreadTreeAct main = mainTab(3);
        idleUntil(() -> lists(main, name));
        row(positions(main), name).performClick();
        return open(JobDetailsAct.class, started(main));
    }

    private static JobRecommend recommendForm() {
        // The form always belongs to 保洁主管, whose station id the submit test expects to be 1.
        JobDetailsAct detail = position("保洁主管");
        click(detail, R.id.al_submit);
        return open(JobRecommend.class, started(detail));
    }

    /** Adds a resume picture through the app's picker, as the picture selector returns it. */
    private static void addResume(JobRecommend form, String file) throws IOException {
        RecyclerView photos = form.findViewById(R.id.picture_recycler);
        // The last cell of the photo grid (index itemCount - 1) is the add button, so this works
        // only while the grid still shows that cell.
        click(cell(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.fiv));
        // The Intent the add button started is the one the result must answer; receiveResult
        // matches on it.
        Intent picker = started(form);
        LocalMedia media = new LocalMedia();
        String path = picture(file);
        // Path and compress path are set to the same file and the media is flagged as compressed,
        // so the form finds the file under either path.
        media.setPath(path);
        media.setCompressPath(path);
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        // List.of gives an immutable list, so its contents are copied into an ArrayList before
        // being handed to the picker result.
        List<LocalMedia> chosen = new ArrayList<>(List.of(media));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
    }

    /** Clicks a toolbar control as the user sees it: shown, and whole inside the window. */
    private static void tapInWindow(BreadTreeAct main, int id) {
        View control = main.findViewById(id);
        Rect seen = new Rect();
        // Fails if the control is hidden or has no part on screen.
        assertTrue(control.isShown() && control.getGlobalVisibleRect(seen));
        // getGlobalVisibleRect returns only the visible part, so a control that is clipped or
        // pushed past the decor view's right edge fails here. For example, a 48-pixel-wide control
        // with 30 pixels showing gives seen.width() of 30 and fails. The rect is printed in the
        // failure message.
        assertTrue(seen.toShortString(), control.getWidth() > 0 && seen.width() == control.getWidth()
                && seen.height() == control.getHeight() && seen.right <= main.getWindow().getDecorView().getWidth());
        click(control);
    }

    @Test
    public void browseOpenPositionsForReferralAndRecruitment() {
        logIn(WORKER);
        BreadTreeAct main = mainTab(3);
        // The toolbar toggle starts on 内推, and so does the list.
        assertEquals("内推记录", text(main, R.id.tool_right_text));
        idleUntil(() -> lists(main, "保洁主管"));
        assertTrue(lists(main, "前台接待"));
        // 货车司机 exists only on the 招聘 side, so its absence shows that the 内推 list is the one on
        // show.
        assertFalse(lists(main, "货车司机"));
        assertTrue(texts(row(positions(main), "保洁主管")).contains("内推奖金 500元"));
        AdVerView marquee = main.findViewById(R.id.main_ad_text);
        // The latest referrals of the company, one line at a time (the seed has 李四推荐王五应聘保洁主管，进度：入职).
        idleUntil(() -> texts(marquee).stream().anyMatch(line -> line.matches(".+推荐.+应聘.+，进度：.+")));

        click(main, R.id.btn_recruitment);
        idleUntil(() -> lists(main, "货车司机"));
        assertTrue(lists(main, "仓库管理员"));
        assertFalse(lists(main, "保洁主管"));
        // The 内推记录 link applies only to referrals, so it is hidden while 招聘 is selected and comes
        // back at 138.
        assertEquals(View.GONE, main.findViewById(R.id.tool_right_text).getVisibility());

        click(main, R.id.btn_recommend);
        idleUntil(() -> lists(main, "保洁主管"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tool_right_text).getVisibility());

        // A marquee line opens that referral.
        click(marquee.getChildAt(marquee.getChildCount() - 1));
        Intent toReferral = started(main);
        // The referral id is taken from the started Intent, so the expected values follow
        // whichever line the marquee showed. get(0) expects exactly one matching row.
        Map<String, Object> shown = rowsOf("recommend", "recommend_id", toReferral.getIntExtra("recommend_id", -1)).get(0);
        assertEquals(shown.get("stationid"), toReferral.getIntExtra("position_id", -1));
        RecommendDetailAct referral = open(RecommendDetailAct.class, toReferral);
        // Waits for the detail to load. The recommender is expected under the name of the employee
        // whose id is stored in referee.
        idleUntil(() -> shown.get("recommended").equals(text(referral, R.id.tv_recommended_name)));
        assertEquals(SERVER.employees().get((Integer) shown.get("referee")).employee_name,
                text(referral, R.id.tv_recommender_name));
        assertEquals("保洁主管", text(referral, R.id.tv_recommended_station));
        assertEquals("获取奖金：500元", text(referral, R.id.tv_get_bonus));
    }

    @Test
    public void searchPositions() {
        logIn(WORKER);
        BreadTreeAct main = mainTab(3);
        idleUntil(() -> lists(main, "保洁主管"));
        tapInWindow(main, R.id.search);
        Intent toSearch = started(main);
        // Search started from the 内推 side carries type 1.
        assertEquals(1, toSearch.getIntExtra("type", -1));
        RecommendSearchActivity search = open(RecommendSearchActivity.class, toSearch);
        RecyclerView results = search.findViewById(R.id.recyclerView_search);
        // Opens with every 内推 position; each keystroke then searches again.
        idleUntil(() -> rows(results).size() == 2);

        type(search, R.id.et_search, "保洁");
        idleUntil(() -> rows(results).size() == 1 && row(results, "保洁主管") != null);
        type(search, R.id.et_search, "前台");
        idleUntil(() -> rows(results).size() == 1 && row(results, "前台接待") != null);
        type(search, R.id.et_search, "司机");
        // A query that matches nothing shows the empty view rather than just zero rows.
        idleUntil(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        type(search, R.id.et_search, "前台");
        idleUntil(() -> row(results, "前台接待") != null);
        row(results, "前台接待").performClick();
        Intent toDetail = started(search);
        assertEquals(JobDetailsAct.class.getName(), toDetail.getComponent().getClassName());
        // Tapping a result stores that position as JSON under positionDataJson. Only the launch
        // Intent is checked here; the detail screen is not opened.
        assertTrue(prefs().getString("positionDataJson", "").contains("前台接待"));
    }

    @Test
    public void readAndShareAPosition() {
        JobDetailsAct detail = position("保洁主管");
        assertEquals("保洁主管", text(detail, R.id.job_pos));
        assertEquals("晨星物业服务有限公司", text(detail, R.id.tv_company));
        assertEquals("500元", text(detail, R.id.tv_bonus));
        assertEquals("安排并检查楼宇日常保洁", text(detail, R.id.pos_duty));
        assertEquals("我要内推", text(detail, R.id.tv_submit));

        // The share icon starts a chooser, and the ACTION_SEND Intent travels inside it as
        // EXTRA_INTENT.
        click(detail, R.id.tool_right_icon);
        Intent chooser = started(detail);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("职位推荐:保洁主管", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is compared, so any wording before the link may change. The
        // primaryKeyId of 1 matches the stationid the submit test expects.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                SERVER.baseUrl() + "breadtree/mobile/breadtreeShare?shareType=POSITION&primaryKeyId=1"));
    }

    @Test
    public void recommendACandidateWithAResume() throws IOException {
        // Permissions are granted up front because the photo picker needs storage and camera
        // access.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        JobRecommend form = recommendForm();
        assertEquals("保洁主管", text(form, R.id.tv_recommend_station));
        type(form, R.id.recommended_name, "赵六");
        type(form, R.id.et_recommend_phone, "13900000066");
        addResume(form, "resume.jpg");
        // The count is taken just before submitting, so the later check proves exactly one row was
        // added.
        int before = SERVER.table("recommend").size();
        click(form, R.id.al_confirm);

        // The form finishes only after a successful submit, so this also waits for the network
        // call.
        idleUntil(form::isFinishing);
        assertEquals("推荐成功", toast());
        assertEquals(before + 1, SERVER.table("recommend").size());
        Map<String, Object> referral = rowsOf("recommend", "recommended", "赵六").get(0);
        // referee is the logged-in employee's id, not a value typed into the form.
        assertEquals(WORKER, referral.get("referee"));
        assertEquals(1, referral.get("stationid"));
        assertEquals("13900000066", referral.get("rephone"));
        List<?> resume = (List<?>) referral.get("resume");
        assertEquals(1, resume.size());
        // The resume entry is a key into the store's uploaded files, and a non-empty file there
        // proves the picture was uploaded.
        assertTrue(SERVER.store().files.get((String) resume.get(0)).length > 0);
    }

    @Test
    public void recommendFormRefusesMissingOrBadFields() throws IOException {
        // Checks run in a fixed order: name, empty phone, phone format, network, resume. Each fix
        // below moves the form on to the next message. Because the network check comes before the
        // resume check, going offline with no resume gives the network message.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        JobRecommend form = recommendForm();
        int before = SERVER.table("recommend").size();
        click(form, R.id.al_confirm);
        assertEquals("亲,请填写被推荐人姓名", toast());
        type(form, R.id.recommended_name, "孙七");
        click(form, R.id.al_confirm);
        assertEquals("亲,手机号码不能为空", toast());
        // The 7-digit number is not empty, so it passes the empty check and fails only the format
        // check.
        type(form, R.id.et_recommend_phone, "1390000");
        click(form, R.id.al_confirm);
        assertEquals("亲,请输入正确的手机号码", toast());
        type(form, R.id.et_recommend_phone, "13900000077");
        ExerciseTest.online(false);
        click(form, R.id.al_confirm);
        assertEquals("亲，请连接网络", toast());
        ExerciseTest.online(true);
        click(form, R.id.al_confirm);
        assertEquals("亲,请上传被推荐者简历", toast());

        // None of the rejected attempts submitted anything, so the form stays open and the table
        // keeps its size.
        assertFalse(form.isFinishing());
        assertEquals(before, SERVER.table("recommend").size());
    }

    @Test
    public void trackMyReferrals() {
        // MANAGER is the referee of the seeded referral, so that referral appears in this
        // account's records.
        logIn(MANAGER);
        BreadTreeAct main = mainTab(3);
        assertEquals("内推记录", text(main, R.id.tool_right_text));
        tapInWindow(main, R.id.tool_right_text);
        JobRecommendRecordAct records = open(JobRecommendRecordAct.class, started(main));
        RecyclerView list = records.findViewById(R.id.contentLayout);
        idleUntil(() -> row(list, "王五") != null);
        assertTrue(texts(row(list, "王五")).containsAll(List.of("保洁主管", "晨星物业服务有限公司", "入职")));

        row(list, "王五").performClick();
        RecommendHistoryDetailAct detail = open(RecommendHistoryDetailAct.class, started(records));
        idleUntil(() -> "被推荐人：王五".equals(text(detail, R.id.tv_recomended_name)));
        assertEquals("保洁主管", text(detail, R.id.tv_recommended_station));
        RecyclerView progress = detail.findViewById(R.id.recycle_view);
        List<List<String>> steps = rows(progress);
        // The progress list always has five steps. Only the first, middle and last are checked, by
        // position.
        assertEquals(5, steps.size());
        assertTrue(steps.get(0).contains("已推荐"));
        assertTrue(steps.get(2).contains("入职"));
        assertTrue(steps.get(4).contains("发放奖励"));
    }

    @Test
    public void pushRecordScreenOpensDirectly() {
        logIn(WORKER);
        // A bare Activity launches the records screen, which shows that PushRecordAct.launch needs
        // nothing from the main tab.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PushRecordAct.launch(from);
        PushRecordAct records = open(PushRecordAct.class, started(from));
        assertEquals("内推记录", text(records, R.id.lt_main_title));
    }
}
