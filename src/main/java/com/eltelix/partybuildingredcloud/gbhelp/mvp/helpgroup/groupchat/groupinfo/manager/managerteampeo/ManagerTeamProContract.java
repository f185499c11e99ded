/*
 * Pairs the view and presenter interfaces for the member management page. The presenter returns
 * the list request and performs adds and deletes, while the view shows progress, reloads on
 * success, and can be asked to refresh.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface ManagerTeamProContract {
    interface View extends MvpView {
        void showProgressDialog(String msg);

        void dismissProgressDialog();

        void success();

        void refresh();
    }

    interface Presenter extends MvpPresenter {
        Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(String groupId, String groupIngId);

        /**
         * The first argument is used as the target sub-team id for the checked rows in data.
         */
        void addGroupMember(final String groupId, List<GroupingMemBean> data);

        void delGroupMember(String id);

    }
}
