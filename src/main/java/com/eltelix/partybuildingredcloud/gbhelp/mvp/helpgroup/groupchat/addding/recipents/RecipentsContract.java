/*
 * Defines the view and presenter pair for the recipients screen: the view adds nothing to MvpView,
 * and the presenter's single method returns one page of group members as an Observable for the
 * list loader.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents;

import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface RecipentsContract {
    interface View extends MvpView {
    }

    interface Presenter extends MvpPresenter {
        Observable<BaseResponseReturnValue<List<DingMemBean>>> findDingInfoGroupMember(int pageNo,String id);
    }
}
