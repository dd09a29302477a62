/*
 * Declares the app's HTTP API as one Retrofit interface: each method maps to one server endpoint
 * and returns an RxJava Observable of a model from the mvp.model package, into which the response
 * body is parsed. Request data travels in one of four ways: URL-encoded form fields, query or path
 * parameters, a whole object sent as @Body, or multipart parts that the caller builds as
 * RequestBody maps or a MultipartBody.Part. The interface holds no state and fixes no call order.
 * Several endpoints are declared twice with different result models or fields, so the caller
 * chooses how a response is read by choosing the method.
 */
package com.dorvalix.outsource.net;

import com.dorvalix.outsource.mvp.model.ActivityDetailsModel;
import com.dorvalix.outsource.mvp.model.AddAccountModel;
import com.dorvalix.outsource.mvp.model.AddDrawCashModel;
import com.dorvalix.outsource.mvp.model.ApplyForTypeResult;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApprovalDetailBaseModel;
import com.dorvalix.outsource.mvp.model.ApprovalDetialVoResult;
import com.dorvalix.outsource.mvp.model.ApprovalForMeCountModel;
import com.dorvalix.outsource.mvp.model.AssemblyListModel;
import com.dorvalix.outsource.mvp.model.BillRecordModel;
import com.dorvalix.outsource.mvp.model.CalcukateWorkOverTimeModel;
import com.dorvalix.outsource.mvp.model.ChecKMyResumeExistModel;
import com.dorvalix.outsource.mvp.model.ChecherAllCount;
import com.dorvalix.outsource.mvp.model.CheckAllCompanyModel;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.ClosePopupPictureModel;
import com.dorvalix.outsource.mvp.model.CommentResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.CompanyLogoModel;
import com.dorvalix.outsource.mvp.model.ConfigHolidayResult;
import com.dorvalix.outsource.mvp.model.CourseResult;
import com.dorvalix.outsource.mvp.model.CourseUrlDetailModel;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.CurrentEmpDevnoModel;
import com.dorvalix.outsource.mvp.model.DeleteHistoryModel;
import com.dorvalix.outsource.mvp.model.DeletePushMessageModel;
import com.dorvalix.outsource.mvp.model.DrawCashVO;
import com.dorvalix.outsource.mvp.model.EduExperience;
import com.dorvalix.outsource.mvp.model.EmailSubmitResult;
import com.dorvalix.outsource.mvp.model.EmailTypeModel;
import com.dorvalix.outsource.mvp.model.EmpDevnoBillListModel;
import com.dorvalix.outsource.mvp.model.EmployeeExercise;
import com.dorvalix.outsource.mvp.model.EmployeeUserInfo;
import com.dorvalix.outsource.mvp.model.EmployeeUserInfoResult;
import com.dorvalix.outsource.mvp.model.ExceptionDetailResult;
import com.dorvalix.outsource.mvp.model.ExceptionHandlerResult;
import com.dorvalix.outsource.mvp.model.ExerciseDetailResult;
import com.dorvalix.outsource.mvp.model.FeeApprovalListResult;
import com.dorvalix.outsource.mvp.model.FeeDetailModel;
import com.dorvalix.outsource.mvp.model.FeeRecordModel;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.model.FeedBackModel;
import com.dorvalix.outsource.mvp.model.FindDeviceNumModel;
import com.dorvalix.outsource.mvp.model.FindEmpDevnoListModel;
import com.dorvalix.outsource.mvp.model.FindPasswordByMobile;
import com.dorvalix.outsource.mvp.model.GankResults;
import com.dorvalix.outsource.mvp.model.GetBalanceModel;
import com.dorvalix.outsource.mvp.model.GetCurrentLocationModel;
import com.dorvalix.outsource.mvp.model.InformActDetailResult;
import com.dorvalix.outsource.mvp.model.InformResultBean;
import com.dorvalix.outsource.mvp.model.InternalRecommendationResult;
import com.dorvalix.outsource.mvp.model.JobRecommendModel;
import com.dorvalix.outsource.mvp.model.LeaveOutGoApplyForResult;
import com.dorvalix.outsource.mvp.model.ListOperationakActivitiesModel;
import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.ManagerEmail;
import com.dorvalix.outsource.mvp.model.MineExercise;
import com.dorvalix.outsource.mvp.model.Monitor;
import com.dorvalix.outsource.mvp.model.MonitorMessageInfo;
import com.dorvalix.outsource.mvp.model.MouthSignDaliyResult;
import com.dorvalix.outsource.mvp.model.NewReimbursementDetailModel;
import com.dorvalix.outsource.mvp.model.NewSignModel;
import com.dorvalix.outsource.mvp.model.OpenTagEnum;
import com.dorvalix.outsource.mvp.model.OutOrLeaveDetailsResult;
import com.dorvalix.outsource.mvp.model.OverTimeRecordResult;
import com.dorvalix.outsource.mvp.model.PayWay;
import com.dorvalix.outsource.mvp.model.PopupPictureListModel;
import com.dorvalix.outsource.mvp.model.PopupPictureModel;
import com.dorvalix.outsource.mvp.model.PosMedol;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ProjectExperience;
import com.dorvalix.outsource.mvp.model.PushResult;
import com.dorvalix.outsource.mvp.model.QuitReasonModel;
import com.dorvalix.outsource.mvp.model.QuitRecordResult;
import com.dorvalix.outsource.mvp.model.RecommendDetailModel;
import com.dorvalix.outsource.mvp.model.RecommendHistoryModel;
import com.dorvalix.outsource.mvp.model.RecommendModel;
import com.dorvalix.outsource.mvp.model.RecommendedResult;
import com.dorvalix.outsource.mvp.model.RegisterResult;
import com.dorvalix.outsource.mvp.model.ReimbursementDetailResult;
import com.dorvalix.outsource.mvp.model.ReimbursementRecordResult;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.model.ResumeResult;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.model.SendHistoryDetialModel;
import com.dorvalix.outsource.mvp.model.SendHistoryModel;
import com.dorvalix.outsource.mvp.model.SignInAndSignUpResult;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignListVo;
import com.dorvalix.outsource.mvp.model.SignLocationApply;
import com.dorvalix.outsource.mvp.model.SignOutPopModel;
import com.dorvalix.outsource.mvp.model.SignRecordResult;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.model.SystemParam;
import com.dorvalix.outsource.mvp.model.UpdateAppInfo;
import com.dorvalix.outsource.mvp.model.UpdateEmpPhoto;
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalVoResult;
import com.dorvalix.outsource.mvp.model.WithDrawRecordModel;
import com.dorvalix.outsource.mvp.model.WorkExperience;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.model.WorkOvertime;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations, and relative paths resolve
 * against the base URL given to its builder. Because each method returns an rx Observable, no
 * request is sent until it is subscribed. Each new subscription sends another request, and
 * unsubscribing cancels the call in flight. A non-2xx status arrives through onError rather than
 * as a parsed model.
 */
