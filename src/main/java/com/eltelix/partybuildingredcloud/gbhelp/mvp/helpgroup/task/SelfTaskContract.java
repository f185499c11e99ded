/*
 * Defines the contract between the group task list screen and its presenter; the view side adds
 * nothing beyond MvpView.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;

import io.reactivex.Observable;

import java.util.List;

import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public interface SelfTaskContract {
    interface View extends MvpView {

    }

    interface Presenter extends MvpPresenter {
        void saveTaskInfoRead(String id);
        /**
         * Callers subscribe to the returned Observable themselves; the fragment passes its page
         * number and the group id.
         */
        Observable<BaseResponseReturnValue<List<TaskInfoBean>>> queryAssistTaskInfoByGroupId(int pageNo,String groupId);
    }
}
