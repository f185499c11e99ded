/*
 * Pairs the requests the detail screen can make with the callbacks through which results reach its
 * view. Detail and record fetches answer through showResult and showRecord, and on
 * editRemarkSucess the activity reloads both.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import com.eltelix.partybuildingredcloud.gbhelp.bean.DingDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecordBean;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface DingDetailContract {
    interface Presenter extends MvpPresenter {
        void queryPovertyDetailById(String id);

        void quitDoDingInfo(String dingId, String comment);

        /**
         * The activity passes "2" from sure_rec and "3" from action_finish as isRead, both as
         * strings.
         */
        void updateDingInfoIsRead( String isRead,  String relevanceId, String dingId);

        void saveDingInfoComment(String dingId, String comment, String imgUrl, String isUpBack);

        void findDingInfoRecord(String dingId);
    }

    interface View extends MvpView {
        void showResult(DingDetailBean response);

        void showRecord(List<DingRecordBean> response);

        void showProgressDialog(String msg);

        void dismissProgressDialog();

        void editRemarkSucess();
    }
}
