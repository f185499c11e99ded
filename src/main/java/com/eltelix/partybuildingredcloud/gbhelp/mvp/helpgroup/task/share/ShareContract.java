/*
 * Declares the contract between the share form and its presenter. The presenter loads areas, loads
 * communities by area id and saves the request. The view shows progress, the fetched lists and
 * success.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import com.eltelix.partybuildingredcloud.gbhelp.bean.AreaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.CommunityBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SavePMRequestBean;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface ShareContract {
    interface View extends MvpView {
        void showProgressDialog(String msg);

        void dismissProgressDialog();

        void success();

        void showAreas(List<AreaBean> areaBeans);

        void showCommunity(List<CommunityBean> communityBeans);
    }

    interface Presenter extends MvpPresenter {
        void findAreas();

        /**
         * Takes the area id already chosen in the form.
         */
        void findCommunityByAreasId(String areasId);


        void savePersonMoudle(SavePMRequestBean bean);


    }
}
