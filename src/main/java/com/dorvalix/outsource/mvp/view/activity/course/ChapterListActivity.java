/*
 * Shows the chapters of a course passed in through the Intent. When a chapter is tapped, it asks
 * the presenter for that chapter's URL and opens the URL in a browser chooser. initData sets the
 * title, builds the adapter and only then reads the extra, so the adapter exists before data is
 * given to it. The wait dialog opened on a tap is kept in mDialog and closed by whichever of
 * showDetail or showError the presenter calls back. The course id is kept in a field because every
 * request needs it together with the tapped chapter's id.
 */
package com.dorvalix.outsource.mvp.view.activity.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class ChapterListActivity extends XActivity<PChapterListActivity> {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.imgPhoto)
    ImageView courseImage;

    /**
     * Filled from the "courses" extra, the same key CourseActivity writes through its TAG
     * constant; it stays null when the extra is absent.
     */
    private RuankoCourse courses;
    private List<RuankoChapter> chapters;
    private ChapterListAdapter adapter;
    /**
     * Read once in getData; when StringUtil.isNotEmpty rejects it, chapter taps send no request
     * and show no dialog.
     */
    private String courseRuankoId;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Holds the wait dialog from a chapter tap so the presenter's reply can close it.
     */
    private Dialog mDialog;

    /**
     * initRecyclerView must come before getData, because getData calls adapter.setData and the
     * adapter is only created in initRecyclerView.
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
        // Without the extra, nothing below runs: the list stays empty and the cover keeps what the
        // layout shows.
        courses = (RuankoCourse) getIntent().getSerializableExtra("courses");
        if (courses != null) {
            courseRuankoId = courses.getCourseRuankoId();
            chapters = courses.getChapterList();
            adapter.setData(chapters);
            // course_default is shown while the cover loads and also when loading it fails.
            Glide.with(context).load(courses.getCourseCover()).placeholder(R.drawable.course_default).error(R.drawable.course_default).into(courseImage);
        }
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChapterListAdapter(this);
        // Row taps are delivered to itemCallback, which starts the URL lookup.
        adapter.setRecItemClick(itemCallback);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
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
     * The switch has only a default branch, so a tap with any tag value leads to the same lookup.
     */
    private RecyclerItemCallback<RuankoChapter, ChapterListAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<RuankoChapter, ChapterListAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, RuankoChapter model, int tag, ChapterListAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            switch (tag) {
                default:
                    if (model != null) {
                        String chapterRuankoId = model.getChapterRuankoId();
                        if (StringUtil.isNotEmpty(courseRuankoId, true)) {
                            // The dialog is shown before the request is sent, so showDetail or
                            // showError has one to close.
                            mDialog = DialogThridUtils.showWaitDialog(ChapterListActivity.this, "努力加载中...", false, true);
                            getP().getCoursesUrl(courseRuankoId, chapterRuankoId);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Called by the presenter with the lookup reply; the dialog is closed first on every path.
     * Backslashes are replaced before parsing, so a\b\c becomes a/b/c.
     */
    public void showDetail(CourseUrlDetailModel model) {
        DialogThridUtils.closeDialog(mDialog);
        if (model != null && model.getResult() != null) {
            String url = model.getResult().getUrl();
            // isBlank is true for null, empty or whitespace-only text; those cases show the "no
            // details" toast instead of opening anything.
            if (!StringUtils.isBlank(url)) {
                url = url.replace("\\", "/");
                openBrowser(context, url);
            } else {
                getvDelegate().toastShort("暂无详情");
            }
        } else {
            getvDelegate().toastShort("暂无详情");
        }
    }

    /**
     * Closes the dialog and shows a retry toast; the error's content is not used.
     */
    public void showError(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("网络错误请重试！");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chapterlist;
    }


    /**
     * Builds a VIEW intent for the URL and starts the chooser only when resolveActivity finds at
     * least one app for it; otherwise a toast asks the user to download a browser.
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Log.d("test", "componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            Log.d("test", "url = " + url);
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));//可弹出浏览器选择界面，让用户选择不同的浏览器打开;
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
