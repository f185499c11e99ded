package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Contract between the 发任务 screen and its presenter.
 */
public interface AddHelpTaskContract {

    interface Presenter extends MvpPresenter {
        /**
         * Loads the task types below upperId ("" for the first level); level is handed back with
         * the list.
         */
        void findEnum(String upperId, int level);

        /**
         * Loads the members of the group, to choose the person in charge from.
         */
        void findDingInfoGroupMember(String groupId);

        /**
         * Checks the form and saves it. imageNumber is the count of picked photos and
         * uploadResponseIds their uploaded paths (null until the uploads have finished).
         */
        void saveGroupTaskInfo(SaveGroupTaskRequestBean bean, int imageNumber, List<String> uploadResponseIds);
    }

    interface View extends MvpView {
        void showTaskType(List<TaskTypeBean> been, int level);

        void showMember(List<DingMemBean> been);

        /**
         * The task was saved; the screen closes.
         */
        void success();

        void showProgressDialog(String msg);

        void dismissProgressDialog();
    }
}
