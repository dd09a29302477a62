/*
 * Collects a feedback entry (a type, problem or suggestion, plus required text and optional
 * photos) and submits it as multipart parts through the PFeedBackAct presenter. initData restores
 * the logged-in Employee from the "employeeJson" preference, and the submit path reads its id and
 * mobile. Photos are added, removed and reordered through the nine-photo grid and the picker or
 * preview screens, whose results refresh mPhotosSnplDate. On submit a wait dialog opens, any
 * photos are compressed with Tiny in a callback, and then the FeedBack fields and the files become
 * RequestBody maps for the presenter. showFeedBackData and showError both close that dialog.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.FeedBack;
import com.dorvalix.outsource.mvp.model.FeedBackModel;
import com.dorvalix.outsource.mvp.present.PFeedBackAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.SystemUtil;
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

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Registers itself as the photo grid's Delegate in initData, so taps on the add cell, a delete
 * badge or a photo reach the three NinePhotoItem callbacks below.
 */
public class FeedBackAct extends XActivity<PFeedBackAct> implements BGASortableNinePhotoLayout.Delegate {
    private static final String THIS_FILE = "FeedBackAct";
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl; //添加的自定义图片
    @BindView(R.id.et_feed_back_content)
    EditText mContentEditText; //反馈内容的编辑框
    @BindView(R.id.all_question)
    AutoRelativeLayout mQuestionAllayout; //提交问题的allayout
    @BindView(R.id.all_other_question)
    AutoRelativeLayout mOtherQuestionAllayout; //提交意见的allayout
    @BindView(R.id.iv_question)
    ImageView mQuestionImageView; //提交问题的imageview
    @BindView(R.id.iv_other_question)
    ImageView mOtherQuestionImageView; //提交意见的imageview
    @BindView(R.id.btn_submit_feed_back)
    Button mSubmitButton; //提交按钮

    /**
     * Sent with the picker launch and matched in onActivityResult to take the selected image
     * paths.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 1; //自定义图片的请求码

    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2; //预览自定义图片的请求码

    /**
     * Sent unchanged as the FeedBack type. initFeedType reacts only to "0" and "1", so any other
     * value leaves the selection views as they are.
     */
    private String feed_type = "0";//反馈类型 0,问题  1,意见 |

    private String employeeStr;

    private Employee employee;

    /**
     * Stays null until the picker or preview screen returns. A null list makes submit send the
     * feedback with no image files.
     */
    private ArrayList<String> mPhotosSnplDate;

    private Dialog mDialog;

    /**
     * Copy of the selected paths made in batchCompressToFile. tiny reads it, so it must be set
     * before compression starts.
     */
    private String[] files;

    /**
     * One pixel format shared by the decode options, the Tiny options and the size logs.
     */
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;


