/*
 * Defines the two sides of the message list screen. The Presenter loads message pages, marks
 * messages read, fetches refusal reasons and submits accept, refuse or supervise requests. The
 * View shows and hides a progress dialog, reacts to success and shows the refusal reason picker
 * for a given id.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface MessageContract {
    public interface Presenter extends MvpPresenter {
        /**
         * Returns an Observable rather than pushing results to the view, so the caller decides
         * when to subscribe and how the page result reaches its list.
         */
        Observable<BaseResponseReturnValue<List<MessageBean>>> findTaskMessageByPersonId(int pageno, String state);

        void updateTaskMessage(String id);

        void isGroupTaskInfo(String relevanceId, String receiveStatus,String refuseReason);

        void messagerefuselist(String id);

        void superviseDingInfo(String recipientId , String reason);
    }

    public interface View extends MvpView {

        void showProgressDialog(String message);

        void dismissProgressDialog();

        void success();

        /**
         * The id is passed back alongside the reasons so the later refusal is submitted for the
         * same item that asked for the list.
         */
        void showRefuseList(List<RefuseBean> list ,String id);
    }

}
