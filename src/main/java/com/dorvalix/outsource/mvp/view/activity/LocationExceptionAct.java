/*
 * Runs the abnormal clock-in request screen: initView reads the punch details from the static
 * bundle into the header views, then initData attaches the approver and photo lists and asks the
 * presenter for approvers. showDateCheckApprover fills the approver list and joins the approver
 * ids with "|" into buffer, and submitAppForLeave refuses to submit until that string exists. On
 * submit, the entity is flattened to text parts through Gson and JSONObject, and the picked photos
 * become file parts. Both maps go to the presenter's missedPunch, and showDateException or
 * showErrorException closes the wait dialog that submit opened.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.adapter.GridImageAdapter;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.ExceptionTypeEnum;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.present.PLocationExceptionAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class LocationExceptionAct extends XActivity<PLocationExceptionAct> {
    @BindView(R.id.sign_in_up_type)
    TextView tv_sign_type;//签入或签出状态
    @BindView(R.id.unusual_punch_data)
    TextView punchData;//异常打卡日期
    @BindView(R.id.now_sign_time)
    TextView sign_time;//打卡时间
    @BindView(R.id.sign_address)
    TextView sign_address;//打卡地点
    @BindView(R.id.tv_exception)
    TextView exception_type;
    @BindView(R.id.tool_right_text)
    TextView right_text;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;
    @BindView(R.id.et_reter)
    EditText reter;
    private final static String THIS_FILE = "LocationExceptionAct";
    /**
     * 初始化Bundle
     */
    private static Bundle bundle = new Bundle();
    private AddPictureAdapter approveGalleryAdapter;
    /*
     *签到或签退的时间
     */
    private String unusual_sign_time;
    private String unusual_sign_type;
    /**
     * The exception label chosen before launch; it is shown on screen, mapped to an
     * ExceptionTypeEnum constant at submit, and decides whether a reason is required.
     */
    private String seletedItem;
    //上下班标识
    private String SIGN_CLOCK_IN = "上班";
    private String SIGN_CLOCK_UP = "下班";
    private Dialog mDialog;
    private Employee employee;
    /**
     * Approver employee ids joined by "|", such as "12|34". It stays null until approvers have
     * loaded with at least one entry, and submit is blocked while it is null.
     */
    private StringBuilder buffer;
    private ExceptionEntity exceptionEntity;
    private GridImageAdapter mPictureAdapter;
    /**
     * Stays 0 when the screen was opened through the five-argument launch, because that overload
     * removes the key and getInt falls back to its default.
     */
    private int sign_id;
    @BindView(R.id.et_moment_add_content)
    EditText mContentEt;

    //设置layout布局
    @Override
    public int getLayoutId() {
        return R.layout.location_exception_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are filled first, then both lists get their adapters, and only then is the
        // approver request sent, so the approver adapter already exists when the result arrives.
        initView();
        initRecyclerView();
        fetchCheckApproverDate();
    }

    private void initView() {
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, right_text);
        main_title.setText(R.string.exception_apply_for);
        right_text.setText("考勤记录");
        seletedItem = bundle.getString("seletedItem");
        String signLocationName = bundle.getString("signLocationName");
        unusual_sign_type = bundle.getString("sign_type", null);
        unusual_sign_time = bundle.getString("sign_time", null);
        sign_id=bundle.getInt("sign_id",0);
        Log.e("devuser=Location=2=",""+sign_id);
        // Both the time and the date texts are set only when a sign time was passed; otherwise
        // punchData stays empty and submitAppForLeave stops at its first check.
        if (!TextUtils.isEmpty(unusual_sign_time)) {
            sign_time.setText(TimeUtil.formatTimeHHmmss(unusual_sign_time));
            punchData.setText(TimeUtil.formatTimeYMDZW(unusual_sign_time));
        }
        sign_address.setText(signLocationName);
        tv_sign_type.setText(unusual_sign_type);
        exception_type.setText(seletedItem);
    }

    @Override
    public PLocationExceptionAct newP() {

        return new PLocationExceptionAct();
    }

    //启动此Activity
    public static void launch(Activity activity, String seletedItem, String
            signLocationName, String sign_time, String sign_in_type, int sign_id) {
        Log.e("devuser=Location=1=", "" + sign_id);
        // Used when the request is tied to an existing punch record; sign_id travels with the
        // other extras and later goes into ExceptionEntity.setSign_id.
        Router.newIntent(activity)
                .to(LocationExceptionAct.class)
                .data(bundle)
                .putString("seletedItem", seletedItem)
                .putString("signLocationName", signLocationName)
                .putString("sign_time", sign_time)
                .putString("sign_type", sign_in_type)
                .putInt("sign_id", sign_id)
                .launch();
    }

    //启动此Activity
    public static void launch(Activity activity, String seletedItem, String signLocationName, String sign_time, String sign_in_type) {
        // Clears any sign_id left by an earlier launch so initView reads the default 0 for this
        // request.
        bundle.remove("sign_id");
        Router.newIntent(activity)
                .to(LocationExceptionAct.class)
                .data(bundle)
                .putString("seletedItem", seletedItem)
                .putString("signLocationName", signLocationName)
                .putString("sign_time", sign_time)
                .putString("sign_type", sign_in_type)
                .launch();
    }

    /**
     * 获取审批人信息
     */
    private void fetchCheckApproverDate() {
        // The cached employee JSON gives the id, department and parent used for the approver
        // query, and the same employee object later supplies id and name at submit.
        String employeeStr = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = (Employee) GsonUtils.parserJsonToArrayBean(employeeStr, Employee.class);
        // The reply arrives through showDateCheckApprover on success or through
        // showErrorCheckApprover on a network error.
        getP().loadDateCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(),
                employee.getParent_id(), ProcessingMethodEnum.ABNORMAL_ASK, 0.);
    }

    /**
     * 请求成功
     *
     * @param checkApproverResult
     */
    public void showDateCheckApprover(CheckApproverResult checkApproverResult) {
        if (checkApproverResult.getResultCode().equals("SUCCESS")) {
            List<CheckApproverResult.CheckApprover> approverList = checkApproverResult.getResult();
            //查询结果加入到适配器
            getAdapter().setData(approverList);
            // The loop appends "id|" per approver. For ids 12 and 34 the builder reads "12|34|",
            // and the delete from the last "|" to the end leaves "12|34". With an empty list
            // nothing is assigned, so a never-loaded buffer stays null and the trim is skipped.
            StringBuilder buffer = new StringBuilder();
            for (CheckApproverResult.CheckApprover checkApprover : approverList) {
                buffer.append(checkApprover.getEmployee_id()).append("|");
                this.buffer = buffer;
            }
            if (this.buffer != null) {
                //去掉末尾的分隔符
                this.buffer.delete(this.buffer.lastIndexOf("|"), this.buffer.length());
                Log.e(THIS_FILE, "==========" + this.buffer.toString());
            }
        } else {
            getvDelegate().toastShort(checkApproverResult.getMessage());
        }
    }

    /**
     * Nothing happens on a network error, so buffer stays null and a later submit shows the
     * approver failure toast.
     */
    public void showErrorCheckApprover(NetError error) {

    }

    /**
     * 点击上传照片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            choicePhotoWrapper();
                        } else {
                            getvDelegate().toastShort("读取内存卡权限被拒绝");
                        }
                    });
        }
    };

    /**
     * 在这里获取一个AddPictureAdapter的实例，之后所有关于AddPictureAdapter
     * 的操作请用此方法获得的实例类操作，请不要直接new一个新的AddPictureAdapter去操作！
     *
     * @return
     */
    public AddPictureAdapter getAdapter() {
        // Lazily creates the single approver adapter. Every later call also refreshes the whole
        // list before returning, so callers such as showDateCheckApprover reuse the same instance.
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, false); //初始化Adapter
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    /**
     * 设置布局管理器
     *
     * @param mRecyclerView
     */
    public void setLayoutManager(XRecyclerView mRecyclerView) {
        // Sets a fixed size and a horizontal layout, so approvers appear in one scrolling row.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.horizontalLayoutManager(context);
    }

    //初始化recyclerView及其布局管理器、adapter
    private void initRecyclerView() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());

        // The photo strip also scrolls horizontally, through a plain LinearLayoutManager.
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecycler.setLayoutManager(mLayoutManager);
        mPhotosRecycler.setAdapter(getImageAdapter());
    }

    /**
     * 在这里获取一个GridImageAdapter的实例，之后所有关于GridImageAdapter
     * 的操作请用此方法获得的实例类操作，请不要直接new一个新的GridImageAdapter去操作！
     */
    public GridImageAdapter getImageAdapter() {
        // Created once with a cap of 8 photos. A tapped item opens the full-screen preview at its
        // position, and only when at least one photo is in the list.
        if (mPictureAdapter == null) {
            mPictureAdapter = new GridImageAdapter(context, onAddPicClickListener);
            mPictureAdapter.setSelectMax(8);
            mPictureAdapter.setOnItemClickListener((v, position) -> {
                if (mPictureAdapter.getData().size() > 0) {
                    PictureSelector.create(context).themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, mPictureAdapter.getData());
                }
            });
        } else {
            mPictureAdapter.notifyDataSetChanged();
        }
        return mPictureAdapter;
    }

    /**
     * 事件绑定
     *
     * @param view
     */
    @OnClick({R.id.tool_right_text, R.id.nav_back, R.id.al_submit})
    public void missedPunchOnEvent(View view) {
        // One handler serves the back button, the attendance-record link and the submit button,
        // each told apart by view id.
        switch (view.getId()) {
            case R.id.nav_back://返回
                finish();
                break;
            case R.id.tool_right_text://考勤记录
                CheckingInRecordAct.lunch(context);
                break;
            case R.id.al_submit:
                submitAppForLeave();
                break;
        }
    }

    /**
     * 异常打卡申请提交
     */
    private void submitAppForLeave() {
        // Checks run in order: date shown, sign time, approvers loaded, then reason for the "其它情况"
        // item. Each failure shows a toast and returns before the wait dialog opens, so nothing is
        // sent.
        if(TextUtils.isEmpty(punchData.getText().toString())){
            getvDelegate().toastShort("请选择异常打卡日期");
            return;
        }
        exceptionEntity = new ExceptionEntity();
        if (!TextUtils.isEmpty(unusual_sign_time)) {
            exceptionEntity.setStarttime(unusual_sign_time);
        }else {
            getvDelegate().toastShort("打卡时间不能为空");
            return;
        }
        //设置员工信息
        exceptionEntity.setEmployee_id(employee.getEmployee_id());
        exceptionEntity.setReter(reter.getText().toString());
        exceptionEntity.setProcessing_method(ProcessingMethodEnum.get(2));
        if (buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            return;
        }
        exceptionEntity.setChecker(buffer.toString());
        exceptionEntity.setEmployee_name(employee.getEmployee_name());
        // The on-screen label is turned into the enum constant's name, so the server receives the
        // constant name rather than the display text.
        exceptionEntity.setException_type(ExceptionTypeEnum.get(seletedItem).name());
        exceptionEntity.setSign_id(sign_id);
        // deleteWhitespace removes every whitespace character, inner ones included, so "late bus"
        // becomes "latebus". Input made only of spaces becomes empty and fails the reason check
        // below.
        String content = StringUtils.deleteWhitespace(mContentEt.getText().toString());
        exceptionEntity.setReason(content);
		if(seletedItem.equals("其它情况")){
            if(TextUtils.isEmpty(content)){
                getvDelegate().toastShort("请输入原由");
                return;
            }
        }

        // Each picked photo contributes its compressed path, which becomes the file to upload.
        List<String> filePath = new ArrayList<String>();
        for (LocalMedia media : getImageAdapter().getData()) {
            //数据组装
            filePath.add(media.getCompressPath());
        }
        // The dialog stays open until showDateException or showErrorException calls closeDialog.
        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);
        isUploadPhoto(exceptionEntity, filePath);
    }

    /**
     * 异常打卡提交失败
     *
     * @param e
     */
    public void showErrorException(NetError e) {
        getvDelegate().toastShort("网络数据请求超时");
        closeDialog();
    }

    /**
     * 提交结果
     *
     * @param result
     */
    public void showDateException(ResponseResult result) {
        // The dialog closes before the result code is read. Only "SUCCESS" finishes the screen,
        // and any code other than the three listed leaves it open without a toast.
        closeDialog();
        //判断是否保存成功
        switch (result.getResultCode()) {
            //保存成功
            case "SUCCESS":
                getvDelegate().toastShort(result.getMessage());
                finish();
                break;
            //保存失败
            case "FAIL":
                //提示框，提示操作失败
                getvDelegate().toastShort(result.getMessage());
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
        }
    }

    /**
     * 提交文件
     *
     * @param exceptionEntity
     * @param picUrls
     */
    private void isUploadPhoto(ExceptionEntity exceptionEntity, List<String> picUrls) {
        // File parts and entity text parts are built separately and passed together to the
        // presenter's missedPunch.
        Map<String, okhttp3.RequestBody> files = setFile(picUrls);
        Map<String, okhttp3.RequestBody> requestBodyMap = setExcptionEntity(exceptionEntity);
        Log.e(THIS_FILE, "exceptionEntity--------------" + exceptionEntity+"....."+requestBodyMap);
        getP().missedPunch(requestBodyMap, files);
    }

    /**
     * 将异常打卡实体转为RequestBody的map集合
     *
     * @param exceptionEntity
     * @return
     */
    private Map<String, okhttp3.RequestBody> setExcptionEntity(ExceptionEntity exceptionEntity) {
        // Gson writes the entity to JSON, and getMapForJson splits that into top-level keys. Each
        // value is sent as its String.valueOf text, so nested objects go as their JSON text.
        // Fields that Gson leaves out, such as null ones by default, produce no part.
        Map<String, okhttp3.RequestBody> requestBodyMap = new HashMap();
        Gson gson = new Gson();
        String exceptionEntityJsonStr = gson.toJson(exceptionEntity);
        Map<String, Object> map = getMapForJson(exceptionEntityJsonStr);
        for (Map.Entry entry : map.entrySet()) {
            requestBodyMap.put((String)entry.getKey(), okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue())));
        }
        return requestBodyMap;
    }

    /**
     * 将文件转为字节流Map集合
     *
     * @param picUrls
     * @return
     */
    private Map<String, okhttp3.RequestBody> setFile(List<String> picUrls) {
        Map<String, okhttp3.RequestBody> files = new HashMap();
        // 创建 RequestBody，用于封装 构建RequestBody
        if (picUrls != null) {
            for (int i = 0; i < picUrls.size(); i++) {
                String picUrl = picUrls.get(i);
                File file = new File(picUrl);
                okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
                // The key closes the part name and adds a filename attribute, so for a.jpg a
                // name="…" header would read name="file"; filename="a.jpg". Two photos with the
                // same file name share a key, and only the last one is kept.
                files.put("file\"; filename=\"" + file.getName(), requestBody);
            }
        } else {
            // This branch runs only for a null list. submitAppForLeave always passes a list, so
            // with no photos the map is simply empty.
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), "");
            files.put("file", requestBody);
        }
        return files;
    }

    /**
     * Copies only the top-level keys. Nested values stay as JSONObject or JSONArray, and JSON null
     * stays JSONObject.NULL. Returns null if the string cannot be parsed.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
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

    private void choicePhotoWrapper() {
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Asks only for the remaining slots: with the cap of 8 and 3 photos
                        // already picked, the picker allows 5 more.
                        PhotoSelectedUtil.selectPhoto(context, PictureMimeType.ofImage(), mPictureAdapter.getSelectMax() - mPictureAdapter.getData().size(), false, null);
                    } else {
                        getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with the picker's request code are handled. New selections are
        // appended to the existing photos, and the strip is refreshed. Any other result is
        // ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 274:
                        List<LocalMedia> mConvertResult = PictureSelector.obtainMultipleResult(data);
                        List<LocalMedia> dataList = mPictureAdapter.getData();
                        dataList.addAll(mConvertResult);
                        mPictureAdapter.setList(dataList);
                        mPictureAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    private void closeDialog() {
        DialogThridUtils.closeDialog(mDialog);
    }
}
