/*
 * Defines both sides of the member-choosing screen. The view shows and hides a progress dialog and
 * reacts to a finished submit. The presenter loads one page of members and sends the ticked ones
 * as a transfer or an assist.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface ChoosePersonContract {
    interface View extends MvpView {

        void showProgressDialog(String msg);

        void dismissProgressDialog();

        /**
         * The presenter calls this only after the server answers a submit with code 200.
         */
        void success();
    }

    interface Presenter extends MvpPresenter {

        Observable<BaseResponseReturnValue<List<GroupMemBean>>> findGroupMemberByIds(int pageno, String id);

        void turnDoDingInfo(String id, List<GroupMemBean> list);

        void coordinateDoDingInfo(String id, List<GroupMemBean> list);
    }
}
