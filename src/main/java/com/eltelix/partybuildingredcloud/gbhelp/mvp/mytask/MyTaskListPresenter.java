/*
 * Presenter for the task list: it builds request beans from its arguments and hands them to the
 * injected repository. findMyTaskInfoPage returns the repository's Observable without subscribing,
 * leaving threading and subscription to the caller, while saveTaskInfoRead subscribes on its own.
 * Both methods first log the request as JSON.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MyTaskBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MyTaskListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;

public class MyTaskListPresenter extends BasePresenter implements MyTaskListContract.Presenter {
    @Inject
    GbHelpRepository repository;

    @Inject
    public MyTaskListPresenter() {
    }

    @Override
    public Observable<BaseResponseReturnValue<List<MyTaskBean>>> findMyTaskInfoPage(int pageNo, String type) {
        MyTaskListRequestBean requestBean = new MyTaskListRequestBean();
        // The tab's type string is sent as the task time status.
        requestBean.setTaskTimeStatus(type);
        // Every page request carries task flag "2" and a fixed page size of 20.
        requestBean.setTaskFlag("2");
        // Numbers travel as strings; for example, page 3 becomes "3".
        requestBean.setPageno(pageNo+"");
        requestBean.setPagesize("20");
        KLog.e(new Gson().toJson(requestBean).toString());
        return repository.findMyTaskInfoPage(requestBean);
    }

    @Override
    public void saveTaskInfoRead(String id) {
        IdRequestBean requestBean = new IdRequestBean();
        requestBean.setId(id);
        KLog.e(new Gson().toJson(requestBean).toString());
        // The update runs on an IO thread and is observed on the main thread. The response is only
        // logged, and onError and onComplete do nothing, so the list shows no result of the
        // update.
        repository.saveTaskInfoRead(requestBean)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> value) {
                        KLog.e(new Gson().toJson(value).toString());
                        value.getCode();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
