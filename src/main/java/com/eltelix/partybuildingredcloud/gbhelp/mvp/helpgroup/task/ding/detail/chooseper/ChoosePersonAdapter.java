/*
 * Binds each member bean to a row showing avatar, name, code, identity label and tick state. The
 * check box is registered as a child click target so that taps on it reach the activity's item
 * listener.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemBean;

import java.net.URLDecoder;
import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class ChoosePersonAdapter extends BaseRecyclerAdapter<GroupMemBean> {

    private Activity mActivity;

    public ChoosePersonAdapter(RecyclerView recyclerView, int layoutResId, List<GroupMemBean> list, Activity activity) {
        super(recyclerView, layoutResId, list);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BindingViewHolder helper, GroupMemBean item) {

        ImageLoadUtils.loadCropCircleImage("http://"+ (item.getPersonImgUrl() == null ? null : URLDecoder.decode(item.getPersonImgUrl())), (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.head_name,item.getRealName());
        helper.setText(R.id.head_id,item.getPersonCode());
        helper.setText(R.id.head_iden,item.getIdentityName());
        // The box is drawn from the bean's flag, so it changes on screen only when the adapter
        // redraws the row.
        helper.setChecked(R.id.head_check,item.isCheck());

        // Registering the child id makes the base adapter send taps on the box to onItemChildClick
        // instead of the row click.
        helper.addOnClickListener(R.id.head_check);
    }
}
