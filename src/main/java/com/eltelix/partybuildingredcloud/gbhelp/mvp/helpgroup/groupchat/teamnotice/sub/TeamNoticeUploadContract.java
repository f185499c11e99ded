package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Pairs the notice upload presenter with its view: the presenter validates and sends a new or
 * edited notice, and the view shows progress and is told when the server accepts it.
 */
public interface TeamNoticeUploadContract {
    interface Presenter extends MvpPresenter {
        void saveGroupNotice(String content,String title,String groupId,int imgCounts,List<String> uploadResponseIds);
        /**
         * Callers pass the edited notice's own id in the groupId parameter here.
         */
        void updateGroupNotice(String content,String title,String groupId,int imgCounts,List<String> uploadResponseIds);

    }

    interface View extends MvpView {
        /**
         * Called only after the server accepts the notice.
         */
        void success();

        void showProgressDialog(String msg);
        void dismissProgressDialog();

    }
}
