/*
 * Pairs the notice list view with its presenter: the view offers a progress dialog and a success
 * callback, the presenter offers paging, like toggling and deletion.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface TeamNoticeContract {
    interface View extends MvpView {

        void showProgressDialog(String msg);

        void dismissProgressDialog();

        /**
         * Called after a like or delete returns code 200.
         */
        void success();
    }
    interface Presenter extends MvpPresenter {


        /**
         * Returns the page stream instead of subscribing, so the caller controls threads and
         * subscription.
         */
        Observable<BaseResponseReturnValue<List<NoticeBean>>> findNoticePage(int page, String id);

        void saveOrDeleteNoticePriase(int priaseFlag, String id);

        void deleteGroupNotice(String noticeId);
    }

}
