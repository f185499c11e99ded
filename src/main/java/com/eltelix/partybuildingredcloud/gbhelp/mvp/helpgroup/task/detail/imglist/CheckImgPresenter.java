/*
 * Turns a page number and povertyNo into a PoorImageRequestBean and hands it to GbHelpRepository,
 * returning the repository's Observable unchanged. The repository field is filled by member
 * injection after construction, so the query must not run before that.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PoorImageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.PoorImageRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;

public class CheckImgPresenter extends BasePresenter implements CheckImgContract.Presenter {
    @Inject
    GbHelpRepository repository;

    @Inject
    public CheckImgPresenter() {
    }

    @Override
    public Observable<BaseResponseReturnValue<List<PoorImageBean>>> queryPovertyImageInfoByPovertyNo(int pageno, String povertyNo) {
        // Page number and size travel as strings: page 3 becomes "3", and every request asks for
        // 20 items.
        PoorImageRequestBean bean = new PoorImageRequestBean();
        bean.setPovertyNo(povertyNo);
        bean.setPageno("" + pageno);
        bean.setPagesize("20");
        // Logs the outgoing request as JSON before the repository call.
        KLog.e(new Gson().toJson(bean).toString());
        return repository.queryPovertyImageInfoByPovertyNo(bean);
    }
}
