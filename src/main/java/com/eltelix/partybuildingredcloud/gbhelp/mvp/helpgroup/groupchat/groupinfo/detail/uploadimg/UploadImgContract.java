/*
 * Links the upload-image screen to its presenter: the view shows and hides progress and is told of
 * success, and the presenter takes the submission.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface UploadImgContract {

    interface View extends MvpView{

        void success();

        void showProgressDialog(String msg);

        void dismissProgressDialog();
    }

    interface  Presenter extends  MvpPresenter{

        /**
         * imageNum is the count of picked images and uploadResponseIds the ids returned so far;
         * the two must match before anything is sent.
         */
        void addTaskSitua(String situation, String time, String id, int imageNum, List<String> uploadResponseIds);
    }
}