public interface GankService {
    /**
     * Path values fill the placeholders by name. For example, type "all", number 10 and page 2
     * give data/all/10/2. Path values are URL-encoded by default, so a slash inside type becomes
     * %2F instead of a new segment, and a null type makes Retrofit throw IllegalArgumentException
     * before anything is sent.
     */
    @GET("data/{type}/{number}/{page}")
    Observable<GankResults> getGankData(@Path("type") String type, @Path("number") int number, @Path("page") int page);

    @FormUrlEncoded
    @POST("login")
    Observable<LoginResult> userLogin(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * All four fields are Strings, so any of them may be null; the server then sees that key
     * missing rather than blank.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<RegisterResult> userRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("username") String username, @Field("validateCode") String validateCode);

    /**
     * GET with query parameters: mobile and codeType are appended to the URL, and a null one is
     * dropped from it.
     */
    @GET("getSecurityCode")
    Observable<SecurityCode> getSecurityCode(@Query("mobile") String mobile, @Query("codeType") String codeType);

    /**
     * The key newPwd is fixed by the annotation, so renaming the Java parameter does not change
     * what the server receives.
     */
    @FormUrlEncoded
    @POST("findPasswordByMobile")
    Observable<FindPasswordByMobile> findPasswordByMobile(@Field("mobile") String mobile, @Field("newPwd") String newPwd, @Field("validateCode") String validateCode);

    /**
     * Parses into the same LoginResult model as userLogin, cutoverCompany, appThreadLogin and
     * bindMobile, so one handler can read the result of any of them.
     */
    @FormUrlEncoded
    @POST("loginByMobile")
    Observable<LoginResult> loginByMobile(@Field("mobile") String mobile, @Field("validateCode") String validateCode);

    /**
     * The wire key comes from the annotation, not from the parameter name: newMobile goes out as
     * nMobile.
     */
    @FormUrlEncoded
    @POST("resetMobile")
    Observable<CommonResult> resetMobile(@Field("oldMobile") String oldMobile, @Field("nMobile") String newMobile);

    /**
     * Primitive ints cannot be null, so both keys are always sent as decimal text; employeeId 42
     * and status 1 give employee_id=42&status=1.
     */
    @FormUrlEncoded
    @POST("setMonitorMessageInfo")
    Observable<MonitorMessageInfo> setMonitorMessageInfo(@Field("employee_id") int employeeId, @Field("status") int status);

    /**
     * POST with no fields and no body; Retrofit still sends an empty request body, as a POST must
     * carry one.
     */
    @POST("backEdition")
    Observable<UpdateAppInfo> getBackEdition();

    /**
     * The dates are plain Strings, so their format is entirely the caller's and is sent unchanged
     * apart from URL encoding.
     */
    @FormUrlEncoded
    @POST("getConfigHoliday")
    Observable<ConfigHolidayResult> getConfigHoliday(@Field("startDate") String startDate, @Field("endDate") String endDate, @Field("company_id") int companyId);

    /**
     * One int field, so the request is never empty.
     */
    @FormUrlEncoded
    @POST("getAssemblyList")
    Observable<AssemblyListModel> getAssemblyList(@Field("company_id") int companyId);

    /**
     * Parsed into CurrentDateTime.
     */
    @FormUrlEncoded
    @POST("getCurrentDateTime")
    Observable<CurrentDateTime> getCurrentDateTime(@Field("company_id") int companyId);

    /**
     * Another bodyless POST. Its result uses FeeTypeResult, the model shared with
     * showFeeApplyType, checkEducationType, showEntertainType, checkReimbursementType and
     * showCostTravel.
     */
    @POST("checkworkStatusType")
    Observable<FeeTypeResult> checkworkStatusType();

