/*
 * Declares both sides of the invite screen. The View receives option lists and progress and
 * success signals. The Presenter loads people page by page as an Observable and handles the
 * requests that fill the choosers and add a member.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import com.eltelix.partybuildingredcloud.gbhelp.bean.AreaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.CommunityBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PersonBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UseTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindPerRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface InviteContract {

    interface View extends MvpView{
        void success();
        void showUseType(List<UseTypeBean> list,int type);
        void showAreas(List<AreaBean> list);
        void showCommunity(List<CommunityBean> list);
        void setIdentity(int position);
        void showProgressDialog(String title);
        void dismissProgressDialog();
    }

    interface Presenter extends MvpPresenter{
        Observable<BaseResponseReturnValue<List<PersonBean>>> findPersonByLike(int page,FindPerRequestBean requestBean);
        void seavGroupMember(String id,String userId,String catid,String userType);
        /**
         * Callers pass 1 for first-level and 2 for second-level identities, the same values that
         * showUseType switches on.
         */
        void usertype(String userType,int type);
        void findAreas();
        void findCommunityByAreasId(String id);
    }
}
