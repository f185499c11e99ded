/*
 * Defines both sides of the reply screen: the presenter takes the reply text, ids and image data,
 * and drives the view's progress dialog and its success callback.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface DingDynamicContract {
    interface View extends MvpView {
        void showProgressDialog(String msg);

        void dismissProgressDialog();

        /**
         * The presenter calls this once the server accepts the reply.
         */
        void success();
    }

    interface Presenter extends MvpPresenter {
        void saveDingInfoComment(String content, String dingId, String personId, int imgCount, List<String> uploadResponseIds);
    }
}