    /**
     * Shows the back icon, hooks the photo grid and starts it empty. It then restores the stored
     * Employee, which submit uses for id and mobile, and applies the default type "0".
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mPhotosSnpl.setDelegate(this);
        mPhotosSnpl.setData(null);
        mTitle.setText("问题反馈");
        employeeStr = SharedPref.getInstance(context).getString("employeeJson", "");
        employee = new Gson().fromJson(employeeStr, Employee.class);
        initFeedType();
    }

    private void initFeedType() {
        // Sets the selected state of the two type views from feed_type. Each case clears the other
        // option, so only one shows as chosen.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public PFeedBackAct newP() {
        return new PFeedBackAct();
    }

    /**
     * All four bound views route here, and the view id picks the branch.
     */
    @OnClick({R.id.all_question,
            R.id.btn_submit_feed_back,
            R.id.nav_back,
            R.id.all_other_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_question: //选择反馈类型为“问题”

                feed_type = "0";
                initFeedType();

                break;

            case R.id.all_other_question://选择反馈类型为“意见”
                feed_type = "1";
                initFeedType();
                break;
            case R.id.btn_submit_feed_back://提交“反馈的问题”和图片等参数
                if (TextUtils.isEmpty(feed_type)) {
                    getvDelegate().toastShort("请选择问题类型");
                    return;
                }
                // Trimmed first, so content made only of spaces counts as empty and is refused.
                String content = mContentEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    getvDelegate().toastShort("问题和意见不能为空");
                    return;
                } else {
                    FeedBack feedBack = new FeedBack();
                    // employee comes from the stored JSON read in initData, and its id and mobile
                    // identify the sender.
                    feedBack.setEmployee_id(employee.getEmployee_id());
                    feedBack.setFeed_content(content);
                    feedBack.setFeed_type(feed_type);
                    feedBack.setDevno_name(SystemUtil.getSystemModel());  //设备名称
                    feedBack.setMobile_type(SystemUtil.getDeviceBrand());
                    feedBack.setSystem_version(SystemUtil.getSystemVersion());
                    feedBack.setMobile(employee.getMobile());

                    // The dialog opens before compression because the rest of the submit is
                    // asynchronous. It is closed on compress failure, in showFeedBackData or in
                    // showError.
                    mDialog = DialogThridUtils.showWaitDialog(context, "正在努力提交中...", false, false);

                    batchCompressToFile(mPhotosSnplDate, feedBack);
                }
                break;

            case R.id.nav_back://导航栏的点击事件,重新返回“意见反馈”前一个界面的activity
                FeedBackAct.this.finish();
                break;
        }
    }


    /**
     * Logs each selected original, then hands compression and upload to tiny. With no photo list
     * it uploads at once with no files. Example: two selected paths give a files array of length
     * 2, two log lines, then one batch compress of both.
     */
    public void batchCompressToFile(ArrayList<String> selectedImages, final FeedBack feedBack) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = mConfig;
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = mConfig;
        if (selectedImages != null) {
            files = selectedImages.toArray(new String[selectedImages.size()]);
            for (int i = 0; i < selectedImages.size(); ++i) {
                File outfile = new File(getExternalFilesDir(null), selectedImages.get(i));
                Bitmap originBitmap = BitmapFactory.decodeFile(outfile.getAbsolutePath(), options);
                // The size logged is that of the selected path itself, and File.length gives 0 if
                // that path does not exist.
                setupOriginInfo(originBitmap, new File(selectedImages.get(i)).length(), i);
            }

            // Compression runs on the files array filled above, and the upload continues from its
            // callback.
            tiny(feedBack, compressOptions);
        } else {
            // No list means no compression: setFile receives null and adds a single empty "file"
            // part.
            isUploadPhoto(feedBack, null);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    private void choicePhotoWrapper() {
        // Both storage and camera access must be granted. The picker keeps camera shots in
        // BGAPhotoPickerTakePhoto on external storage.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                            // The picker may add only the free slots: with a max of 9 and 3 photos
                            // already shown, it allows 6.
                            startActivityForResult(BGAPhotoPickerActivity.newIntent(FeedBackAct.this.getApplicationContext(), takePhotoDir,
                                    mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(),
                                    null, false), REQUEST_CODE_CHOOSE_PHOTO);
                        } else {
                            getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                        }
                    }
                });
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid itself. mPhotosSnplDate is re-read from getData only
        // when the picker or preview returns.
        mPhotosSnpl.removeItem(position);
    }


    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview gets the current list as both the full and the selected set and opens at the
        // tapped position. Its result replaces the grid in onActivityResult.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick appends to the grid, and the grid's list is then read back, so submit uses the
        // contents and order the grid shows.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            mPhotosSnplDate = mPhotosSnpl.getData();
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            mPhotosSnplDate = mPhotosSnpl.getData();
        }
    }

    /**
     * Closes the wait dialog before anything else, so it is dismissed even when the model is null.
     * The server message is shown either way, and the screen closes only on "SUCCESS".
     */
    public void showFeedBackData(FeedBackModel feedBackModel) {
        DialogThridUtils.closeDialog(mDialog);
        if (feedBackModel == null) {
            return;
        } else {
            getvDelegate().toastShort(feedBackModel.getMessage());
            if (feedBackModel.getResultCode().equals("SUCCESS")) {
                finish();
            }
        }
    }

    /**
     * Only dismisses the wait dialog. No message is shown.
     */
    public void showError(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
    }


    /**
     * Builds the file parts and the field parts, then passes both maps to the presenter. outfile
     * is null when no photos were chosen.
     */
    private void isUploadPhoto(FeedBack feedBack, String[] outfile) {
        Map<String, RequestBody> fileMap;
        Map<String, RequestBody> feedBackMap;
        fileMap = setFile(outfile);
        feedBackMap = setFeedBackModel(feedBack);
        getP().addFeedback(feedBackMap, fileMap);
    }

    // 图片批量处理
    private void tiny(final FeedBack feedBack, Tiny.FileCompressOptions compressOptions) {
        // Compresses every path in files as one batch, and the callback receives all output paths
        // in one array.
        Tiny.getInstance().source(files).batchAsFile()
                .withOptions(compressOptions)
                .batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        //return list of compressed files

                        if (!isSuccess) {
                            // On failure the dialog is closed here, since no upload follows to
                            // close it.
                            DialogThridUtils.closeDialog(mDialog);
                            getvDelegate().toastShort("batch compress file failed!");
                        } else {
                            isUploadPhoto(feedBack, outfile);
                        }
                    }
                });
    }

    // 将图片文件转成上传用的 key 和 RequestBody
    private Map<String, RequestBody> setFile(String[] outfile) {
        // Maps each compressed file to a multipart body, logging every output size first.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        if (null != outfile) {
            for (int j = 0; j < outfile.length; ++j) {
                setupCompressInfo(outfile[j], new File(outfile[j]).length(), j);
            }
            for (String request_file : outfile) {
                File file = new File(request_file);
                // The key holds its own quotes so that, when placed inside the quoted name of a
                // form-data header, it yields the name file plus a filename attribute. A file
                // a.jpg gives the key file"; filename="a.jpg. Files with the same name share a
                // key, so the later one replaces the earlier.
                requestBodyMap.put("file\"; filename=" + "\"" + file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        } else {
            // With no photos, one "file" part with an empty body is still sent.
            requestBodyMap.put("file", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        return requestBodyMap;
    }

    /**
     * Turns each FeedBack field into a text part named after its JSON key.
     */
    private Map<String, RequestBody> setFeedBackModel(FeedBack feedBack) {
        Map<String, RequestBody> exceptionEntityMap = new HashMap<>();
        // Gson writes the FeedBack to JSON and getMapForJson reads it back as key-value pairs.
        // Gson leaves out null fields by default, so unset fields produce no part.
        Map<String, Object> mapForJson = getMapForJson(new Gson().toJson(feedBack));
        for (Map.Entry<String, Object> entry : mapForJson.entrySet()) {

            Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= "
                    + entry.getValue());
            // String.valueOf turns every value into text, so a number 5 is sent as "5".
            exceptionEntityMap.put(entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue())));
        }
        return exceptionEntityMap;
    }


    /**
     * 将 json 字符串转成对应的map对象
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        // Maps each top-level key to its JSONObject value, with nested objects kept as JSON types.
        // Any parse error is printed and null is returned.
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


    /**
     * Logs the original's index, its size formatted for display and the pixel config.
     */
    private void setupOriginInfo(Bitmap bitmap, long length, int j) {
        Log.e(THIS_FILE, "setupOriginInfo----------------------" + "origin" + " file size:"
                + "\nfile(" + j + ")" + Formatter.formatFileSize(this, length)
                + "\nconfig:" + mConfig);
    }

    /**
     * Same log for a compressed output, with its path added.
     */
    private void setupCompressInfo(String outfile, long length, int j) {
        Log.e(THIS_FILE, "setupCompressInfo----------------------" + "compress" + " file size:"
                + "\nfile(" + j + ")" + Formatter.formatFileSize(this, length)
                + "\n\noutfile1:" + outfile
                + "\n\nconfig:" + mConfig);
    }

}
