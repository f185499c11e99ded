/*
 * Defines the view and presenter sides of the task progress list screen. The presenter returns
 * each page request as an Observable for the list base class to subscribe to, while the like
 * action reports back through the view's progress dialog methods and likeSuccess.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua;

import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskSituaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface TaskSituaContract {
    interface View extends MvpView {
        void showProgressDialog(String msg);
        void dismissProgressDialog();
        void likeSuccess();
    }

    interface Presenter extends MvpPresenter {
        /**
         * pageNo is the list's page number and id is the task id whose progress entries are
         * fetched.
         */
        Observable<BaseResponseReturnValue<List<TaskSituaBean>>> queryTaskSituaByTaskId(int pageNo, String id);
        void saveTaskSituaLike(String id);
    }
}
