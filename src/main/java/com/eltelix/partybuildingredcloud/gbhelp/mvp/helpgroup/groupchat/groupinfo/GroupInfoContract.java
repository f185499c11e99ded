/*
 * Defines both sides of the group-info screen. The View methods let the presenter show headers,
 * fill in a header's members, show or hide progress, report a finished action and pass on the
 * viewer's identity. The Presenter methods let the view load, rename and delete groupings and
 * members.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemberBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface GroupInfoContract {

    interface View extends MvpView {

        void showList(GroupingBean list);

        /**
         * parentPosition and flag are echoed back from findGroupMemberByGroupIngId, so the reply
         * lands under the header that requested it.
         */
        void showSubList(List<GroupingMemBean> list, int parentPosition,String flag);

        void showProgressDialog(String msg);

        void dismissProgressDialog();

        void success();

        void setIdentity(int identity);
    }

    interface Presenter extends MvpPresenter {
        void findGroupingInfo(String personId);

        void findGroupMemberByGroupIngId(String personId, String groupId, int parentPosition, String flag);

        void updateGroupingInfo(String name, String newName);

        void deleteGroupingInfo(String groupId);

        void deleteGroupMember(String groupId, String memberId);

        void findGroupMemberByPersonId(String personId);

        void savePersonRelation(String personCode, String byPersonCode);

        /**
         * Unlike the other presenter methods, this one returns an Observable for the caller to
         * subscribe to rather than reporting through the View.
         */
        Observable<BaseResponseReturnValue<List<GroupMemberBean>>> queryGroupMemberByGroupId(int groupId
                , String personId);
    }
}
