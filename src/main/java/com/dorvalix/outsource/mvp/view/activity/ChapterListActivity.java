/*
 * Shows the chapters of one course passed in through the launching intent, with the course cover
 * above the list, and opens a chapter's content in an external browser. initData builds the title
 * bar and the list adapter before reading the intent, because getData hands the chapters straight
 * to that adapter. Tapping a chapter shows a wait dialog, stores it in mDialog and asks the
 * presenter for that chapter's URL. showDetail and showError each close that dialog first and then
 * report the outcome of a URL lookup.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ChapterListAdapter;
import com.dorvalix.outsource.mvp.model.CourseUrlDetailModel;
import com.dorvalix.outsource.mvp.model.RuankoChapter;
import com.dorvalix.outsource.mvp.model.RuankoCourse;
import com.dorvalix.outsource.mvp.present.PChapterListActivity;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 课程章节列表页
 */
public class ChapterListActivity extends XActivity<PChapterListActivity> {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.nav_back)
    ImageView navBack;

    @BindView(R.id.imgPhoto)
    ImageView courseImage;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ChapterListAdapter adapter;

    /**
     * Wait dialog opened on a chapter tap; kept so showDetail or showError can close it.
     */
    private Dialog mDialog;

    /**
     * Set only by getData from the "courses" extra; stays null when the extra is missing, and then
     * the list stays empty.
     */
    private RuankoCourse courses;

    /**
     * Needed by every URL request; while it is null or empty, chapter taps do nothing.
     */
    private String courseRuankoId;

    private List<RuankoChapter> chapters;

    /**
     * A tap starts a request only when the chapter model is non-null and StringUtil reports the
     * course id as non-empty; otherwise no dialog is shown and nothing is sent.
     */
    private RecyclerItemCallback<RuankoChapter, ChapterListAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<RuankoChapter, ChapterListAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, RuankoChapter model, int tag, ChapterListAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            if (model != null) {
                String chapterRuankoId = model.getChapterRuankoId();
                if (StringUtil.isNotEmpty(courseRuankoId, true)) {
                    mDialog = DialogThridUtils.showWaitDialog(ChapterListActivity.this, "努力加载中...", false, true);
                    getP().getCoursesUrl(courseRuankoId, chapterRuankoId);
                }
            }
        }
    };

    /**
     * Order matters: getData calls adapter.setData, so initRecyclerView must have created the
     * adapter first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initRecyclerView();
        getData();
    }

    private void initView() {
        mTitle.setText("课程章节列表");
        getvDelegate().visible(true, navBack);
    }

    private void getData() {
        // Reads the course as a Serializable extra under the key "courses"; a missing extra leaves
        // every course field null.
        courses = (RuankoCourse) getIntent().getSerializableExtra("courses");
        if (courses != null) {
            courseRuankoId = courses.getCourseRuankoId();
            chapters = courses.getChapterList();
            adapter.setData(chapters);
            // Glide shows course_default both while the cover loads and when loading fails.
            Glide.with(context)
                    .load(courses.getCourseCover())
                    .placeholder(R.drawable.course_default)
                    .error(R.drawable.course_default)
                    .into(courseImage);
        }
    }

    /**
     * Looks the list view up by id again, then gives it a vertical LinearLayoutManager and an
     * adapter that sends taps to itemCallback.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ChapterListAdapter(this);
        adapter.setRecItemClick(itemCallback);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapterlist;
    }

    @Override
    public PChapterListActivity newP() {
        return new PChapterListActivity();
    }

    @OnClick(R.id.nav_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the wait dialog first so it never outlives the request. A null model, a null result
     * or a blank URL (empty or whitespace only, per StringUtils.isBlank) shows the same "no
     * details" toast.
     */
    public void showDetail(CourseUrlDetailModel courseUrlDetailModel) {
        DialogThridUtils.closeDialog(mDialog);
        if (courseUrlDetailModel == null || courseUrlDetailModel.getResult() == null) {
            getvDelegate().toastShort("暂无详情");
        } else {
            String url = courseUrlDetailModel.getResult().getUrl();
            if (!StringUtils.isBlank(url)) {
                // Turns every backslash into a forward slash, so a URL such as a\b\c becomes a/b/c
                // before it is parsed.
                String realUrl = url.replace("\\", "/");
                openBrowser(context, realUrl);
            } else {
                getvDelegate().toastShort("暂无详情");
            }
        }

    }

    /**
     * Every network error gives the same retry toast; the error object itself is not read.
     */
    public void showError(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("网络错误请重试！");
    }

    /**
     * Sends an ACTION_VIEW intent for the URL through a chooser titled to pick a browser, but only
     * when some installed activity can handle it.
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            Log.d("test", "componentName = " + componentName.getClassName());//Log for test
            Log.d("test", "url = " + url);
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));

        } else {
            // The application context is used for the toast that asks the user to install a
            // browser when nothing can open the URL.
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }


}
