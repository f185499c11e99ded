package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Pairs the presenter and view of the Ding list. The presenter returns a paged list request and
 * posts state updates, and the view shows and hides a progress dialog and is told when an update
 * has succeeded.
 */
public interface MyDingListContract {
    interface Presenter extends MvpPresenter {
        Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfo(int page, String state);

        void updateDingInfoIsRead(String state,String relevanceId,String id);

    }

    interface View extends MvpView {
        void showProgressDialog(String message);

        void dismissProgressDialog();

        void success();
    }
}
