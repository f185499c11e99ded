/*
 * Turns the fragment's requests into repository calls for a group's tasks. The paged query builds
 * a request bean and returns the repository Observable without subscribing, leaving threading and
 * subscription to the caller. Marking a task read builds an id bean and subscribes itself, running
 * on the io scheduler and delivering the response on the Android main thread.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryTaskInfoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;

public class SelfTaskPresenter extends BasePresenter implements SelfTaskContract.Presenter {

    @Inject
    GbHelpRepository repository;

    @Inject
    public SelfTaskPresenter() {
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskInfoBean>>> queryAssistTaskInfoByGroupId(int pageNo,String groupId) {

        QueryTaskInfoRequestBean requestBean = new QueryTaskInfoRequestBean();
        requestBean.setGroupId(groupId);
        // The task flag and page size are fixed for every request, and the page number is sent as
        // text, so page 2 becomes "2".
        requestBean.setTaskFlag("2");
        requestBean.setPageno(pageNo+"");
        requestBean.setPagesize("20");

        KLog.e(new Gson().toJson(requestBean).toString());

        return repository.queryAssistTaskInfoByGroupId(requestBean);
    }

    @Override
    public void saveTaskInfoRead(String taskId) {

        IdRequestBean idRequestBean = new IdRequestBean();
        idRequestBean.setId(taskId);

        KLog.e(new Gson().toJson(idRequestBean).toString());

        // Nothing is returned to the fragment; the response is only logged, and errors reach an
        // onError that does nothing.
        repository.saveTaskInfoRead(idRequestBean)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                      @Override
                      public void onNext(BaseResponseReturnValue<String> t) {
                          KLog.e(new Gson().toJson(t).toString());

                          if(t.getCode()==200)
                          {

                          }
                      }

                      @Override
                      public void onComplete() {

                      }

                      @Override
                      public void onError(Throwable e) {

                      }
                  });

    }
}
