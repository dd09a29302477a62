/*
 * Collects a candidate's name, phone and résumé images for the position stored under
 * "positionDataJson" and submits them through the presenter as a multipart request. initData fills
 * the position header from that preference and creates the JobRecommendModel. recommendPosInfo
 * validates the form and fills the model; isUploadPhoto then turns the model into text parts via
 * setJobRecommendModel and the images into file parts via setFile. The presenter reports back
 * through showData or showError, and both close the wait dialog. Images reach the adapter through
 * permission requests, the picture selector and onActivityResult.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.GridImageAdapter;
import com.dorvalix.outsource.mvp.model.JobRecommendModel;
import com.dorvalix.outsource.mvp.model.PosMedol;
import com.dorvalix.outsource.mvp.model.Position;
import com.dorvalix.outsource.mvp.present.PJobRecommend;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.EditTextUtil;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 推荐别人
 */

public class JobRecommend extends XActivity<PJobRecommend> implements View.OnTouchListener {

    private Position positionData;
    private String positionDataJson;
    private static final String THIS_FILE = "JobRecommend";
    private static final String DATA_FAIL = "获取数据失败";
    /**
     * Stays 0 when no position could be parsed, and is then sent as the station id.
     */
    private int position_id;
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.recommended_name)
    EditText recommendedName;//被推荐人姓名
    @BindView(R.id.et_recommend_phone)
    EditText recommendPhone;//被推荐人手机号
    @BindView(R.id.tv_recommend_station)
    TextView jobPos;//被推荐岗位名称
    @BindView(R.id.iv_recommend_img)
    ImageView recommendImage;//推荐的公司头像
    @BindView(R.id.tv_recommend_commpany)
    TextView recommendedCompany;//推荐的公司名称
    @BindView(R.id.al_confirm)
    AutoRelativeLayout alConfirm;
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;
    @BindView(R.id.et_moment_add_content)
    EditText mContentEt;
    private GridImageAdapter mPictureAdapter;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private JobRecommendModel recommend;
    private Dialog mDialog;

    /**
     * The add tile first asks for write access to storage; only if that is granted does
     * choicePhotoWrapper ask for storage and camera access before opening the selector.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            getRxPermissions().request(PERMISSION_WRITE)
                    .subscribe(granted -> {
                        if (granted) {
                            choicePhotoWrapper();
                        } else {
                            getvDelegate().toastShort("读取内存卡权限被拒绝");
                        }
                    });
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_job_recommend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText(R.string.job_recommend);
        getvDelegate().visible(true, back);
        getvDelegate().gone(true, mContentEt);
        initRecyclerView();
        // When nothing is stored, DATA_FAIL is handed to the parser, and the null check below
        // decides whether the header is filled.
        positionDataJson = SharedPref.getInstance(context).getString("positionDataJson", DATA_FAIL);
        positionData = (Position) GsonUtils.parserJsonToArrayBean(positionDataJson, Position.class);
        if (positionData != null) {
            jobPos.setText(positionData.getPosition_name());//职位名称
            recommendedCompany.setText(positionData.getRecruitment());//公司名称
            position_id = positionData.getPosition_id();//岗位id
            String icon = positionData.getIcon();//公司头像
            // An empty or missing icon becomes an empty string, so Glide falls back to the app
            // icon set as placeholder and error drawable.
            String icImage = TextUtils.isEmpty(icon) ? "" : icon.replace("\\", "/");
            Glide.with(context)
                    .load(icImage)
                    .transform(new CenterCrop(), new GlideCircleTransform())
                    .error(R.drawable.iconapp)
                    .placeholder(R.drawable.iconapp)
                    .into(recommendImage);
        }
        // recommendPosInfo does nothing until this model exists.
        recommend = new JobRecommendModel();
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecycler.setLayoutManager(manager);
        mPhotosRecycler.setAdapter(getImageAdapter());
    }

    /**
     * Builds the adapter on the first call only; each later call just refreshes the list, which
     * also happens when recommendPosInfo reads the images.
     */
    public GridImageAdapter getImageAdapter() {
        if (mPictureAdapter == null) {
            mPictureAdapter = new GridImageAdapter(context, onAddPicClickListener);
            // Caps the list at eight images; choicePhotoWrapper asks the selector only for the
            // remaining slots.
            mPictureAdapter.setSelectMax(8);
            mPictureAdapter.setOnItemClickListener((view, position) -> {
                // Tapping a thumbnail previews the whole list, starting at that index.
                if (mPictureAdapter.getData().size() > 0) {
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, mPictureAdapter.getData());
                }
            });
        } else {
            mPictureAdapter.notifyDataSetChanged();
        }
        return mPictureAdapter;
    }

    @Override
    public PJobRecommend newP() {
        return new PJobRecommend();
    }

    @OnClick({R.id.nav_back, R.id.al_confirm})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.al_confirm:
                recommendPosInfo();
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in this order and stop with a toast at the first failure: name, empty phone,
     * phone format, network, then at least one image. All whitespace is removed, not just trimmed,
     * so "a b" becomes "ab" and "138 0013 8000" becomes "13800138000" before the format check.
     */
    private void recommendPosInfo() {
        if (recommend != null) {
            String name = recommendedName.getText().toString();
            String phone = recommendPhone.getText().toString();
            name = StringUtils.deleteWhitespace(name);
            phone = StringUtils.deleteWhitespace(phone);


            if (StringUtils.isBlank(name)) {
                getvDelegate().toastShort("亲,请填写被推荐人姓名");
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                getvDelegate().toastShort("亲,手机号码不能为空");
                return;
            }

            if (!StringUtil.isPhone(phone)) {
                getvDelegate().toastShort("亲,请输入正确的手机号码");
                return;
            }

            if (!NetWorkUtils.isNetworkConnected(context)) {
                getvDelegate().toastShort("亲，请连接网络");
                return;
            }

            // Falls back to 0 when no employee id has been stored.
            int employeeId = SharedPref.getInstance(context).getInt("employee_id", 0);
            recommend.setReferee(employeeId);//推荐者编号
            recommend.setStationid(position_id);//被推荐岗位编号
            recommend.setRephone(phone);//被推荐人手机号码
            recommend.setRecommended(name);//被推荐人


            // Sends each image's compressed file path, not the original one.
            List<LocalMedia> images = getImageAdapter().getData();
            List<String> uploadImages = new ArrayList<>();
            for (LocalMedia image : images) {
                uploadImages.add(image.getCompressPath());
            }
            // The request is issued before the wait dialog opens; showData or showError closes the
            // dialog when the presenter answers.
            if (uploadImages.size() > 0) {
                isUploadPhoto(recommend, uploadImages);
                mDialog = DialogThridUtils.showWaitDialog(this, "请稍后...", false, false);
            } else {
                getvDelegate().toastShort("亲,请上传被推荐者简历");
            }

        }
    }


    public static void lunch(Activity from) {
        Router.newIntent(from)
                .to(JobRecommend.class)
                .data(new Bundle())
                .launch();
    }


    /**
     * Only a result code exactly equal to "SUCCESS" closes the screen; in both cases the server
     * message is shown.
     */
    public void showData(PosMedol entity) {
        DialogThridUtils.closeDialog(mDialog);
        if (entity.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(entity.getMessage());
            finish();
        } else {
            getvDelegate().toastShort(entity.getMessage());
        }
        Log.e(THIS_FILE, "------------" + new Gson().toJson(entity));
    }

    /**
     * A failure only closes the dialog, with no message, and leaves the form filled in.
     */
    public void showError(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
    }

    /**
     * Example: with the cap of 8 and 3 images already chosen, the selector allows 5 more.
     */
    private void choicePhotoWrapper() {
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                PhotoSelectedUtil.selectPhoto(context, PictureMimeType.ofImage(),
                        mPictureAdapter.getSelectMax() - mPictureAdapter.getData().size(), false, null);
            } else {
                getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择返回的结果
        if (resultCode == RESULT_OK && requestCode == 274) {
            // New picks are appended to the adapter's current list, so images chosen earlier stay.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<LocalMedia> data2 = mPictureAdapter.getData();
            data2.addAll(selectList);
            mPictureAdapter.setList(data2);
            mPictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交推荐信息及简历图片
     */
    private void isUploadPhoto(JobRecommendModel entity, List<String> uploadImages) {
        // Both maps are built from the model as recommendPosInfo filled it, then handed to the
        // presenter together.
        Map<String, RequestBody> files = setFile(uploadImages);
        Map<String, RequestBody> jsonMap = setJobRecommendModel(entity);
        Log.e(THIS_FILE, "exceptionEntity--------------" + entity + "....." + jsonMap);
        getP().submitJobRecommend(jsonMap, files);
    }

    private Map<String, RequestBody> setFile(List<String> uploadImages) {
        Map<String, RequestBody> files = new HashMap<>();
        if (uploadImages != null) {
            for (String uploadImage : uploadImages) {
                File file = new File(uploadImage);
                // The key carries a closing quote and a filename attribute, so when it is written
                // as a quoted part name the header reads name="file"; filename="<name>". Two
                // images with the same file name share a key, and the later one replaces the
                // earlier.
                String key = "file\"; filename=\"" + file.getName();
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                files.put(key, requestFile);
            }
        } else {
            // A null list yields one empty part named "file".
            files.put("file", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        return files;
    }

    private Map<String, RequestBody> setJobRecommendModel(JobRecommendModel entity) {
        // Flattens the model through JSON. Gson serializes it, getMapForJson splits it into
        // top-level properties, and each value becomes a text part via String.valueOf, so a number
        // 12 is sent as "12". Properties that Gson leaves out, such as null fields by default,
        // produce no part.
        Map<String, RequestBody> jsonMap = new HashMap<>();//post参数
        String img = new Gson().toJson(entity);
        Map<String, Object> mapForJson = getMapForJson(img);
        Set<Map.Entry<String, Object>> entries = mapForJson.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= " + entry.getValue());
            jsonMap.put(entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue())));
        }
        return jsonMap;
    }

    /**
     * formate JSON object to map
     *
     * @param jsonStr all the params json
     * @return map-type
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        // Copies only top-level keys, so nested objects or arrays stay as JSONObject or JSONArray
        // values. Any parse error is printed and null is returned.
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(jsonStr);
            // Get the keys of jsonObject and travel all of them,to make the
            // map
            // include all the fields
            @SuppressWarnings("unchecked")
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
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

    /**
     * When the content editor can scroll vertically, the parent is told not to intercept touches,
     * so a drag scrolls the text; ACTION_UP releases this. Returning false leaves the event to the
     * editor's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_moment_add_content:
                if (EditTextUtil.canVerticalScroll(mContentEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                break;
        }
        return false;
    }
}
