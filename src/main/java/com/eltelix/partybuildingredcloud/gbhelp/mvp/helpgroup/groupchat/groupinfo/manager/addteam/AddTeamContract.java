/*
 * Defines the two roles of the grouping-creation screen. The presenter supplies a group's member
 * list as an Observable and saves a named grouping from the checked members. The view shows or
 * hides a progress dialog, is told of success and can be asked to refresh.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface AddTeamContract {

  interface View extends MvpView {

    void showProgressDialog(String string);

    void dismissProgressDialog();

    void success();

    void refresh();
  }

  interface Presenter extends MvpPresenter {

    /**
     * Returns the request as an Observable; the caller subscribes to it and gets the response
     * list.
     */
    Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(String id);

    void saveGroupingInfo(String id,String name,List<GroupingMemBean> data);
  }

}
