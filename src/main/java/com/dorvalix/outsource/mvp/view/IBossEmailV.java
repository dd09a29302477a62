/*
 * View contract bound to PBossEmail, with callbacks for email types, the submit result and
 * sent-history detail, plus an error callback.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.model.EmailSubmitResult;
import com.dorvalix.outsource.mvp.model.EmailTypeModel;
import com.dorvalix.outsource.mvp.model.SendHistoryDetialModel;
import com.dorvalix.outsource.mvp.present.PBossEmail;

public interface IBossEmailV extends IView<PBossEmail> {
    void showData(EmailTypeModel data);

    void showSubmitData(EmailSubmitResult data);

    void showDetailData(SendHistoryDetialModel swap);

    /**
     * The only error callback here, and it takes a plain Exception rather than a NetError.
     */
    void showError(Exception e);
}
