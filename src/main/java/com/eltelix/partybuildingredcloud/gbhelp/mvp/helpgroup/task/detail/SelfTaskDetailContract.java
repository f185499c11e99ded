/*
 * Pairs the task detail screen's view callbacks with its two presenter requests: each Presenter
 * call ends in the matching show method or a toast, bracketed by the progress-dialog calls.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface SelfTaskDetailContract {

    interface View extends MvpView {

        void showTaskPoorDetail(TaskPoorDetailBean data);

        void showTaskDetail(TaskDetailBean data);

        void showProgressDialog(String str);

        void dismissProgressDialog();

    }


    interface Presenter extends MvpPresenter {

        void queryAssistTaskInfoById(String taskId);

        void findTaskPovertyDetailByGroupId(String groupId);
    }
}
