/*
 * Sets up the shared parts of a fee form in initData and then waits: the subclass supplies the
 * views, form data and network calls through the abstract hooks, and this class reacts to picker
 * results and to batchCompressToFile. A hook that returns a view may return null, and the matching
 * setup is then skipped. For the picture strip that leaves mPictureAdapter null, so every picture
 * path does nothing. Shared state is the picture list inside mPictureAdapter and the approver list
 * mCheckApprover. The subclass owns mCheckApprover and this class only appends to it, so it must
 * exist before an approver answer arrives.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.adapter.GridImageAdapter;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.present.POtherFeeApply;
import com.dorvalix.outsource.mvp.view.ICommonV;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Common part of the fee and reimbursement forms. It loads the stored employee and the
 * automatic-approver setting, wires the photo strip (PictureSelector, up to MAX_PHOTO pictures),
 * the approver strip and pull-to-refresh, adds the approver chosen in SelectCheckApproverAct to
 * mCheckApprover, and on submit packs the chosen pictures as multipart files and hands them with
 * the form fields of getEntity() to toApply.
 */
public abstract class BaseFeeActivity extends XActivity<POtherFeeApply> implements ICommonV {

    /**
     * Request code every form uses for SelectCheckApproverAct; the picker answers 100 with the
     * approver under "checkApproval".
     */
    private static final int SELECT_CHECK_APPROVAL_REQUESTCODE = 1;
    /**
     * Result code SelectCheckApproverAct must return; any other result, a cancel included, leaves
     * mCheckApprover unchanged.
     */
    private static final int SELECT_CHECK_APPROVAL_RESULTCODE = 100;
    /**
     * Total pictures a form may hold; the picker is opened for MAX_PHOTO minus the pictures
     * already chosen, so with 3 chosen it offers 5.
     */
    private static final int MAX_PHOTO = 8;

