/*
 * Collects a referral for one job position and submits it with resume photos. It shows the
 * position read as JSON from shared preferences and lets the user build a sortable nine-photo
 * grid. It then checks the referred person's name and phone, compresses the photos and sends them
 * with the referral fields as multipart parts through the presenter. Control runs from the confirm
 * click through recommendPosInfo and batchCompressToFile into the asynchronous compression
 * callback and isUploadPhoto, and the presenter answers through showData or showError. The wait
 * dialog opened after compression starts is closed by posting message 1 to mHandler.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.JobRecommendModel;
import com.dorvalix.outsource.mvp.model.PosMedol;
import com.dorvalix.outsource.mvp.model.Position;
import com.dorvalix.outsource.mvp.present.PJobRecommend;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.EditTextUtil;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Acts as the photo grid's delegate for add, delete and preview taps, and as a touch listener that
 * lets the multi-line content field scroll inside its parent.
 */
public class JobRecommend extends XActivity<PJobRecommend> implements BGASortableNinePhotoLayout.Delegate, View.OnTouchListener {
    /**
     * Request code for the photo picker; onActivityResult appends its selection to the grid only
     * when the result is RESULT_OK.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen, whose returned list replaces the whole grid.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private static final String THIS_FILE = "JobRecommend";
    private static final String DATA_FAIL = "获取数据失败";
    /**
     * Created in initData and filled only after every check in recommendPosInfo passes.
     */
    private JobRecommendModel recommend;
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.tv_recommend_station)
    TextView jobPos;
    @BindView(R.id.tv_recommend_commpany)
    TextView recommendedCompany;
    @BindView(R.id.iv_recommend_img)
    ImageView recommendImage;
    @BindView(R.id.recommended_name)
    EditText recommendedName;
    @BindView(R.id.et_recommend_phone)
    EditText recommendPhone;
    @BindView(R.id.al_confirm)
    AutoRelativeLayout alConfirm;
    private String positionDataJson;
    private Position positionData;
    private int position_id;
    private SVProgressHUD svProgressHUD;
    /**
     * Paths handed to the compressor; batchCompressToFile sets this array before tiny reads it.
     */
    private String[] files;
    private Dialog mDialog;
    /**
     * Used for both the decode options and the compress options, and printed in the size logs.
     */
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.et_moment_add_content)
    EditText mContentEt;
    /**
     * Grid contents taken after each picker or preview result; null until the first result, which
     * makes recommendPosInfo refuse to submit.
     */
    private ArrayList<String> mPhotosSnplDate;

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText(R.string.job_recommend);
        mPhotosSnpl.setDelegate(this);
        // Starts the grid empty so the first tap shows the add item.
        mPhotosSnpl.setData(null);
        getvDelegate().visible(true, back);
        // The free-text field is hidden, so the photo grid is the only resume input on this
        // screen.
        getvDelegate().gone(true, mContentEt);
        // When the key is absent the DATA_FAIL text is parsed instead; the header and position_id
        // are set only when parsing yields a non-null Position.
        positionDataJson = SharedPref.getInstance(context).getString("positionDataJson", DATA_FAIL);
        positionData = GsonUtils.parserJsonToArrayBean(positionDataJson, Position.class);
        if (positionData != null) {
            jobPos.setText(positionData.getPosition_name());
            recommendedCompany.setText(positionData.getRecruitment());
            position_id = positionData.getPosition_id();
            String icon = positionData.getIcon();
            // Backslashes in the icon path become forward slashes; an empty icon is loaded as an
            // empty string, and iconapp serves as both placeholder and error image.
            Glide.with(context).load(TextUtils.isEmpty(icon) ? "" : icon.replace("\\", "/"))
                    .transform(new CenterCrop(context), new GlideCircleTransform(context))
                    .error(R.drawable.iconapp)
                    .placeholder(R.drawable.iconapp)
                    .into(recommendImage);
        }
        recommend = new JobRecommendModel();
        svProgressHUD = new SVProgressHUD(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_recommend;
    }

    @Override
    public PJobRecommend newP() {
        return new PJobRecommend();
    }

    @OnClick({R.id.al_confirm, R.id.nav_back})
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

    private void recommendPosInfo() {
        if (recommend != null) {
            // deleteWhitespace removes all inner spaces too, so "138 0013 8000" is checked as
            // "13800138000".
            String recommend_name = StringUtils.deleteWhitespace(recommendedName.getText().toString());
            String recommend_phone = StringUtils.deleteWhitespace(recommendPhone.getText().toString());
            // Checks run in order of name, empty phone, phone format and network; the first
            // failure shows a prompt and nothing is submitted.
            if (StringUtils.isBlank(recommend_name)) {
                svProgressHUD.showInfoWithStatus("亲,请填写被推荐人姓名");
            } else if (TextUtils.isEmpty(recommend_phone)) {
                svProgressHUD.showInfoWithStatus("亲,手机号码不能为空");
            } else if (!StringUtil.isPhone(recommend_phone)) {
                svProgressHUD.showInfoWithStatus("亲,请输入正确的手机号码");
            } else if (!NetWorkUtils.isNetworkConnected(context)) {
                svProgressHUD.showInfoWithStatus("亲，请连接网络");
            } else {
                // The referrer id falls back to 0 when no employee_id is stored.
                recommend.setReferee(SharedPref.getInstance(context).getInt("employee_id", 0));
                recommend.setStationid(position_id);
                recommend.setRephone(recommend_phone);
                recommend.setRecommended(recommend_name);
                // At least one photo is required; otherwise only a prompt is shown.
                if (mPhotosSnplDate != null && mPhotosSnplDate.size() > 0) {
                    batchCompressToFile(mPhotosSnplDate, recommend);
                    // The dialog cannot be cancelled by the user and stays open until a
                    // compression failure or the presenter's answer posts message 1.
                    mDialog = DialogThridUtils.showWaitDialog(this, "请稍后...", false, false);
                } else {
                    svProgressHUD.showInfoWithStatus("亲,请上传被推荐者简历");
                }
            }
        }
    }

    /**
     * Opens this screen with an empty bundle; the position comes from shared preferences, not from
     * the intent.
     */
    public static void lunch(Activity activity) {

        Router.newIntent(activity).to(JobRecommend.class).data(new Bundle()).launch();
    }

    /**
     * Closes the wait dialog first, toasts the server message in either case, and finishes the
     * screen only when the result code equals "SUCCESS".
     */
    public void showData(PosMedol iModel) {
        mHandler.sendEmptyMessage(1);
        if (iModel.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(iModel.getMessage());
            finish();
        } else {
            getvDelegate().toastShort(iModel.getMessage());
        }
        Log.e(THIS_FILE, "------------" + new Gson().toJson(iModel));
    }

    /**
     * Only closes the wait dialog; no message is shown for the error.
     */
    public void showError(NetError error) {
        mHandler.sendEmptyMessage(1);

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the current models as both the full and the selected list, opening at the tapped
        // position.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    private void choicePhotoWrapper() {
        // Both permissions are requested together, and the picker opens only when the emitted
        // value is true.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                            // The picker may add only the remaining slots, e.g. a maximum of 9
                            // with 4 photos already present allows 5.
                            startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                        } else {
                            getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            mPhotosSnplDate = mPhotosSnpl.getData();
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            mPhotosSnplDate = mPhotosSnpl.getData();
        }
    }


    /**
     * Copies the paths into files, logs each original file size, then starts the asynchronous
     * batch compression; a null list shows a prompt and closes the dialog instead.
     */
    public void batchCompressToFile(ArrayList<String> selectedImages, final JobRecommendModel recommend) {
        Bitmap originBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = mConfig;
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = mConfig;
        if (selectedImages != null) {
            files = selectedImages.toArray(new String[selectedImages.size()]);
            for (int i = 0; i < selectedImages.size(); i++) {
                // Each path is resolved under the app's external files directory for decoding,
                // while the logged size is read from the path as given.
                File outfile = new File(getExternalFilesDir(null), selectedImages.get(i));
                originBitmap = BitmapFactory.decodeFile(outfile.getAbsolutePath(), options);
                setupOriginInfo(originBitmap, new File(selectedImages.get(i)).length(), i);
            }
            tiny(recommend, compressOptions);
        } else {
            getvDelegate().toastShort("请上传被推荐者简历");
            DialogThridUtils.closeDialog(mDialog);
        }
    }

    /**
     * Builds the file parts and the field parts, then hands both maps to the presenter for one
     * submission.
     */
    private void isUploadPhoto(JobRecommendModel recommend, String[] outfile) {
        Map<String, RequestBody> fileMap = setFile(outfile);
        Map<String, RequestBody> recommendMap = setJobRecommendModel(recommend);
        Log.e(THIS_FILE, "exceptionEntity--------------" + recommend + "....." + recommendMap);
        getP().submitJobRecommend(recommendMap, fileMap);
    }

    private void tiny(final JobRecommendModel recommend, Tiny.FileCompressOptions compressOptions) {
        // Compresses every path in files; on failure it toasts and closes the dialog, and on
        // success the compressed output paths go on to upload.
        Tiny.getInstance().source(files).batchAsFile()
                .withOptions(compressOptions)
                .batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        if (!isSuccess) {
                            getvDelegate().toastShort("batch compress file failed!");
                            mHandler.sendEmptyMessage(1);
                        } else {
                            isUploadPhoto(recommend, outfile);
                        }
                    }
                });
    }

    /**
     * Logs each compressed size, then adds one part per file. A key such as file"; filename="a.jpg
     * makes the part's header read name="file"; filename="a.jpg". Two outputs with the same file
     * name share one key, so only the later one stays in the map.
     */
    private Map<String, RequestBody> setFile(String[] outfile) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        if (outfile != null) {
            for (int j = 0; j < outfile.length; j++) {
                setupCompressInfo(outfile[j], new File(outfile[j]).length(), j);
            }
            for (String request_file : outfile) {
                File file = new File(request_file);
                requestBodyMap.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        } else {
            // With no output paths a single empty part named file is sent.
            requestBodyMap.put("file", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        return requestBodyMap;
    }

    /**
     * Serialises the model with Gson and turns each top-level field into a text part, e.g.
     * stationid 12 becomes the part "12"; Gson skips null fields by default, so unset ones produce
     * no part.
     */
    private Map<String, RequestBody> setJobRecommendModel(JobRecommendModel recommend) {
        Map<String, RequestBody> exceptionEntityMap = new HashMap<>();
        Gson gson = new Gson();
        String s = gson.toJson(recommend);
        Map<String, Object> mapForJson = getMapForJson(s);
        for (Map.Entry<String, Object> entry : mapForJson.entrySet()) {
            Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= "
                    + entry.getValue());
            exceptionEntityMap.put(entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue())));
        }
        return exceptionEntityMap;
    }


    // 将json格式的字符串转换为一个Map对象
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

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


    /*
    * 图片压缩
    * */

    private void setupOriginInfo(Bitmap bitmap, long sizeBytes1, int position) {
        // Formats the byte count as a readable size using this activity's locale settings.
        Log.e(THIS_FILE, "setupOriginInfo----------------------origin file size:\nfile(" + position + ")"
                + Formatter.formatFileSize(this, sizeBytes1) + "\nconfig:" + mConfig);
    }

    private void setupCompressInfo(String outfile, long sizeBytes, int position) {
        // Logs the compressed size and output path for the given index.
        Log.e(THIS_FILE, "setupCompressInfo----------------------compress file size:\nfile(" + position + ")"
                + Formatter.formatFileSize(this, sizeBytes) + "\n\noutfile1:" + outfile + "\n\nconfig:" + mConfig);
    }

    /**
     * Message 1 closes the wait dialog; sending it through this handler runs the close on the
     * looper the handler was created with.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DialogThridUtils.closeDialog(mDialog);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While the content field can scroll vertically, the parent is told not to intercept
        // touches until ACTION_UP, so drags scroll the field rather than the page.
        if (view.getId() == R.id.et_moment_add_content && EditTextUtil.canVerticalScroll(mContentEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }

        }
        // Returning false leaves the event for the field's own handling.
        return false;
    }
}
