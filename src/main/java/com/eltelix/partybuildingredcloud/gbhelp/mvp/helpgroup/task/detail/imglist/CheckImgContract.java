/*
 * Pairs the image-list screen's view and presenter roles. The view adds nothing beyond MvpView,
 * and the presenter's single query returns one page of images for a povertyNo as an Observable.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import com.eltelix.partybuildingredcloud.gbhelp.bean.PoorImageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface CheckImgContract {

    interface View extends MvpView {


    }


    interface Presenter extends MvpPresenter {
        Observable<BaseResponseReturnValue<List<PoorImageBean>>> queryPovertyImageInfoByPovertyNo(int pageno, String povertyNo);
    }
}
