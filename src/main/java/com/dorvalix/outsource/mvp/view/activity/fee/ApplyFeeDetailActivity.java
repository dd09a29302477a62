/*
 * Shows the details of one fee application of one of three kinds (entertainment, travel or other),
 * with its approval chain and attached images. Setup reads the fee type and id from the launching
 * intent and the employee from cached JSON. It then configures the screen for that type and starts
 * two presenter requests, one for the approval progress and one for the detail record. The public
 * show methods receive the results and fill the views. mFeeType and mWorkFlowType carry the type
 * from setup to rendering and refresh, and mediaList is shared between the attachment grid and the
 * full-screen preview.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.OutGoDetailActAdapter;
import com.dorvalix.outsource.adapter.PictureAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.CheckStatusEnum;
import com.dorvalix.outsource.mvp.model.CostEtertain;
import com.dorvalix.outsource.mvp.model.CostOther;
import com.dorvalix.outsource.mvp.model.CostTravel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.FeeDetailModel;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PApplyFeeDetailActivity;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述
 * 费用申请详情（招待、差旅、其他）
 */
public class ApplyFeeDetailActivity extends XActivity<PApplyFeeDetailActivity> {
  @BindView(R.id.tv_fee_emplyee) TextView mApplyEmployeeName;
  @BindView(R.id.tv_order_num) TextView mOrderNumTextView;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.tv_apply_time) TextView mApplyTimeTextView;
  @BindView(R.id.tv_reason_or_use_content) TextView mReasonOrUseContentTextView;
  /**
   * Label above the reason text; initView sets it per fee type.
   */
  @BindView(R.id.tv_reason_or_use_title) TextView mReasonOrUseTitleTextVie;
  @BindView(R.id.tv_money) TextView mMoneyTextView;
  @BindView(R.id.tv_process) TextView mProcessTextView;
  @BindView(R.id.tv_detail_remak) TextView mDetailRemakTextView;
  @BindView(R.id.nav_back) ImageView navBack;
  @BindView(R.id.lt_main_title) TextView mTitle;
  @BindView(R.id.iv_state) ImageView mStateImage;
  @BindView(R.id.approve_recyclerView) XRecyclerView mApproveRecyclerView;
  @BindView(R.id.npl_item_photos) XRecyclerView mNinePhotoRecycler;
  @BindView(R.id.iv_user_icon) ImageView mUserIconImage;
  @BindView(R.id.all_approval_progress) AutoLinearLayout mApprovalProgressLlayout;
  @BindView(R.id.ll_file) AutoLinearLayout mFileLlayout;
  @BindView(R.id.ll_travel_detail) AutoLinearLayout mTravelDetailLlayout;
  @BindView(R.id.tv_travel_time) TextView mTravelTimeTextView;  //出差时间
  @BindView(R.id.tv_travel_place) TextView mTravelPlaceTextView;  //出差地点
  @BindView(R.id.tv_travel_type) TextView mTravelTypeTextView;  //交通费用
  @BindView(R.id.ll_etertain_detail) AutoLinearLayout mEtertainDetailLlayout;
  @BindView(R.id.tv_entertain_name) TextView mEntertainNameTextView; //姓名
  @BindView(R.id.tv_entertain_position) TextView mEntertainPositionTextView;  //职位
  @BindView(R.id.tv_entertain_company) TextView mEntertainCompanyTextView;  //公司名称
  @BindView(R.id.tv_entertain_type) TextView mEntertainTypeTextView;  //招待类型
  @BindView(R.id.ll_remark) AutoLinearLayout mRemarkLayout;  //备注
  private PictureAdapter mPictureAdapter;
  /**
   * Created in fetchDate and refilled on each successful detail response. The same list goes to
   * the preview, so a clicked grid position indexes the right picture.
   */
  private List<LocalMedia> mediaList;
  private OutGoDetailActAdapter outGoDetailActAdapter;
  @BindView(R.id.tv_fee_type_item) TextView mFeeTypeItemTextView;

  /**
   * Read from the intent extra "feeType". Both switch statements in this class branch on it; a
   * value other than the three handled cases leaves the default layout and no workflow type.
   */
  private String mFeeType;  //费用类型
  /**
   * Falls back to -1 when the intent has no "id" extra, and that value is still sent to both
   * requests.
   */
  private int mFeeId;
  /**
   * Set in initView from the matching WorkFlowType constant's name and sent with the approval
   * request, so it must be assigned before getData runs.
   */
  private String  mWorkFlowType;
  /**
   * Filled from the cached employee JSON; the three fields below are assigned only when parsing
   * yields a non-null employee and otherwise keep their defaults.
   */
  private Employee employee;  //用户信息实体类
  private String employeeName;  //员工真实姓名
  private int company_id;  //当前用户所属公司id
  private String employee_pic;  //员工头像

  @Override public int getLayoutId(){
    return R.layout.activity_apply_fee_detail;
  }

  /**
   * fetchDate already starts the requests before initAdapter attaches the adapters. Because both
   * adapters come from lazy getters, an early result still lands in the same instance that is
   * attached afterwards.
   */
  @Override public void initData(Bundle savedInstanceState){
    getvDelegate().visible(true,navBack);
    fetchDate();
    initAdapter();
    initSwipeRefreshLayout();
  }
  private void initSwipeRefreshLayout(){
    mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,android.R.color.holo_red_light
        ,android.R.color.holo_orange_light,android.R.color.holo_green_light);
    // A pull reruns both requests. Only the detail callbacks (success or error) stop the spinner;
    // the approval callbacks never touch it.
    mSwipeRefreshLayout.setOnRefreshListener(() -> {
      getData();
    });
  }
  /**
   * Both requests use mFeeId; the approval request also needs mWorkFlowType, which initView must
   * have set first.
   */
  private void getData(){
    getP().loadDatecurApproval(mFeeId,mWorkFlowType);  //获取审批情况
    getP().myFeeApplyDetail(mFeeId,mFeeType);
  }
  /**
   * Gives the list a fixed size and a vertical layout manager through the XRecyclerView helper.
   */
  public void setLayoutManager(XRecyclerView recyclerView){
    recyclerView.setHasFixedSize(true);
    recyclerView.verticalLayoutManager(context);
  }

  private void initAdapter(){
    setLayoutManager(mApproveRecyclerView);
    mApproveRecyclerView.setAdapter(getCheckAdapter());
    // Attachments are shown in a 4-column grid.
    mNinePhotoRecycler.setLayoutManager(new GridLayoutManager(context,4));
    mNinePhotoRecycler.setAdapter(getPitureAdapter());
  }

  /**
   * Runs before any view is filled. The media list must exist before results arrive, and initView
   * must set mWorkFlowType before getData sends it.
   */
  private void fetchDate(){
    mediaList=new ArrayList<>();
    Intent intent = getIntent();
    mFeeType = intent.getStringExtra("feeType");
    mFeeId = intent.getIntExtra("id",-1);
    // Reads the employee JSON cached under "employeeJson", defaulting to null when nothing is
    // stored.
    String json =
        SharedPref.getInstance(context).getString("employeeJson",null);
    employee = GsonUtils.parserJsonToArrayBean(json,Employee.class);
    if (employee!=null){
      company_id = employee.getCompany_id();
      employeeName = employee.getEmployee_name();
      employee_pic = employee.getEmployee_pic();
    }
    initView(mFeeType);
    getData();
  }
  /**
   * The parameter hides the field of the same name. Each case shows or hides the travel and
   * entertainment sections, sets the reason label and page title, and picks the workflow type; the
   * other-fee case hides both sections.
   */
  private void initView(String mFeeType){
    mApplyEmployeeName.setText("我的费用申请详情");
    switch (mFeeType) {
      case "COST_ETERTAIN":  //招待费用
        getvDelegate().gone(true,mTravelDetailLlayout);
        getvDelegate().visible(true,mEtertainDetailLlayout);
        mReasonOrUseTitleTextVie.setText("事由");
        mTitle.setText("业务招待费用申请详情");
        mWorkFlowType = WorkFlowType.COSTETERTAIN.name();
        break;
      case "COST_TRAVEL":  //差旅费用
        getvDelegate().visible(true,mTravelDetailLlayout);
        getvDelegate().gone(true,mEtertainDetailLlayout);
        mReasonOrUseTitleTextVie.setText("出差事由");
        mTitle.setText("出差费用申请详情");
        mWorkFlowType = WorkFlowType.COSTTRAVEL.name();
        break;
      case "COST_OTHER":  //其他费用
        getvDelegate().gone(true,mTravelDetailLlayout);
        getvDelegate().gone(true,mEtertainDetailLlayout);
        mTitle.setText("其他费用申请详情");
        mReasonOrUseTitleTextVie.setText("用途");
        mWorkFlowType = WorkFlowType.COSTOTHER.name();
        break;
    }
    // The avatar loads only when the picture path is non-empty. Backslashes become forward
    // slashes, so a\b.png is requested as a/b.png. It is center-cropped, then made circular, with
    // a default user image on failure.
    if (StringUtil.isNotEmpty(employee_pic,true)){
      Glide.with(this).load(employee_pic.replace("\\","/"))
          .transform(new CenterCrop(),new GlideCircleTransform())
          .error(R.drawable.user_img)
          .into(mUserIconImage);
    }

  }

  /**
   * The first call creates the adapter. Later calls notify a data change on the existing instance
   * and return it, so setData always reaches the adapter attached to the list.
   */
  private OutGoDetailActAdapter getCheckAdapter(){
    if (outGoDetailActAdapter==null){
      outGoDetailActAdapter=new OutGoDetailActAdapter(context);
    }else {
      outGoDetailActAdapter.notifyDataSetChanged();
    }
    return outGoDetailActAdapter;
  }

  /**
   * Uses the same lazy pattern as getCheckAdapter, but on creation it also registers a click
   * handler. Tapping a picture opens the preview at that position over mediaList.
   */
  private PictureAdapter getPitureAdapter(){
    if (mPictureAdapter == null){
      mPictureAdapter=new PictureAdapter(context);
      mPictureAdapter.setRecItemClick(new RecyclerItemCallback<LocalMedia,PictureAdapter.ViewHolder>(){
        @Override public void onItemClick(int position,LocalMedia model,int tag,PictureAdapter.ViewHolder holder){
          super.onItemClick(position,model,tag,holder);
          PhotoSelectedUtil.preViewPicture(context,position,mediaList);
        }
      });
    }else {
      mPictureAdapter.notifyDataSetChanged();
    }
    return mPictureAdapter;
  }


  @Override public PApplyFeeDetailActivity newP(){
    return new PApplyFeeDetailActivity();
  }

  /**
   * Acts only when the result code is "SUCCESS". A null result body shows the server message as a
   * toast, and a null approver list leaves the current list unchanged. Any other code is ignored
   * without feedback.
   */
  public void showDateApproval(ApproListStatusVoResult result){
      if (result.getResultCode().equals("SUCCESS")){
          if(result.getResult()!=null){
              ApproListStatusVo approListStatusVo =result.getResult();
              if(approListStatusVo.getList()!=null){
                List<ApproverAndStatusVo>  approverAndStatusVos=approListStatusVo.getList();
                getCheckAdapter().setData(approverAndStatusVos);
              }
          }else {
            getvDelegate().toastShort(result.getMessage());
          }
      }
  }
  public void showErrorApproval(NetError error){}
  /**
   * Maps the status index to a badge drawable for indices 0, 1, 2, 3 and 6. Any other index leaves
   * the previous image in place.
   */
  private void checkStatus(CheckStatusEnum checkStatusEnum){
    if (checkStatusEnum.getIndex() == 0){
      mStateImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.daishenpi));
    }else if(checkStatusEnum.getIndex() == 1){
      mStateImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.shenpizhong));
    }else if(checkStatusEnum.getIndex() == 2){
      mStateImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.tongguo));
    }else if(checkStatusEnum.getIndex() == 3){
      mStateImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bohui));
    }else if(checkStatusEnum.getIndex() == 6){
      mStateImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.dakuan));
    }
  }
  /**
   * The spinner stops before any checks, so it also stops on a non-success reply.
   */
  public void showFeeDetailData(FeeDetailModel fdm){
    mSwipeRefreshLayout.setRefreshing(false);
    // Views update only for a "SUCCESS" code with a non-null result. The switch reads only the
    // sub-object matching mFeeType; if that sub-object is null, its fields keep their previous
    // text.
    if (fdm !=null && fdm.getResultCode().equals("SUCCESS")){
      FeeDetailModel.ResultBean  resultBean=fdm.getResult();
      if(resultBean!=null){
        List<String> fileUrlList= resultBean.getUrlList();
        switch (mFeeType) {
          case "COST_ETERTAIN":  //业务招待费用详情
            CostEtertain costEtertain=resultBean.getCostEtertain();
            if(costEtertain!=null){
              mOrderNumTextView.setText(costEtertain.getDoc_number());
              checkStatus(costEtertain.getCheck_status());
              mFeeTypeItemTextView.setText(WorkFlowType.COSTETERTAIN.getValue());
              mApplyTimeTextView.setText(TimeUtil.getContainWeekTime(costEtertain.getApplytime()));
              mEntertainNameTextView.setText(costEtertain.getEntertain_guests());
              mEntertainPositionTextView.setText(costEtertain.getGuest_position());
              mEntertainCompanyTextView.setText(costEtertain.getEntertain_company());
              mEntertainTypeTextView.setText(costEtertain.getEntertain_type_value());
              mReasonOrUseContentTextView.setText(costEtertain.getReason());
              // The amount is prefixed with the yuan sign and a space, so a money value of 120.5
              // shows as "¥ 120.5".
              mMoneyTextView.setText("¥ "+costEtertain.getMoney());
              String remak=costEtertain.getRemark();
              // The remark section is shown only when the remark passes the non-empty check;
              // otherwise the whole section is hidden rather than left blank.
              if(StringUtil.isNotEmpty(remak,true)){
                getvDelegate().visible(true,mRemarkLayout);
                mDetailRemakTextView.setText(remak);
              }else {
                getvDelegate().gone(true,mRemarkLayout);
              }
            }
            break;
          case "COST_TRAVEL":  //差旅费用详情
            CostTravel costTravel=resultBean.getCostTravel();
            if(costTravel!=null){
              checkStatus(costTravel.getCheck_status());
              mOrderNumTextView.setText(costTravel.getDoc_number());
              mFeeTypeItemTextView.setText(WorkFlowType.COSTTRAVEL.getValue());
              mApplyTimeTextView.setText(TimeUtil.getContainWeekTime(costTravel.getApplytime()));
              mTravelPlaceTextView.setText(costTravel.getTravel_place());
              // Start and end times are joined with "至", so a begin time of A and an end time of B
              // display as "A至B".
              mTravelTimeTextView.setText(costTravel.getBegin_time()+"至"+costTravel.getEnd_time());
              mTravelTypeTextView.setText(costTravel.getCost_type_value());
              mReasonOrUseContentTextView.setText(costTravel.getReason());
              mMoneyTextView.setText("¥ "+costTravel.getMoney());
              String remak=costTravel.getRemark();
              if(StringUtil.isNotEmpty(remak,true)){
                getvDelegate().visible(true,mRemarkLayout);
                mDetailRemakTextView.setText(remak);
              }else {
                getvDelegate().gone(true,mRemarkLayout);
              }
            }
            break;
          case "COST_OTHER":  //其他费用详情
            CostOther costOther=resultBean.getCostOther();
            if(costOther!=null){
              checkStatus(costOther.getCheck_status());
              mOrderNumTextView.setText(costOther.getDoc_number());
              mFeeTypeItemTextView.setText(WorkFlowType.COSTOTHER.getValue());
              mApplyTimeTextView.setText(TimeUtil.getContainWeekTime(costOther.getApplytime()));
              // Other fees have no reason field, so their purpose fills the shared reason/use
              // text.
              mReasonOrUseContentTextView.setText(costOther.getPurpose());
              mMoneyTextView.setText("¥ "+costOther.getMoney());
              String remak=costOther.getRemark();
              if(StringUtil.isNotEmpty(remak,true)){
                getvDelegate().visible(true,mRemarkLayout);
                mDetailRemakTextView.setText(remak);
              }else {
                getvDelegate().gone(true,mRemarkLayout);
              }
            }
            break;
        }
        // The attachment list is rebuilt from scratch on each success, so a refresh does not
        // duplicate pictures. Each URL becomes a LocalMedia path. With a null or empty URL list,
        // the section is hidden and the previous media list is left as it was.
        if(fileUrlList!=null&&fileUrlList.size()>0){
          mediaList.clear();
          LocalMedia mLocal;
          getvDelegate().visible(true,mFileLlayout);
            for (String fileUrl : fileUrlList){
                mLocal=new LocalMedia();
                mLocal.setPath(fileUrl);
                mediaList.add(mLocal);
            }
            getPitureAdapter().setData(mediaList);
        }else{
          getvDelegate().gone(true,mFileLlayout);
        }
      }
    }
  }
  /**
   * A failed detail request stops the spinner and shows a generic toast; the views already filled
   * are not cleared.
   */
  public void showDetailError(NetError error){
    mSwipeRefreshLayout.setRefreshing(false);
    getvDelegate().toastShort("获取详情失败");
  }

  @OnClick(value = R.id.nav_back)
  public void onViewClick(View view){
    // Only the back arrow is bound to this handler, and tapping it closes the screen.
    switch (view.getId()){
      case R.id.nav_back:
        finish();
        break;
    }
  }
}
