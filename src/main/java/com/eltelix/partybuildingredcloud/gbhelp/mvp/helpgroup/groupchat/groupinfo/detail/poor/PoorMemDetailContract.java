package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import com.eltelix.partybuildingredcloud.gbhelp.bean.FamilyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Contract between the poor-member detail screen and its presenter.
 */
public interface PoorMemDetailContract {
    /**
     * The presenter calls these from the main thread.
     */
    interface View extends MvpView {
        void showResult(MemberPoorBean bean);

        void showProgressDialog(String msg);

        void dismissProgressDialog();

        /**
         * Called after a write returned code 200; the screen then reloads its detail.
         */
        void success();

        void showFaimly(List<FamilyBean> list);
    }

    /**
     * Each call starts one request, shows a progress dialog and ends in a toast or a view
     * callback.
     */
    interface Presenter extends MvpPresenter {
        /**
         * 查询贫困家庭成员详情
         *
         * @param groupId  分组Id
         * @param personId 成员Id
         */
        void queryPovertyDetailById(String groupId, String personId);

        /**
         * 根据贫困户编号查询家庭成员
         *
         * @param povertyId 贫困户编号
         */
        void findPovertyMemberByPovertyNo(String povertyId);

        /**
         * 修改贫困家庭成员详情
         *
         * @param work     工作单位
         * @param position 职务
         * @param mPhone   手机号
         */
        void updatePovertyDetailById(String work, String position, String mPhone);

        /**
         * 群成员移出队
         *
         * @param groupId 群组id
         * @param personId 成员id
         */
        void deleteGroupMember(String groupId, String personId);

        /**
         * 添加好友
         *
         * @param personCode 成员编码
         * @param friendPersonId 成员id
         */
        void savePersonRelation(String personCode,String friendPersonId);
    }
}
