/*
 * Pairs the presenter operations of the add-ding screen with the view callbacks that report their
 * results. The presenter loads group members or enum values and saves the item; the view receives
 * members, task types, success and progress-dialog show and hide calls.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface AddDingContract {

    interface Presenter extends MvpPresenter {
        void findDingInfoGroupMember(String id);
        /**
         * operatType also appears in showTaskType, so one view can tell apart several findEnum
         * requests.
         */
        void findEnum(String enumName, int operatType);

        /**
         * The activity passes its group id as msgTo, plus the image grid's count and the ids from
         * completed uploads, which may be null.
         */
        void saveDingInfo(SaveDingRequestBean bean, String msgTo, int imageNumber, List<String> uploadResponseIds);
    }

    interface View extends MvpView {
        void showMember(List<DingMemBean> been);
        void showTaskType(List<TaskTypeBean> been, int operatType);
        void success();

        void showProgressDialog(String msg);

        void dismissProgressDialog();
    }
}