    /**
     * channelId is a String and is omitted when null, while the two ints are always present.
     */
    @FormUrlEncoded
    @POST("bindChannel")
    Observable<ResponseResult> bindChannel(@Field("employeeId") int employeeId, @Field("channelId") String channelId, @Field("deviceType") int deviceType);

    //这是记录相关
    //签到相关
    //日历列表
    @FormUrlEncoded
    @POST("findMouthSignDaily")
    Observable<MouthSignDaliyResult> findMouthSignDaily(@Field("employee_id") int employeeId, @Field("sign_date") String sign_date);

    /**
     * Uses the same employee_id and sign_date keys as findMouthSignDaily, adds a page number, and
     * parses into SignRecordResult instead.
     */
    @FormUrlEncoded
    @POST("findMouthSignDailyDetias")
    Observable<SignRecordResult> findMouthSignDailyDetias(@Field("employee_id") int employeeId, @Field("sign_date") String sign_date, @Field("page") int page);

    /**
     * Single-field POST keyed by employee_id.
     */
    @FormUrlEncoded
    @POST("approvalForMeCount")
    Observable<ApprovalForMeCountModel> approvalForMeCount(@Field("employee_id") int employeeId);

    /**
     * Same single-field shape as approvalForMeCount, parsed into ChecherAllCount.
     */
    @FormUrlEncoded
    @POST("checherAllCount")
    Observable<ChecherAllCount> checherAllCount(@Field("employee_id") int employeeId);

    /**
     * Posts the same five fields to the same endpoint as exceptionDetail below and differs only in
     * the model the body is parsed into (SignListResult here). If the server's keys change, both
     * declarations must change together. The value passed as type is sent under processing_state.
     */
    @FormUrlEncoded
    @POST("checkExceptionDetails")
    Observable<SignListResult> checkExceptionDetails(@Field("employee_id") int employeeId, @Field("processing_state") String type, @Field("sign_id") int sign_id, @Field("exception_type") String exception_type, @Field("exception_id") int exception_id);

    /**
     * Twin of checkExceptionDetails, reading the same response as ExceptionDetailResult.
     */
    @FormUrlEncoded
    @POST("checkExceptionDetails")
    Observable<ExceptionDetailResult> exceptionDetail(@Field("employee_id") int employeeId, @Field("processing_state") String type, @Field("sign_id") int sign_id, @Field("exception_type") String exception_type, @Field("exception_id") int exception_id);

    /**
     * The Java name differs from the path: this posts to queryCourse with the key chapterLable.
     */
    @FormUrlEncoded
    @POST("queryCourse")
    Observable<CourseResult> getCourseByTag(@Field("chapterLable") String chapterLable);

    /**
     * Both ids are Strings, so a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("getCoursesUrl")
    Observable<CourseUrlDetailModel> getCoursesUrl(@Field("courseRuankoId") String courseRuankoId, @Field("chapterRuankoId") String chapterRuankoId);

    /**
     * 首页未读消息
     *
     * @param employeeId 员工id
     * @return
     */
    @FormUrlEncoded
    @POST("myAllPush")
    Observable<PushResult> myAllPush(@Field("employee_id") int employeeId, @Field("page") int pageNumber);

    /**
     * 我的审批首页审批信息
     *
     * @param employeId 用户id
     * @param employeName 用户姓名
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("waitforMyApproval")
    Observable<WaitForMyApprovalVoResult> waitforMyApproval(@Field("employee_name") String employeName, @Field("employee_id") int employeId, @Field("page") int page, @Field("mark_id") int markId);


    /**
     * 获取审批信息
     *
     * @param employeeId
     * @param pageNuMber
     * @param workFlowType
     * @return
     */
    @FormUrlEncoded
    @POST("waitforMyApproval")
    Observable<WaitForMyApprovalVoResult> waitforMyApprovalList(@Field("employee_id") int employeeId, @Field("page") int pageNuMber, @Field("workFlowType") WorkFlowType workFlowType);


    /**
     * 评论
     *
     * @param employeeId  用户id
     * @param activity_id 活动id
     * @param wtext       评论的内容
     * @return
     */
    @Multipart
    @POST("activity/comment")
    Observable<ResponseResult> comment(@Query("employee_id") int employeeId, @Query("activity_id") int activity_id, @Query("comment") String wtext, @PartMap Map<String, RequestBody> map);

    /**
     * 活动的详情页面
     *
     * @param activity_id 活动id
     * @return
     */
    @GET("activity/activityDetails")
    Observable<ActivityDetailsModel> activityDetails(@Query("activity_id") int activity_id);


    /**
     * 查询各个任务流的审批状态
     *
     * @param id           异常表Id
     * @param workflowType 任务流类型
     * @return
     */
    @FormUrlEncoded
    @POST("curApproval")
    Observable<ApproListStatusVoResult> curApproval(@Field("curId") int id, @Field("workflowType") String workflowType);

    /**
     * Shares the myAllPushDetails endpoint and push_id key with unUsualInformDetail, and parses
     * into InformResultBean. The caller decides which model fits a given push.
     */
    @FormUrlEncoded
    @POST("myAllPushDetails")
    Observable<InformResultBean> usualInformDetail(@Field("push_id") int pushId);

    /**
     * Same request as usualInformDetail, read as InformActDetailResult.
     */
    @FormUrlEncoded
    @POST("myAllPushDetails")
    Observable<InformActDetailResult> unUsualInformDetail(@Field("push_id") int pushId);

