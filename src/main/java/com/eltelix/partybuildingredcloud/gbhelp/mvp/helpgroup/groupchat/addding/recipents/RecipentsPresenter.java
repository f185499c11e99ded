/*
 * Builds a paged member query for a group and hands it to GbHelpRepository, returning the
 * repository's Observable unchanged for the caller to subscribe to. The view comes in through the
 * constructor, and the repository is set by field injection afterwards.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryGroupmemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class RecipentsPresenter extends BasePresenter implements RecipentsContract.Presenter {

    private final RecipentsContract.View mView;
    @Inject
    GbHelpRepository repository;

    @Inject
    public RecipentsPresenter(MvpView view) {
        // Throws ClassCastException when the given view is not a RecipentsContract.View.
        mView = (RecipentsContract.View) view;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingMemBean>>> findDingInfoGroupMember(int pageNo,String id) {
        QueryGroupmemberRequestBean requestBean = new QueryGroupmemberRequestBean();
        requestBean.setGroupId(id);
        // Page number and size are sent as strings, and the page size is fixed at 20 for every
        // request.
        requestBean.setPageno(pageNo+"");
        requestBean.setPagesize("20");
        KLog.e( new Gson().toJson(requestBean).toString());
        // repository is null until field injection has run, which happens only after the
        // constructor returns.
        return repository.findDingInfoGroupMember(requestBean);
    }
}