    /**
     * The logged-in employee from the "employeeJson" preference; null when nothing is stored.
     */
    protected Employee employee;
    /**
     * true when the company configures approvers automatically: the whole returned chain is used
     * and cannot be edited.
     */
    protected boolean autoApprover;
    /**
     * The approval chain the form submits. Subclasses create it before the first approver arrives.
     */
    protected List<CheckApproverResult.CheckApprover> mCheckApprover;
    protected AddPictureAdapter approveGalleryAdapter;
    /**
     * Holds the chosen pictures; stays null when setImageRecycler() returns null, which is why
     * batchCompressToFile and onActivityResult check it.
     */
    private GridImageAdapter mPictureAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty preference skips parsing and leaves employee null, so subclasses
        // reading employee have to handle null.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        if (!TextUtils.isEmpty(employeeJson)) {
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        }
        // Defaults to false when the flag was never stored.
        autoApprover = SharedPref.getInstance(context).getBoolean("autoApprover", false);
        // The preferences are read before the strips are built, so hooks called from here, such as
        // getAdapter(), already see employee and autoApprover.
        initApproverRecycler();
        initImageRecycler();
        initSwipeRefresh();
    }

    @Override
    public POtherFeeApply newP() {
        return new POtherFeeApply();
    }

    /**
     * 图片选择列表
     */
    protected abstract RecyclerView setImageRecycler();

    /**
     * 表单字段，每个字段一个 multipart 部分
     */
    protected abstract Map<String, RequestBody> getEntity();

    protected abstract SwipeRefreshLayout getSwipeRefresh();

    /**
     * 审批人列表
     */
    protected abstract XRecyclerView getRecyclerView();

    /**
     * 请求审批人（及类型）数据
     */
    protected abstract void refresh();

    /**
     * 去选择审批人
     */
    protected abstract void toSelectCheckApproverAct();

    /**
     * 提交申请
     *
     * @param files  chosen pictures, one part each
     * @param entity form fields from getEntity()
     */
    protected abstract void toApply(Map<String, RequestBody> files, Map<String, RequestBody> entity);

    /**
     * 审批人 顺序adapter
     */
    public abstract AddPictureAdapter getAdapter();

    private void initApproverRecycler() {
        XRecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // The approver chain is laid out as one horizontal row.
            recyclerView.horizontalLayoutManager(context);
            recyclerView.setAdapter(getAdapter());
        }
    }

    private void initImageRecycler() {
        RecyclerView imageRecycler = setImageRecycler();
        if (imageRecycler == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(layoutManager);
        // The callback runs when the add tile is tapped; it requests storage and camera
        // permissions together and gets one combined answer, true only when all three are granted.
        mPictureAdapter = new GridImageAdapter(context, () ->
                getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // Asks only for the remaining slots.
                                PhotoSelectedUtil.selectPhoto(this, PictureMimeType.ofImage(),
                                        mPictureAdapter.getSelectMax() - mPictureAdapter.getData().size(), false, null);
                            } else {
                                // A denial only shows this toast; the picture list is left as it
                                // was.
                                getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                            }
                        }));
        // Set right after construction and before the adapter is attached, so getSelectMax() in
        // the callback already returns 8.
        mPictureAdapter.setSelectMax(MAX_PHOTO);
        mPictureAdapter.setOnItemClickListener((v, position) -> {
            // The preview needs at least one picture; with an empty list a tap does nothing.
            if (mPictureAdapter.getData().size() > 0) {
                PictureSelector.create(context).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mPictureAdapter.getData());
            }
        });
        imageRecycler.setAdapter(mPictureAdapter);
    }

    private void initSwipeRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefresh();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            // A pull only calls the subclass's refresh(); this class never stops the spinner
            // itself.
            swipeRefreshLayout.setOnRefreshListener(this::refresh);
        }
    }

    /**
     * Packs every chosen picture (the compressed copy PictureSelector made, else the original) as
     * a part named "file" carrying its file name, and submits it with the form fields.
     */
    protected void batchCompressToFile() {
        // Keys are the part header text, so two pictures with the same file name share one key and
        // only the later one is sent; an empty map means no pictures.
        Map<String, RequestBody> files = new HashMap<>();
        if (mPictureAdapter != null) {
            for (LocalMedia media : mPictureAdapter.getData()) {
                String path = getUploadPath(media);
                if (path == null) {
                    // A picture with no usable path is skipped instead of failing the whole
                    // submit.
                    continue;
                }
                File file = new File(path);
                // A file that no longer exists on disk is dropped without a message.
                if (file.exists()) {
                    // The quote in the key closes name="file" and adds the filename attribute.
                    files.put("file\"; filename=\"" + file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
            }
        }
        // getEntity() is read at submit time, so the fields reflect the form as it is now; toApply
        // runs even when no picture was added.
        toApply(files, getEntity());
    }

    private String getUploadPath(LocalMedia media) {
        // Order of preference is the compressed copy, then the real path, then the plain path; for
        // example, an uncompressed picture that has a real path uploads from its real path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        // Returns null when every path is empty, which batchCompressToFile treats as a skip.
        return TextUtils.isEmpty(media.getPath()) ? null : media.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick counts; a cancelled picker returns another result code and changes
        // nothing.
        if (requestCode == PhotoSelectedUtil.REQUEST_CODE && resultCode == RESULT_OK) {
            if (mPictureAdapter != null) {
                // New picks are appended to the pictures already chosen.
                List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                List<LocalMedia> pictures = mPictureAdapter.getData();
                // New picks go after the existing pictures, so with 3 kept and 2 picked the strip
                // shows 5, in pick order.
                pictures.addAll(selected);
                mPictureAdapter.setList(pictures);
                mPictureAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SELECT_CHECK_APPROVAL_REQUESTCODE && resultCode == SELECT_CHECK_APPROVAL_RESULTCODE && data != null) {
            CheckApproverResult.CheckApprover checkApprover = (CheckApproverResult.CheckApprover) data.getSerializableExtra("checkApproval");
            // A missing extra and a form that never created mCheckApprover both produce the same
            // "approver does not exist" toast.
            if (checkApprover == null || mCheckApprover == null) {
                getvDelegate().toastShort("该审批人不存在，请重新选择");
                return;
            }
            // Approvers are compared by employee id; picking one again shows a toast and leaves
            // the chain as it was.
            for (CheckApproverResult.CheckApprover approver : mCheckApprover) {
                if (approver.getEmployee_id() == checkApprover.getEmployee_id()) {
                    getvDelegate().toastShort("该审批人已存在，请重新选择");
                    return;
                }
            }
            // The new approver goes to the end of the chain, and the adapter is given the same
            // list again so it redraws.
            mCheckApprover.add(checkApprover);
            getAdapter().setData(mCheckApprover);
        }
    }
}
