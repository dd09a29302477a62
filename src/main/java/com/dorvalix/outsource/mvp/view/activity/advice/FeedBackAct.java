/*
 * Collects a feedback report (a type, a required text and up to eight compressed photos) and hands
 * it to the PFeedBackAct presenter as multipart parts. Photos come in through the adapter's add
 * callback, which asks for storage and camera permissions before opening the picker;
 * onActivityResult then appends the picked media to the adapter's list. On submit, a FeedBack is
 * filled from the stored employee and from device details. It is split into one text part per JSON
 * field plus one file part per photo. A wait dialog stays up until showFeedBackData or showError
 * closes it.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.GridImageAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.FeedBack;
import com.dorvalix.outsource.mvp.model.FeedBackModel;
import com.dorvalix.outsource.mvp.present.PFeedBackAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.SystemUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedBackAct extends XActivity<PFeedBackAct> {

    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.et_feed_back_content)
    EditText mContentEditText;
    @BindView(R.id.lt_main_title)
    TextView mTitle;// 界面标题
    @BindView(R.id.all_question)
    AutoRelativeLayout mQuestionAllayout;
    @BindView(R.id.all_other_question)
    AutoRelativeLayout mOtherQuestionAllayout;
    @BindView(R.id.iv_question)
    ImageView mQuestionImageView;
    @BindView(R.id.iv_other_question)
    ImageView mOtherQuestionImageView;
    @BindView(R.id.btn_submit_feed_back)
    Button mSubmitButton;

    private String[] files;
    private GridImageAdapter mPictureAdapter;
    /**
     * Raw JSON read from SharedPref under employeeJson; employee is parsed from it and supplies
     * the id and mobile number on submit.
     */
    private String employeeStr;
    private Employee employee;
    /**
     * Wait dialog shown while a submission is in flight; both result callbacks close it.
     */
    private Dialog mDialog;
    private String feed_type = "0"; //反馈类型：0代表问题，1其他意见
    private static final String THIS_FILE = "FeedBackAct";
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public PFeedBackAct newP() {
        return new PFeedBackAct();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("问题反馈");
        // Submit reads the id and mobile from employee, so a valid employeeJson entry must be
        // stored before this screen opens.
        employeeStr = SharedPref.getInstance(context).getString("employeeJson", "");
        employee = new Gson().fromJson(employeeStr, Employee.class);
        // The adapter is created here, and setListener registers on it, so this call has to come
        // first.
        initRecyclerView();

        setListener();

        initFeedType();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecycler.setLayoutManager(mLayoutManager);
        mPictureAdapter = new GridImageAdapter(context, onAddPicClickListener);
        // Caps the grid at eight pictures; choicePhotoWrapper uses the same 8 to work out how many
        // more may be picked.
        mPictureAdapter.setSelectMax(8);
        mPhotosRecycler.setAdapter(mPictureAdapter);
    }

    private void setListener() {
        // Tapping a picture opens the picker library's full-screen preview of the whole list,
        // starting at the tapped position. An empty list opens nothing.
        mPictureAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mPictureAdapter.getData();
            if (selectList.size() > 0)
                PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, mPictureAdapter.getData());
        });
    }

    private void initFeedType() {
        // Marks the current type as selected; values other than 0 and 1 change nothing.
        switch (feed_type) {
            case "0":
                mQuestionAllayout.setSelected(true);
                mOtherQuestionImageView.setSelected(false);
                break;

            case "1":
                mOtherQuestionImageView.setSelected(true);
                mQuestionAllayout.setSelected(false);
                break;
        }
    }

    /**
     * This is a field initializer, so it exists from construction, before initRecyclerView hands
     * it to the adapter. It first needs write-storage permission and only then moves on to the
     * wider request in choicePhotoWrapper.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
            () -> getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            choicePhotoWrapper();
                        } else {
                            getvDelegate().toastShort("读取内存卡权限被拒绝");
                        }
                    });

    @OnClick( { R.id.nav_back, R.id.all_question, R.id.all_other_question, R.id.btn_submit_feed_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;

            case R.id.all_question:
                feed_type = "0";
                initFeedType();
                break;

            case R.id.all_other_question:
                feed_type = "1";
                initFeedType();
                break;

            case R.id.btn_submit_feed_back:
                if (TextUtils.isEmpty(feed_type)) {
                    getvDelegate().toastShort("请选择问题类型");
                    return;
                }
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected.
                String question = mContentEditText.getText().toString().trim();

                if (TextUtils.isEmpty(question)) {
                    getvDelegate().toastShort("问题和意见不能为空");
                    return;
                }

                FeedBack feedBack = new FeedBack();
                feedBack.setEmployee_id(employee.getEmployee_id());
                feedBack.setFeed_content(question);
                feedBack.setFeed_type(feed_type);
                feedBack.setDevno_name(SystemUtil.getSystemModel());// 设备型号
                feedBack.setMobile_type(SystemUtil.getDeviceBrand());// 品牌
                feedBack.setSystem_version(SystemUtil.getSystemVersion());// 系统版本号
                feedBack.setMobile(employee.getMobile());// 电话


                // The dialog is shown before the parts are built and stays up until
                // showFeedBackData or showError closes it.
                mDialog = DialogThridUtils.showWaitDialog(context, "正在努力提交中...", false, false);

                List<LocalMedia> selectImages = mPictureAdapter.getData();
                List<String> imageUrls = new ArrayList<>();
                if (selectImages != null && selectImages.size() > 0) {
                    for (LocalMedia localMedia : selectImages) {
                        // Sends the compressed copy of each picture rather than its original path.
                        imageUrls.add(localMedia.getCompressPath());
                    }
                }
                isUploadPhoto(feedBack, imageUrls);
                break;
        }

    }

    /**
     * 申请权限后打开图片选择
     */
    private void choicePhotoWrapper() {
        getRxPermissions()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        List<LocalMedia> selectImages = mPictureAdapter.getData();
                        // Asks for at most the remaining slots. With 3 pictures already chosen, it
                        // allows 8 - 3 = 5 more.
                        PhotoSelectedUtil.selectPhoto(context, PictureMimeType.ofImage(), 8 - selectImages.size(), false, null);
                    } else {
                        getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 274 is taken; any other result leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == 274) {
            List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
            final List<LocalMedia> selectImages1 = mPictureAdapter.getData();
            // Appends to the adapter's own list so earlier picks stay, then hands the list back
            // and redraws the grid.
            selectImages1.addAll(selectImages);
            mPictureAdapter.setList(selectImages1);
            mPictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the wait dialog, then shows the server's message whatever the outcome. Only a result
     * code of SUCCESS clears the picture caches and closes the screen; on any other code the user
     * keeps the text and pictures to try again. A null model only closes the dialog.
     */
    public void showFeedBackData(FeedBackModel feedBackModel) {
        DialogThridUtils.closeDialog(mDialog);
        if (feedBackModel != null) {
            getvDelegate().toastShort(feedBackModel.getMessage());
            if (feedBackModel.getResultCode().equals("SUCCESS")) {
                // The cache folders are deleted only while write-storage permission is held;
                // without it they stay, and the screen still finishes.
                if (getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
                    // 清空压缩过的图片
                    Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/luban_disk_cache");
                    // 清空裁剪的图片
                    Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/picture_cache");
                }
                finish();
            }
        }
    }

    /**
     * On a network error only the dialog closes; the form stays filled so the user can submit
     * again.
     */
    public void showError(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
    }

    //组装图片和参数并提交反馈
    private void isUploadPhoto(FeedBack feedBack, List<String> imageURLs) {
        Map<String, RequestBody> fileMap = setFile(imageURLs);
        Map<String, RequestBody> parameter = setFeedBackModel(feedBack);
        getP().addFeedback(parameter, fileMap);
    }

    private Map<String, RequestBody> setFile(List<String> imageURLs) {
        Map<String, RequestBody> fileMap = new HashMap<>();
        if (imageURLs != null) {
            // 逐个添加图片文件
            for (String url : imageURLs) {
                File file = new File(url);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key puts quote characters around filename=. Where it is wrapped in quotes as
                // a part name, the part is named file and carries the picture's file name, for
                // example file plus filename a.jpg. Two pictures with the same file name give the
                // same key, and the later one replaces the earlier in the map.
                fileMap.put("file\"; filename=\"" + file.getName(), fileBody);
            }
        } else {
            // 没有图片列表时给空的file
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            // A null list yields one empty part under the plain key file, while an empty list
            // yields no file part at all.
            fileMap.put("file", fileBody);
        }
        return fileMap;
    }

    private Map<String, RequestBody> setFeedBackModel(FeedBack feedBack) {
        // Goes through JSON, so every field Gson writes becomes one text part keyed by its JSON
        // name. Fields Gson leaves out, such as nulls under its default settings, send no part.
        Map<String, RequestBody> paramMap = new HashMap();
        Gson gs = new Gson();
        String json = gs.toJson(feedBack);
        Map<String, Object> map = getMapForJson(json);
        for (Map.Entry entry : map.entrySet()) {
            Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= " + entry.getValue());
            // Each value is sent as its String.valueOf text, so a nested object or array would go
            // out as its JSON text.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue()));
            paramMap.put((String) entry.getKey(), body );
        }
        return paramMap;
    }

    /**
     * Copies the top-level keys of a JSON object text into a map, keeping nested values as
     * JSONObject or JSONArray. Text that does not parse is printed as a stack trace, and null is
     * returned.
     */
    public static Map<String, Object> getMapForJson(String jsonStr){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
