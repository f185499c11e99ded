/*
 * Turns a page number, an ID and a filter value into a DingRecipStateRequestBean, logs it as JSON
 * and hands it to the repository. The two queries differ only in which repository method receives
 * the request. The page size is fixed at 20. The repository is field-injected after construction,
 * so it is null inside the constructor.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecipStateBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DingRecipStateRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;

public class ReadConfirmPresenter extends BasePresenter implements ReadConfirmContract.Presenter {

    /**
     * Set by ReadConfirmPresenter_MembersInjector once the constructor has returned.
     */
    @Inject
    GbHelpRepository repository;
    @Inject
    public ReadConfirmPresenter(){

    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByRead(int pageno,String id,String isread) {
        DingRecipStateRequestBean requestBean=new DingRecipStateRequestBean();
        requestBean.setDingId(id);
        // The read flag goes into the same state field that the state query uses for its filter.
        requestBean.setState(isread);
        // The page number is sent as text; for example, page 3 becomes "3".
        requestBean.setPageno(""+pageno);
        requestBean.setPagesize("20");
        Gson gson=new Gson();
        KLog.e(gson.toJson(requestBean).toString());
        return repository.findDingRecipientByRead(requestBean);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByState(int pageno,String id,String interps) {
        DingRecipStateRequestBean requestBean=new DingRecipStateRequestBean();
        requestBean.setDingId(id);
        requestBean.setState(interps);
        requestBean.setPageno(""+pageno);
        requestBean.setPagesize("20");
        Gson gson=new Gson();
        KLog.e(gson.toJson(requestBean).toString());
        return repository.findDingRecipientByState(requestBean);
    }

}
