/*
 * Pairs the image picker's view and presenter. The presenter starts one upload per ImageInfo, and
 * the view learns the outcome through submitResponse or fail, keyed by the photo's id so it can
 * find the matching grid cell.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import com.eltelix.partybuildingredcloud.gbhelp.bean.response.UploadFileResponseBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface ImagePickContract {

    interface View extends MvpView {
        void checkShow(String msg);

        /**
         * photonumber is the photo id of the uploaded ImageInfo, not a position in the grid.
         */
        void submitResponse(UploadFileResponseBean responseBean, int photonumber);

        void fail(int photonumber);

    }


    interface Presenter extends MvpPresenter {
        Map<Integer, Disposable> upLoadFile(ImageInfo imageInfo);

        void removeDisposable(Disposable disposable);
    }


}
