/*
 * Pairs the view and presenter interfaces for the member detail screen. Each Presenter method
 * starts one server request. The View receives progress dialogs, the loaded MemberBean through
 * showResult, and success after a write the server accepts.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface OtherMemDetailContract  {
    interface View extends MvpView {
        void showResult(MemberBean bean);
        void showProgressDialog(String msg);
        void dismissProgressDialog();
        /**
         * Called after any accepted write; the activity answers by loading the record again.
         */
        void success();
    }

    interface Presenter extends MvpPresenter {
        void queryGroupMemberById(String id);
        void updateGroupMemberByRemark(String id,String remark);
        void updatePovertyDetailById(String workPlace,String position,String mobile);
        /**
         * Both ids travel as Strings; the activity converts numeric ids by concatenation.
         */
        void deleteGroupMember(String groupId,String personId);
        void savePersonRelation(String personCode,String personId);
    }
}