    /**
     * Logout is a GET: the value passed as userId goes into the query string under employee_id.
     */
    @GET("logout")
    Observable<ResponseResult> logout(@Query("employee_id") int userId);

    //报销申请
    @FormUrlEncoded
    @POST("checkReimApprover")
    Observable<CheckApproverResult> checkReimApprover(@Field("employee_id") int employee_id, @Field("department_id") int department_id, @Field("parent_id") int parent_id);

    //请款申请
    @FormUrlEncoded
    @POST("checkReimbursementApprover")
    Observable<CheckApproverResult> checkReimbursementApprover(@Field("employee_id") int employee_id, @Field("department_id") int department_id, @Field("parent_id") int parent_id);


    //差旅费
    @FormUrlEncoded
    @POST("checkSpendingApprover")
    Observable<CheckApproverResult> checkSpendingApprover(@Field("employee_id") int employee_id, @Field("department_id") int department_id, @Field("parent_id") int parent_id);


    /**
     * Both maps go into one multipart body, and each key is used as a part name. Keys repeated
     * across the two maps produce two parts. Retrofit throws IllegalArgumentException if either
     * map, or any key or value in it, is null, so pass an empty map when there is nothing to add.
     */
    @Multipart
    @POST("addReimbursement")
    Observable<ResponseResult> addReimbursement(@PartMap Map<String, RequestBody> map, @PartMap Map<String, RequestBody> map2);

    /**
     * The keys, bengin_time included, are matched by the server exactly as written, so they must
     * be kept character for character.
     */
    @FormUrlEncoded
    @POST("calculateWorkOvertime")
    Observable<CalcukateWorkOverTimeModel> calculateWorkOvertime(@Field("bengin_time") String bengin_time, @Field("end_time") String end_time, @Field("employee_id") int employee_id);

    /**
     * The Resume object is serialized into the request body by the converter configured on the
     * Retrofit instance. A null argument throws IllegalArgumentException instead of sending an
     * empty body.
     */
    @POST("uploadResume")
    Observable<CommonResult> uploadResume(@Body Resume resume);

    @POST("uploadEduExperience")
    Observable<CommonResult> uploadEduExperience(@Body EduExperience eduExperience);

    @POST("uploadWorkExperience")
    Observable<CommonResult> uploadWorkExperience(@Body WorkExperience workExperience);

    @POST("uploadProjectExperience")
    Observable<CommonResult> uploadProjectExperience(@Body ProjectExperience projectExperience);

    /**
     * Sends the whole WorkOvertime object as the body. Field names in the JSON (or whatever the
     * converter writes) come from that class, not from this interface.
     */
    @POST("addWorkOverTime")
    Observable<ResponseResult> addWorkOverTime(@Body WorkOvertime workOvertime);

    /**
     * Sends a SignListVo body, whereas doSign sends a SignList and returns a different model.
     */
    @POST("addSign")
    Observable<ResponseResult> addSign(@Body SignListVo signList);

    /**
     * This endpoint uses camelCase keys such as employeeId, unlike the employee_id used elsewhere.
     * Each endpoint's spelling must be kept as its own.
     */
    @FormUrlEncoded
    @POST("addQuitJob")
    Observable<CommonResult> addQuitJob(@Field("employeeId") int employeeId, @Field("quitType") String quitType, @Field("lastWorkDate") String lastWorkDate, @Field("reason") String reason);

    /**
     * Parsed into QuitReasonModel, keyed by the camelCase employeeId.
     */
    @FormUrlEncoded
    @POST("getQuitReasonInfo")
    Observable<QuitReasonModel> getQuitReasonInfo(@Field("employeeId") int employeeId);

    /**
     * Paged list: the int page is always sent alongside employee_id.
     */
    @FormUrlEncoded
    @POST("myReimbursement")
    Observable<ReimbursementRecordResult> myReimbursement(@Field("employee_id") int employeeId, @Field("page") int page);

    /**
     * Single-id detail lookup.
     */
    @FormUrlEncoded
    @POST("reimbursementDetails")
    Observable<ReimbursementDetailResult> reimbursementDetails(@Field("reimbursement_id") int reimbursement_id);

    /**
     * 点赞
     *
     * @param employeeId  用户id
     * @param activity_id 活动id
     * @return
     */
    @FormUrlEncoded
    @POST("activity/praise")
    Observable<ResponseResult> praise(@Field("employee_id") int employeeId, @Field("activity_id") int activity_id);

    /**
     * @param employeeId 用户id
     *                   判断是否需要签到
     * @return
     */
    @FormUrlEncoded
    @POST("checkSignStaus")
    Observable<SignInAndSignUpResult> checkSignStaus(@Field("employee_id") int employeeId);

    /**
     * @param employeeId 用户id
     * @param sign_time  签到时间
     *                   查询上下班签到状态
     * @return
     */
    @FormUrlEncoded
    @POST("findSignListStaus")
    Observable<SignListResult> findSignListStaus(@Field("employee_id") int employeeId, @Field("sign_time") String sign_time, @Field("checkTimeType") SignTimeTypeEnum checkTimeType);

    /**
     * Posts a SignList body and parses into NewSignModel.
     */
    @POST("doSign")
    Observable<NewSignModel> doSign(@Body SignList signList);

    //异常类
    @FormUrlEncoded
    @POST("OutOrLeaveDetails")
    Observable<OutOrLeaveDetailsResult> OutOrLeaveDetails(@Field("exception_id") int exception_id);

