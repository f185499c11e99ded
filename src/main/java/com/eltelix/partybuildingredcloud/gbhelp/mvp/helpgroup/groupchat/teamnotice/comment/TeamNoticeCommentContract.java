/*
 * Declares the two sides of the comment screen. The View is what the presenter drives for
 * progress, toasts and reloading. The Presenter loads one comment page and posts a comment. The
 * activity implements View and TeamNoticeCommentPresenter implements Presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamNoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface TeamNoticeCommentContract {
    interface View extends MvpView {

        void refresh();

        void showProgressDialog(String str);

        void dismissProgressDialog();
    }

    interface Presenter extends MvpPresenter {
        public Observable<BaseResponseReturnValue<List<TeamNoticeBean>>> findTaskSituaCommentPage(
                int page, String taskid);

        void saveNoticeComment(String id, String content);
    }
}
