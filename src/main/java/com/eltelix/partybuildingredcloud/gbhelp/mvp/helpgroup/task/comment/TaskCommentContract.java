/*
 * Defines the two sides of the comment screen. The view offers progress-dialog control and a
 * refresh hook that the presenter calls after posting. The presenter offers a paged fetch returned
 * as an Observable and a post that reports back only through the view.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment;

import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface TaskCommentContract {
    interface View extends MvpView {
        void showProgressDialog(String msg);
        void dismissProgressDialog();
        void refresh();
    }
    interface Presenter extends MvpPresenter{
        Observable<BaseResponseReturnValue<List<TaskCommentBean>>> findTaskSituaCommentPage(int pageNo, String id);
        void addTaskSituaComment(String id, String input);
    }
}