    /**
     * Reuses the OutOrLeaveDetailsResult model from OutOrLeaveDetails, but is keyed by overtime_id
     * instead of exception_id.
     */
    @FormUrlEncoded
    @POST("workTimeDetails")
    Observable<OutOrLeaveDetailsResult> workTimeDetails(@Field("overtime_id") int overtime_id);

    /**
     * employee_name is optional on the wire: a null name is omitted while the two ints are always
     * sent.
     */
    @FormUrlEncoded
    @POST("checkMyException")
    Observable<ExceptionHandlerResult> checkMyException(@Field("employee_id") int employee_id, @Field("page") int page, @Field("employee_name") String employeeName);

    /**
     * The enum is turned into text by Retrofit's string conversion, which is toString() by
     * default. A null pmEnum is left out of the form.
     */
    @FormUrlEncoded
    @POST("checkMyOutOrLeave")
    Observable<LeaveOutGoApplyForResult> checkMyOutOrLeave(@Field("employee_id") int employee_id, @Field("page") int page, @Field("pmEnum") ProcessingMethodEnum pmEnum);

    /**
     * Paged overtime list parsed into OverTimeRecordResult.
     */
    @FormUrlEncoded
    @POST("checkWorkTime")
    Observable<OverTimeRecordResult> checkWorkTime(@Field("employee_id") int employee_id, @Field("page") int page);

    /**
     * First of two Java overloads for approvalDetials, told apart by the second parameter's type.
     * This one sends sign_id and reads ApprovalDetialVoResult.
     */
    @FormUrlEncoded
    @POST("approvalDetials")
    Observable<ApprovalDetialVoResult> approvalDetials(@Field("exception_id") int exception_id, @Field("sign_id") int sign_id);

    /**
     * Second overload: it sends workFlowType as text in place of sign_id and reads
     * ApprovalDetailBaseModel.
     */
    @FormUrlEncoded
    @POST("approvalDetials")
    Observable<ApprovalDetailBaseModel> approvalDetials(@Field("exception_id") int exception_id, @Field("workFlowType") WorkFlowType workFlowType);

    /**
     * isOk is a String rather than a boolean, so the exact text the server expects is the caller's
     * choice. The two Strings are omitted when null, and the enum goes through string conversion.
     */
    @FormUrlEncoded
    @POST("doMyApproval")
    Observable<ResponseResult> doMyApproval(@Field("exception_id") int exception_id, @Field("employee_id") int employee_id, @Field("taskId") String taskId, @Field("reply") String reply, @Field("isOk") String isOk, @Field("workFlowType") WorkFlowType workFlowType);

    /**
     * Parsed into QuitRecordResult, keyed by the camelCase employeeId.
     */
    @FormUrlEncoded
    @POST("getQuitJobByEmployeeId")
    Observable<QuitRecordResult> getQuitJobByEmployeeId(@Field("employeeId") int employeeId);

    /**
     * The double day is sent through Double.toString, so 1.5 goes out as "1.5" and 2 as "2.0".
     * processing_method is the enum's string conversion.
     */
    @FormUrlEncoded
    @POST("checkApprover")
    Observable<CheckApproverResult> checkApprover(@Field("employee_id") int employee_id, @Field("department_id") int department_id, @Field("parent_id") int parent_id, @Field("processing_method") ProcessingMethodEnum processing_method, @Field("day") double day);
    //////////异常类

    @FormUrlEncoded
    @POST("checkCompanyLogo")
    Observable<CompanyLogoModel> checkCompanyLogo(@Field("company_id") int company_id);

    //这是申请相关
    @POST("showFeeApplyType")
    Observable<FeeTypeResult> showFeeApplyType();

    /**
     * Bodyless POST that reads FeeTypeResult, like checkworkStatusType.
     */
    @POST("checkEducationType")
    Observable<FeeTypeResult> checkEducationType();

    /**
     * Sends the key id, while curApproval and curApprovalNew send curId for the same kind of
     * value.
     */
    @FormUrlEncoded
    @POST("curApprovalByQuitJob")
    Observable<ApproListStatusVoResult> curApprovalByQuitJob(@Field("id") int id);

    /**
     * Same two fields and result model as curApproval, posted to a different endpoint.
     */
    @FormUrlEncoded
    @POST("curApprovalNew")
    Observable<ApproListStatusVoResult> curApprovalNew(@Field("curId") int id, @Field("workflowType") String workflowType);

    /**
     * Bodyless POST reading FeeTypeResult.
     */
    @POST("showEntertainType")
    Observable<FeeTypeResult> showEntertainType();

    /**
     * Bodyless POST reading FeeTypeResult.
     */
    @POST("checkReimbursementType")
    Observable<FeeTypeResult> checkReimbursementType();

    /**
     * Reads ApplyForTypeResult, the model also used by showDocTypeTyep.
     */
    @POST("showReimbursement")
    Observable<ApplyForTypeResult> showReimbursement();

    /**
     * Single-id detail lookup parsed into NewReimbursementDetailModel.
     */
    @FormUrlEncoded
    @POST("showReimburseDetail")
    Observable<NewReimbursementDetailModel> showReimburseDetail(@Field("reimbursement_new_id") int reimbursement_new_id);

    /**
     * Bodyless POST reading FeeTypeResult.
     */
    @POST("showCostTravel")
    Observable<FeeTypeResult> showCostTravel();

