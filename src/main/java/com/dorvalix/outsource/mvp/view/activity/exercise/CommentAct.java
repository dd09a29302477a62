/*
 * Lets a user write a comment of up to 200 characters for an activity, attach photos through a
 * sortable nine-photo grid, and send both to the presenter. The activity id comes from the
 * launching intent and the employee id from shared preferences, each -1 when absent. Pressing send
 * opens a wait dialog. With no photo list it builds the request at once; otherwise Tiny compresses
 * the picked files and the multipart parts are built from the compressed paths once its callback
 * succeeds. showCommentDate and showCommentError close the dialog, either directly or by posting
 * message 1 to mHandler.
 */
package com.dorvalix.outsource.mvp.view.activity.exercise;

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
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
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
import com.dorvalix.outsource.mvp.model.EmployeeExerciseBean;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.present.PCommentAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.EditTextUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import rx.functions.Action1;

/**
 * <p/>
 * 评论
 */

public class CommentAct extends XActivity<PCommentAct> implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.et_moment_add_content)
    EditText mContentEt;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.tool_right_text)
    TextView toolRight;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Static, so it is shared by all instances; launch replaces it with a new empty Bundle each
     * time before the activity id is added.
     */
    private static Bundle bundle;
    /**
     * Request code that launch uses; on a successful send showCommentDate sets RESULT_OK before
     * finishing.
     */
    private static final int COMMENT_REQUEST_CODE = 101;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private int activity_id;
    private int employee_id;
    /**
     * Null until the first picker or preview result arrives; submitComment and batchCompressToFile
     * treat null as "no photos".
     */
    private ArrayList<String> mPhotosSnplDate;
    private EmployeeExerciseBean model;
    private SVProgressHUD svProgressHUD;
    private Dialog mDialog;
    private String THIS_FILE = "CommentAct";

    /**
     * ARGB_8888 is used both when decoding originals for logging and as Tiny's output config.
     */
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;
    /**
     * The picked paths copied into an array, which is the form Tiny's source() takes.
     */
    private String[] files;

    private static final int ON_COMPLETE = 0;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 0x1;

    /**
     * Handles only message 1, which closes the wait dialog. The no-argument Handler is bound to
     * the looper of the thread that creates the activity, so callbacks post here to close the
     * dialog on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DialogThridUtils.closeDialog(mDialog);
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("活动评论");
        mContentEt.setHint(R.string.commentHint);
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, toolRight);
        toolRight.setText("发送");
        // -1 marks a missing extra or preference; both ids are passed to the presenter unchanged.
        activity_id = getIntent().getIntExtra("activity_id", -1);
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        mPhotosSnpl.setDelegate(this);
        svProgressHUD = new SVProgressHUD(context);
        // LengthFilter caps typed or pasted text at 200 characters; the watcher from EditTextUtil
        // gets the same limit.
        mContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        TextWatcher commentTextChangedListener = EditTextUtil.etContentLength(context, mContentEt, 200);
        mContentEt.addTextChangedListener(commentTextChangedListener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_activity;
    }

    @Override
    public PCommentAct newP() {
        return new PCommentAct();
    }

    /**
     * Starts this screen for a result under COMMENT_REQUEST_CODE, with the activity id as an int
     * extra that initData reads back.
     */
    public static void launch(Activity activity, int activity_id) {
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(CommentAct.class)
                .data(bundle)
                .putInt("activity_id", activity_id)
                .requestCode(COMMENT_REQUEST_CODE)
                .launch();
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void commentOnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                // Back finishes without setting a result.
                finish();

                break;
            case R.id.tool_right_text:
                submitComment();
                break;
        }
    }

    /**
     * 对图片和评论内容进行提交
     */
    private void submitComment() {
        // deleteWhitespace removes every whitespace character, not just the ends, so "nice day" is
        // sent as "niceday" and whitespace-only input becomes empty.
        String etContent = StringUtils.deleteWhitespace(mContentEt.getText().toString());
        // Rejects the send only when the text is empty and no photo result has been received yet;
        // text alone or photos alone are accepted.
        if (TextUtils.isEmpty(etContent) && this.mPhotosSnplDate == null) {
            getvDelegate().toastShort("请选择图片和添加评论内容");
        } else {
            Log.e(THIS_FILE, "mPhotosSnplDate......................" + this.mPhotosSnplDate);
            mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);
            batchCompressToFile(this.mPhotosSnplDate, etContent);
        }
    }

    /**
     * Shows the timeout toast, then closes the wait dialog through mHandler.
     */
    public void showCommentError(NetError error) {
        getvDelegate().toastShort("网络请求数据超时");
        mHandler.sendEmptyMessage(1);
    }

    /**
     * mDialog must already have been set by submitComment. SUCCESS sets RESULT_OK and closes the
     * screen; FAIL shows the server's message; ERROR shows a generic server-error toast; any other
     * code does nothing further.
     */
    public void showCommentDate(ResponseResult responseResult) {
        if (mDialog.isShowing()) {
            DialogThridUtils.closeDialog(mDialog);
        }
        switch (responseResult.getResultCode()) {
            case "SUCCESS":
                getvDelegate().toastShort(responseResult.getMessage());
                setResult(RESULT_OK);
                finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(responseResult.getMessage());
                mHandler.sendEmptyMessage(1);
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile opens the picker only after the permission check in choicePhotoWrapper.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                           View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view,
                                     int position, String model, ArrayList<String> models) {
        // Opens a preview of all current photos, all marked as selected, starting at the tapped
        // one; its result comes back under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models,
                position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    private void choicePhotoWrapper() {
        // Asks for storage and camera together; RxPermissions' request emits true only if both are
        // granted.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    // Photos taken with the camera are saved in a "BGAPhotoPickerTakePhoto" folder
                    // on external storage.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                    // Only the free slots can be filled: for example, if the grid allows 9 photos
                    // and holds 4, the picker allows 5 more.
                    startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir,
                            mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(),
                            null, false), REQUEST_CODE_CHOOSE_PHOTO);
                } else {
                    getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are appended only on RESULT_OK, whereas a preview result replaces the
        // whole grid whatever its result code. Both branches then refresh mPhotosSnplDate from the
        // grid.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            this.mPhotosSnplDate = mPhotosSnpl.getData();
            Log.e(THIS_FILE, "-----------" + mPhotosSnplDate);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            this.mPhotosSnplDate = mPhotosSnpl.getData();
        }
    }

    /**
     * With a non-null list, each original is decoded and its size logged, then all paths go to
     * tiny, and the upload starts from Tiny's callback. A null list skips compression and uploads
     * with no files.
     */
    public void batchCompressToFile(ArrayList<String> outfile, final String comment) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = mConfig;
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = mConfig;
        if (outfile != null) {
            this.files = outfile.toArray(new String[outfile.size()]);
            if (outfile.size() > 0) {
                for (int i = 0; i < outfile.size(); i++) {
                    File file = new File(getExternalFilesDir(null), outfile.get(i));
                    Bitmap originBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    // The decoded bitmap is passed only for logging; setupOriginInfo does not read
                    // it.
                    setupOriginInfo(originBitmap, new File(outfile.get(i)).length(), i);
                }

            }

            tiny(comment, compressOptions, this.files);
        } else {
            isUploadPhoto(null, comment);
        }
    }

    private void tiny(final String comment, Tiny.FileCompressOptions compressOptions, String[] outfile) {
        // Tiny compresses the whole batch asynchronously. On failure a toast is shown and the
        // dialog is closed; on success the compressed paths, not the originals, go to
        // isUploadPhoto.
        Tiny.getInstance().source(outfile).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile) {
                if (!isSuccess) {
                    getvDelegate().toastShort("batch compress file failed!");
                    mHandler.sendEmptyMessage(1);
                } else {//如果成功压缩过后的文件的地址集合
                    isUploadPhoto(outfile, comment);
                }
            }
        });
    }

    private void isUploadPhoto(String[] outfile, String comment) {
        Map<String, RequestBody> requestBodyMap = getStringRequestBodyMap(outfile);
        // Sends the ids, the whitespace-stripped comment and the file parts to the presenter in
        // one call.
        getP().loadDateComment(employee_id, activity_id, comment, requestBodyMap);


    }

    /**
     * 构建上传文件的请求体集合
     *
     * @param outfile
     * @return
     */
    private Map<String, RequestBody> getStringRequestBodyMap(String[] outfile) {
        // Each file's key is "file" followed by a quoted filename segment; for /x/a.jpg the key is
        // file"; filename="a.jpg. Two files with the same name produce the same key, so only the
        // last one is kept.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        if (outfile != null) {
            if (outfile.length > 0) {

                for (int j = 0; j < outfile.length; j++) {
                    // Logs each compressed file's size before its part is built.
                    setupCompressInfo(outfile[j], new File(outfile[j]).length(), j);
                }

            }
            for (String request_file : outfile) {
                File file = new File(request_file);
                requestBodyMap.put("file\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        } else {
            // With no files, a single empty part is still sent under the key "file".
            requestBodyMap.put("file", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        return requestBodyMap;
    }


    /**
     * Logs only the original file's size, formatted with Formatter.formatFileSize, plus its index
     * and config; the bitmap argument is not read.
     */
    private void setupOriginInfo(Bitmap bitmap, long decodeFile, int i) {
        Log.e(THIS_FILE, "setupOriginInfo" + "----------------------origin file size:\n" + "file(" + i + ")" + Formatter.formatFileSize(CommentAct.this, decodeFile) + "\nconfig:" + mConfig);
    }

    /**
     * Logs the compressed file's path, size, index and config.
     */
    private void setupCompressInfo(String bitmap, long decodeFile, int i) {
        Log.e(THIS_FILE, "setupCompressInfo" + "----------------------compress file size:\n" + "file(" + i + ")" + Formatter.formatFileSize(CommentAct.this, decodeFile) + "\n\noutfile1:" + bitmap + "\n\nconfig:" + mConfig);
    }
}
