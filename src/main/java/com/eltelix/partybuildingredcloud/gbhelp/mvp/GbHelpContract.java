package com.eltelix.partybuildingredcloud.gbhelp.mvp;

import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReadCountBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReanDingBean;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Contract between the help module's host screen and its presenter: unread counts for the tab
 * badges and the dings not read yet.
 */
public interface GbHelpContract {

    interface View extends MvpView {
        /**
         * Unread messages, notices, dings and tasks of the signed-in user.
         */
        void showUnReadCount(UnReadCountBean bean);

        /**
         * Dings the user has not read yet; called only with a non-empty list.
         */
        void showUnReadDing(List<UnReanDingBean> been);
    }

    interface Presenter extends MvpPresenter {
        void noReadCount();

        void findDing();
    }
}