    /**
     * Returns LoginResult, so its response can be handled like a login.
     */
    @FormUrlEncoded
    @POST("cutoverCompany")
    Observable<LoginResult> cutoverCompany(@Field("employee_id") int employeeId);

    //请购申请
    @FormUrlEncoded
    @POST("showDocTypeTyep")
    Observable<ApplyForTypeResult> showDocTypeTyep(@Field("type") String type);

    /**
     * Same endpoint as submitRecommend, but this one sends a JobRecommendModel body through the
     * converter instead of multipart parts. Both read PosMedol.
     */
    @POST("recommend/recommendadd")
    Observable<PosMedol> posRecommend(@Body JobRecommendModel jobRecommend);

    /**
     * Multipart form of recommend/recommendadd, with the same two-map rules as addReimbursement.
     */
    @Multipart
    @POST("recommend/recommendadd")
    Observable<PosMedol> submitRecommend(@PartMap Map<String, RequestBody> map, @PartMap Map<String, RequestBody> map2);

    /**
     * 内部紧急招聘
     *
     * @param pageNum
     * @return
     */
    @GET("recommend/positionlist")
    Observable<InternalRecommendationResult> getInternalRecommendRsult(@Query("page") int pageNum, @Query("open_tag") OpenTagEnum openTagEnum, @Query("company_id") int company_id);

    /**
     * Paged GET: refereeId and page go in the query string.
     */
    @GET("recommend/recommendrecord")
    Observable<RecommendedResult> getRecommendrecord(@Query("refereeId") int refereeId, @Query("page") int pageNum);

    /**
     * GET detail keyed by recommend_id.
     */
    @GET("recommend/recommendrecordDetial")
    Observable<RecommendHistoryModel> recommendrecordDetial(@Query("recommend_id") int recommendId);

    /**
     * @param content   搜索的内容
     * @param pageStart
     * @return
     */
    @FormUrlEncoded
    @POST("searchPush")
    Observable<InternalRecommendationResult> searchPush(@Field("position_name") String content, @Field("pagestart") int pageStart, @Field("open_tag") OpenTagEnum openTagEnum, @Field("company_id") int company_id);


    /**
     * Sends the whole EmployeeUserInfo as the body and reads back EmployeeUserInfoResult.
     */
    @POST("updateEmp")
    Observable<EmployeeUserInfoResult> updateEmp(@Body EmployeeUserInfo employeeUserInfo);

