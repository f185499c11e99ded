/*
 * Declares the contract for the read-confirm screen: a view with nothing beyond MvpView, and a
 * presenter with two paged recipient queries for one ID. One query filters by read flag and the
 * other by a state value, and each returns an Observable that the caller subscribes to.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm;

import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecipStateBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface ReadConfirmContract {

    interface View extends MvpView {
    }

    interface Presenter extends MvpPresenter {
        /**
         * 获取阅读统计列表数据
         */
       Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByRead(int pageno, String id,String isread);


       /**
        *  获取状态统计列表数据
        */
       Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByState(int pageno, String id,String interps);
    }

}
