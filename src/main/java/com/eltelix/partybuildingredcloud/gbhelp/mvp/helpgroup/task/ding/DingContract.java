/*
 * Declares the ding list's view and presenter roles. The presenter pages dings for a relevanceId
 * and sends a state change for one ding. The view offers a progress dialog and success(), which
 * DingFragment answers by refreshing the list.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface DingContract {

    interface View extends MvpView {

        void showProgressDialog(String msg);

        void dismissProgressDialog();

        void success();

    }


    interface Presenter extends MvpPresenter {
        Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfoByRelevanceId(int pageno, String relevanceId);

        void updateDingInfoIsRead(String state, String relevanceId, String dingId);
    }
}