    @POST("addException")
    @Multipart
    Observable<ResponseResult> addException(@PartMap Map<String, RequestBody> params, @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("updateEmpPhoto")
    Observable<UpdateEmpPhoto> updateEmpPhoto(@Query("employee_id") int employeeId, @Part MultipartBody.Part file);

    /**
     * 审批
     *
     * @param employeeId 审批人Id
     * @return
     */
    @FormUrlEncoded
    @POST("waitforMyApprovalForFeeApply")
    Observable<FeeApprovalListResult> waitforMyApprovalForFeeApply(@Field("employee_id") int employeeId, @Field("page") int page);


    /**
     * GET with two int query parameters, both always present.
     */
    @GET("activity/detailsByUser")
    Observable<ExerciseDetailResult> detailsByUser(@Query("activity_id") int activity_id, @Query("employee_id") int employee_id);

    //查看邮件模板
    @FormUrlEncoded
    @POST("showEmailContenType")
    Observable<EmailTypeModel> getEmailType(@Field("emailTypeIndex") int emailTypeIndex);

    //提交邮件
    @POST("submitManagerEmail")
    Observable<EmailSubmitResult> emailSubmit(@Body ManagerEmail mailInfo);

    //获取邮件发送历史
    @FormUrlEncoded
    @POST("checkManagerEmail")
    Observable<SendHistoryModel> getSendHistory(@Field("employee_id") int employee_id, @Field("page") int page);

    //删除发送记录
    @GET("deleteManagerEamil")
    Observable<DeleteHistoryModel> deleteHistory(@Query("email_id") int email_id);

    //发送邮件详情
    @GET("checkManagerEamilDetails")
    Observable<SendHistoryDetialModel> getSendHistoryDetail(@Query("email_id") int email_id);

    /**
     * Parsed into ResumeResult.
     */
    @FormUrlEncoded
    @POST("checkResumeDetial")
    Observable<ResumeResult> checkResumeDetial(@Field("employee_id") int employee_id);

    /**
     * itemType and primaryKey together pick the item; a null itemType is left out of the form.
     */
    @FormUrlEncoded
    @POST("deleteResumeItem")
    Observable<CommonResult> deleteResumeItem(@Field("itemType") String itemType, @Field("primaryKey") int primaryKey);

    /**
     * Keyed by company_id.
     */
    @FormUrlEncoded
    @POST("getSystemParam")
    Observable<SystemParam> getSystemParam(@Field("company_id") int company_id);

    /**
     * Parsed into ChecKMyResumeExistModel.
     */
    @FormUrlEncoded
    @POST("checkMyResumeExist")
    Observable<ChecKMyResumeExistModel> checkMyResumeExist(@Field("employee_id") int employee_id);

    /**
     * The Java name differs from the path: this is a GET to checkMarquee.
     */
    @GET("checkMarquee")
    Observable<RecommendModel> getRecommendData(@Query("company_id") int company_id);

    /**
     * Posts to checkMarqueeDetail with two int ids.
     */
    @FormUrlEncoded
    @POST("checkMarqueeDetail")
    Observable<RecommendDetailModel> getRecommendDetailData(@Field("recommend_id") int recommend_id, @Field("position_id") int position_id);

    //带图片的评论列表
    @GET("activity/listComment")
    Observable<CommentResult> listComment(@Query("activity_id") int activity_id, @Query("page") int pageNumber);

    /**
     * Both values are Strings passed through unchanged, and the result is the shared LoginResult.
     */
    @FormUrlEncoded
    @POST("appThreadLogin")
    Observable<LoginResult> appThreadLogin(@Field("appMethod") String appMethod, @Field("openId") String openId);

    @FormUrlEncoded
    @POST("bindMobile")
    Observable<LoginResult> bindMobile(@FieldMap Map<String, String> map);

    /**
     * The value passed as company_id goes out under the key department_id, because the annotation,
     * not the parameter name, sets the key.
     */
    @FormUrlEncoded
    @POST("activity/listOperationalActivities")
    Observable<ListOperationakActivitiesModel> listOperationakActivities(@Field("employee_id") int employeeId, @Field("department_id") int company_id);

    /**
     * Longitude and latitude are Strings, so they are sent exactly as the caller formats them,
     * unlike a double field, which would pass through Double.toString. This method posts to
     * activity/SignUp.
     */
    @FormUrlEncoded
    @POST("activity/SignUp")
    Observable<ResponseResult> exerciseSignIn(@Field("activity_id") int activity_id, @Field("employee_id") int employeeId, @Field("longitude") String longitude,
                                              @Field("latitude") String latitude, @Field("locationName") String locationName);//点击签到

    /**
     * Sends only the two ids and posts to activity/SignIn.
     */
    @FormUrlEncoded
    @POST("activity/SignIn")
    Observable<ResponseResult> exerciseSignUp(@Field("activity_id") int activity_id, @Field("employee_id") int employeeId); //签退


    /**
     * Sends a Monitor object as the body and reads GetCurrentLocationModel.
     */
    @POST("getCurrentLocation")
    Observable<GetCurrentLocationModel> getCurrentLocation(@Body Monitor monitor);

    /**
     * GET with four int query parameters, so none is ever omitted.
     */
    @GET("activity/listActivity")
    Observable<EmployeeExercise> getExercise(@Query("page") int page, @Query("department_id") int department_id,
                                             @Query("employee_id") int employeeId, @Query("company_id") int company_id);

    /**
     * Paged POST parsed into MineExercise.
     */
    @FormUrlEncoded
    @POST("activity/mine")
    Observable<MineExercise> getMineExercise(@Field("employee_id") int employeeId, @Field("page") int page);

    /**
     * pushList is one String field, so however many messages it names, they go out in a single
     * request in whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("delPushMsg")
    Observable<DeletePushMessageModel> delPushMsg(@Field("pushList") String content);

    /**
     * Single-field POST returning CommonResult.
     */
    @FormUrlEncoded
    @POST("setAllPushRead")
    Observable<CommonResult> setAllPushRead(@Field("employee_id") int employeeId);


    /**
     * Same two fields as popupPicture, posted to a different endpoint and parsed into a list
     * model.
     */
    @FormUrlEncoded
    @POST("popupPictureList")
    Observable<PopupPictureListModel> popupPictureList(@Field("employee_id") int employeeId, @Field("company_id") int company_id);

    /**
     * Parsed into PopupPictureModel.
     */
    @FormUrlEncoded
    @POST("popupPicture")
    Observable<PopupPictureModel> popupPicture(@Field("employee_id") int employeeId, @Field("company_id") int company_id);

    /**
     * Identified by employee_id plus picId.
     */
    @FormUrlEncoded
    @POST("closedPopupPicture")
    Observable<ClosePopupPictureModel> closedPopupPicture(@Field("employee_id") int employeeId, @Field("picId") int picId);


    //我的借款和请款记录
    @FormUrlEncoded
    @POST("myAllReimburse")
    Observable<FeeRecordModel> myAllReimburse(@Field("employee_id") int employeeId, @Field("page") int page);

    //费用申请
    @FormUrlEncoded
    @POST("myAllFeeApply")
    Observable<FeeRecordModel> myAllFeeApply(@Field("employee_id") int employeeId, @Field("page") int page);

    /**
     * Paged POST whose keys are page and camelCase employeeId.
     */
    @FormUrlEncoded
    @POST("getEmpDevnoBillList")
    Observable<EmpDevnoBillListModel> getEmpDevnoBillList(@Field("page") int page, @Field("employeeId") int employeeId);

    /**
     * Keyed by camelCase employeeId.
     */
    @FormUrlEncoded
    @POST("findCurrentEmpDevno")
    Observable<CurrentEmpDevnoModel> findCurrentEmpDevno(@Field("employeeId") int employeeId);

    /**
     * Unpaged counterpart of findEmpDevnoList, with its own model.
     */
    @FormUrlEncoded
    @POST("findAllEmpDevnoList")
    Observable<FindDeviceNumModel> findAllEmpDevnoList(@Field("employeeId") int employeeId);

    /**
     * Paged POST parsed into FindEmpDevnoListModel.
     */
    @FormUrlEncoded
    @POST("findEmpDevnoList")
    Observable<FindEmpDevnoListModel> findEmpDevnoList(@Field("page") int page, @Field("employeeId") int employeeId);

    /**
     * devno and remark are Strings and are omitted when null, while the two ints are always sent.
     */
    @FormUrlEncoded
    @POST("addEmpDevnoBill")
    Observable<CommonResult> addEmpDevnoBill(@Field("employeeId") int employeeId, @Field("devno") String devno, @Field("remark") String remark, @Field("checkEmpId") int checkEmpId);

    /**
     * Reads CheckApproverResult, the same model returned by checkApprover and the other check
     * approver calls.
     */
    @FormUrlEncoded
    @POST("findDevnoCheckEmpId")
    Observable<CheckApproverResult> findDevnoCheckEmpId(@Field("companyId") int companyId);

    /**
     * Two-map multipart like addReimbursement, returning CommonResult.
     */
    @POST("addCostTravel")
    @Multipart
    Observable<CommonResult> addCostTravel(@PartMap Map<String, RequestBody> params, @PartMap Map<String, RequestBody> files);

    /**
     * Same multipart shape, but parsed into FeedBackModel rather than CommonResult.
     */
    @Multipart
    @POST("addFeedback")
    Observable<FeedBackModel> addFeedback(@PartMap Map<String, RequestBody> params, @PartMap Map<String, RequestBody> files);

    /**
     * Two-map multipart returning CommonResult.
     */
    @POST("saveReimburse")
    @Multipart
    Observable<CommonResult> saveReimburse(@PartMap Map<String, RequestBody> params, @PartMap Map<String, RequestBody> files);

    /**
     * Two-map multipart returning CommonResult.
     */
    @POST("addCostOther")
    @Multipart
    Observable<CommonResult> addCostOther(@PartMap Map<String, RequestBody> params, @PartMap Map<String, RequestBody> files);

    /**
     * Two-map multipart returning CommonResult.
     */
    @POST("addCostEtertain")
    @Multipart
    Observable<CommonResult> addCostEtertain(@PartMap Map<String, RequestBody> params, @PartMap Map<String, RequestBody> files);

    /**
     * Sends a SignLocationApply body and reads ResponseResult.
     */
    @POST("addSignLoactionApply")
    Observable<ResponseResult> addSignLoactionApply(@Body SignLocationApply signLocationApply);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST("setupDefaultLocation")
    Observable<ResponseResult> setupDefaultLocation(@Field("employee_id") int employeeId, @Field("sign_location_id") int sign_location_id);

    /**
     * fee_enum is a plain String here rather than an enum, so the caller supplies its exact text.
     */
    @FormUrlEncoded
    @POST("myFeeApplyDetail")
    Observable<FeeDetailModel> myFeeApplyDetail(@Field("primaryKey_id") int primaryKey_id, @Field("fee_enum") String fee_enum);

    /**
     * Both values are Strings; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("checkValidateCode")
    Observable<CommonResult> checkValidateCode(@Field("mobile") String mobile, @Field("validateCode") String validateCode);

    /**
     * Looked up by mobile alone.
     */
    @FormUrlEncoded
    @POST("checkEmpAllCompany")
    Observable<CheckAllCompanyModel> checkEmpAllCompany(@Field("mobile") String mobile);

    /**
     * Takes the same six fields as updateAccount and differs only in endpoint. payWay is sent
     * through the enum's string conversion.
     */
    @FormUrlEncoded
    @POST("addAccount")
    Observable<AddAccountModel> addAccount(@Field("employee_id") int employee_id, @Field("account_code") String account_code, @Field("account_name") String account_name,
                                           @Field("payWay") PayWay payWay, @Field("mobile") String mobile, @Field("validateCode") String validateCode);

    /**
     * Mirror of addAccount for the updateAccount endpoint.
     */
    @FormUrlEncoded
    @POST("updateAccount")
    Observable<AddAccountModel> updateAccount(@Field("employee_id") int employee_id, @Field("account_code") String account_code, @Field("account_name") String account_name,
                                              @Field("payWay") PayWay payWay, @Field("mobile") String mobile, @Field("validateCode") String validateCode);

    /**
     * Keyed by employee_id.
     */
    @FormUrlEncoded
    @POST("getBalanceByEmployeeId")
    Observable<GetBalanceModel> getBalanceByEmployeeId(@Field("employee_id") int employee_id);

    /**
     * Sends a DrawCashVO body and reads AddDrawCashModel.
     */
    @POST("addDrawCash")
    Observable<AddDrawCashModel> addDrawCash(@Body DrawCashVO drawCashVO);

    /**
     * Paged POST parsed into WithDrawRecordModel.
     */
    @FormUrlEncoded
    @POST("getDrawCashInfByEmployeeId")
    Observable<WithDrawRecordModel> getDrawCashInfByEmployeeId(@Field("employee_id") int employee_id, @Field("page") int page);

    /**
     * Paged POST parsed into BillRecordModel.
     */
    @FormUrlEncoded
    @POST("getBillRecordInfByEmployeeId")
    Observable<BillRecordModel> getBillRecordInfByEmployeeId(@Field("employee_id") int employee_id, @Field("page") int page);

    /**
     * The Java name differs from the path: this posts to checkEmpWorkTime and reads
     * SignOutPopModel.
     */
    @FormUrlEncoded
    @POST("checkEmpWorkTime")
    Observable<SignOutPopModel> getCheckEmpWorkTime(@Field("employee_id") int employee_id);
}
