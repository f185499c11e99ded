/*
 * Validates a task update and posts it to the repository, reporting progress and results through
 * the view. addTaskSitua shows the progress dialog first, so every early return dismisses it
 * before showing a toast. The request runs on the io scheduler, and its result is handled on the
 * main thread. The subscription is kept in the inherited disposables collection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveTaskRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class AddTaskSituaPresenter extends BasePresenter implements AddTaskSituaContract.Presenter {
    @Inject
    GbHelpRepository repository;
    private final AddTaskSituaContract.View mView;
    @Inject
    public AddTaskSituaPresenter(MvpView view) {
        super();
        // The injected view must implement the contract's View; any other MvpView fails here with
        // a ClassCastException.
        mView = (AddTaskSituaContract.View) view;
    }

    @Override
    public void addTaskSitua(String s, String taskId, int imageNumber, List<String> uploadResponseIds) {
        mView.showProgressDialog("提交中...");
        // TextUtils.isEmpty treats null and an empty string alike, while text made only of
        // whitespace passes.
        if (TextUtils.isEmpty(s)){
            mView.dismissProgressDialog();
            mView.showToast( "内容不能为空");
            return;
        }
        SaveTaskRequestBean bean = new SaveTaskRequestBean();
        bean.setContent(s);
        bean.setTaskId(taskId);
        // With no picked images, the image field stays unset and the request goes out with text
        // only.
        if (imageNumber > 0){
            // Fewer ids than picked images means some uploads are still pending. For example, with
            // 3 images picked and 2 ids reported, the submit stops with a toast.
            if (uploadResponseIds != null && uploadResponseIds.size() >= imageNumber){
                // Join the uploaded image ids with commas
                StringBuffer buffer = new StringBuffer();
                // Every id is joined, even when there are more ids than imageNumber. For example,
                // ids a and b build "a,b," before the trailing comma is removed.
                for (int i = 0; i < uploadResponseIds.size(); i++) {
                    buffer.append(uploadResponseIds.get(i));
                    buffer.append(",");
                }
                // The buffer holds at least one comma here, since size >= imageNumber >= 1, so
                // removing the last character always has a character to remove.
                buffer.deleteCharAt(buffer.length() - 1);
                bean.setImageFileUrl(buffer.toString());
            }else {
                mView.dismissProgressDialog();
                mView.showToast("图片上传未完成");
                return;
            }
        }
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.saveTaskSitua(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> baseResponseReturnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(baseResponseReturnValue).toString());
                        // Only code 200 counts as saved. Any other code shows a failure toast and
                        // leaves the screen open, so the user can submit again.
                        if (baseResponseReturnValue.getCode() != 200){
                            mView.showToast("提交失败");
                        }else {
                            mView.showToast("提交成功");
                            mView.success();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request stream ends here. The dialog is dismissed so
                        // the screen stays usable.
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }
}
