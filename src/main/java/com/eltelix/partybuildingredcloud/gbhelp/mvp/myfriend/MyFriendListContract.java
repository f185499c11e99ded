/*
 * Declares the view and presenter sides shared by the friend-list and friend-search fragments. The
 * presenter returns list observables for the views to subscribe to, and it runs add and delete
 * itself. It reports those back through the progress-dialog calls and success.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendMiniBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface MyFriendListContract {

    interface View extends MvpView {
        void showProgressDialog(String msg);
        void dismissProgressDialog();
        /**
         * Called only after an add or delete returns code 200; both fragments answer it by
         * reloading their list.
         */
        void success();
    }

    interface Presenter extends MvpPresenter {
        Observable<BaseResponseReturnValue<List<FriendBean>>> findPersonRelation(int pageNo);
        Observable<BaseResponseReturnValue<List<FriendMiniBean>>> findPersonRelationBykey(int pageNo,String key);
        void savePersonRelation(String personId,String personCode);
        void deletePersonRelation(String personId);
    }
}
