/*
 * Defines the two sides of the help-group screen. The presenter builds paged group-list requests,
 * loads the rules and resolves the user's membership in a chosen group. The view shows or hides
 * progress, displays the rules, and receives the resolved membership so it can open that group.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupIdentifyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RuleBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface HelpGroupContract {
    interface View extends MvpView {
        void showProgressDialog(String msg);
        void dismissProgressDialog();

        void showRule(List<RuleBean> ruleBean);

        /**
         * Called only after a successful membership lookup, with the group that was tapped and the
         * identity data the server returned for the current user.
         */
        void setGroupingId(TeamGroupBean teamGroupBean, GroupIdentifyBean returnValue);
    }

    interface Presenter extends MvpPresenter {
        Observable<BaseResponseReturnValue<List<TeamGroupBean>>> findMyAssistGroupPage(int page);
        void hydrule();
        void findGroupMemberByPersonId(TeamGroupBean teamGroupBean);
    }
}
