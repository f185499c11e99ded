/*
 * Declares the view and presenter roles for the paged task list: the presenter returns one page
 * request as an Observable for the caller to subscribe to, and marks a task as read by its id.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import com.eltelix.partybuildingredcloud.gbhelp.bean.MyTaskBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface MyTaskListContract {

    interface View extends MvpView {
    }

    interface Presenter extends MvpPresenter {
        /**
         * pageNo and the tab's type string go into the request unchanged.
         */
        Observable<BaseResponseReturnValue<List<MyTaskBean>>> findMyTaskInfoPage(int pageNo, String type);

        void saveTaskInfoRead(String id);
    }
}
