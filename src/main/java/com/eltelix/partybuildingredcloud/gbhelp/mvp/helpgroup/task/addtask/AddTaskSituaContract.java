/*
 * Pairs the view callbacks the presenter drives with the single submit call the activity makes, so
 * each side depends only on these interfaces.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface AddTaskSituaContract {
    interface View extends MvpView {

        void success();

        void showProgressDialog(String s);

        void dismissProgressDialog();
    }

    interface Presenter extends MvpPresenter {
        /**
         * imageNumber is the picked image count; uploadResponseIds may be null until uploads
         * report.
         */
        void addTaskSitua(String s, String taskId, int imageNumber, List<String> uploadResponseIds);
    }
}
