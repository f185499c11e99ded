/*
 * Binds each notice row: it sets the row's binding variable, registers five action views as
 * child-click targets for the activity's listener, and shows remove and edit only to allowed
 * users. It then loads the poster's round avatar and fills a three-column image grid from the
 * notice's comma-separated image list.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.ItemListAdapter;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class TeamNoticeAdapter extends BaseRecyclerAdapter<NoticeBean> {
    /**
     * Handed to each row's ItemListAdapter for its image grid.
     */
    private Activity mActivity;
    public TeamNoticeAdapter(RecyclerView recyclerView, int layoutId, List<NoticeBean> data, Activity mActivity) {
        super(recyclerView, layoutId, data);
        this.mActivity=mActivity;
    }
    private String formatUrl(String url){
        if(url!=null&&url.contains("http")){
            return url;
        }
        return "http://"+url;
    }

    @Override
    protected void convert(BindingViewHolder helper, NoticeBean item) {
        ViewDataBinding bind = helper.getBinding();
        // Binds the notice to the layout variable with id 19.
        bind.setVariable(19, item);
        // Registering these ids is what routes their taps to onItemChildClick in the activity.
        helper.addOnClickListener(R.id.comment);
        helper.addOnClickListener(R.id.like);
        helper.addOnClickListener(R.id.push);
        helper.addOnClickListener(R.id.remove);
        helper.addOnClickListener(R.id.edit);

        // Person ids are compared as strings built by concatenation, so ids are matched by their
        // text form.
        String personId=""+item.getPersonId();
        // Remove is shown when the user's identity equals 6 or when the user posted the notice.
        if(TwoLearnApplication.getInstance().getUserBean().getIdentity()==6||personId.equals(""+TwoLearnApplication.getInstance().getUserBean().getPersonId())){
            helper.setVisible(R.id.remove,true);
        }else{
            helper.setVisible(R.id.remove,false);
        }

        // Edit is shown only to the user who posted the notice.
        if(personId.equals(""+TwoLearnApplication.getInstance().getUserBean().getPersonId())){
            helper.setVisible(R.id.edit,true);
        }else{
            helper.setVisible(R.id.edit,false);
        }
        try {
            // The avatar url is URL-decoded before the prefix check; default_u is the fallback
            // image.
            ImageLoadUtils.loadCropCircleImage(formatUrl(item.getPersonImgUrl() == null ? null : URLDecoder.decode(item.getPersonImgUrl())), (ImageView) helper.getView(R.id.head_img), R.mipmap.default_u);

            RecyclerView recyclerView=(RecyclerView) helper.getView(R.id.recyclerView);
            if(!TextUtils.isEmpty(item.getImgUrls())){

                recyclerView.setVisibility(View.VISIBLE);
                // Each bind builds a new layout manager and adapter, so a recycled row never keeps
                // the previous notice's images.
                GridLayoutManager layoutManager=new GridLayoutManager(helper.itemView.getContext(),3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                ItemListAdapter deAdapter=new ItemListAdapter(null,mActivity);
                recyclerView.setAdapter(deAdapter);
                // Splitting "a.jpg,b.jpg" gives two grid cells, filled in list order.
                String[]itemsimgs=item.getImgUrls().split(",");
                List<String> simgs = new ArrayList<String>();
                Collections.addAll(simgs, itemsimgs);
                deAdapter.setNewData(simgs);

            }else{
                recyclerView.setVisibility(View.GONE);
            }
            // Applies the pending binding now instead of on the next frame, so the row shows this
            // item at once.
            bind.executePendingBindings();
        }catch (Exception e){
            KLog.e(e.getMessage());
        }
    }
}
