/*
 * Binds a two-level grouping list in which type 0 rows are grouping headers and type 1 rows are
 * GroupingMemBean members, each type with its own layout. For a member row it works out whether
 * remove, add-friend and chat apply. The inputs are the viewer identity set through setIdentity
 * and the member's own identity and friend state. The result is stored in a MemActionBean on the
 * member. Every row is then bound to its data binding and flushed at once.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemActionBean;

import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseMultiRecyclerAdapter;

public class ManagerGroupInfoAdapter extends BaseMultiRecyclerAdapter<MultiItemEntity> {


    /**
     * Viewer identity supplied by the hosting screen. It is 0 until setIdentity is called, and 0
     * falls in the widest removal branch.
     */
    private int identity;

    public ManagerGroupInfoAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type numbers must match getItemType of the entities placed in the list.
        addItemType(0, R.layout.item_grouping_man_title);
        addItemType(1, R.layout.item_group_member);
    }


    public void setIdentity(int identity) {
        this.identity = identity;
    }

    @Override
    protected void convert(BindingViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // Header child clicks reach the onItemChildClick handler of ManagerTeamActivity.
                helper.addOnClickListener(R.id.edit);
                helper.addOnClickListener(R.id.ic_remove);
                helper.addOnClickListener(R.id.ic_add_f);

                break;
            case 1:
                GroupingMemBean bean = (GroupingMemBean) item;

                MemActionBean memActionBean = new MemActionBean();
                // Viewers 0, 1, 6 and 8 to 14 may remove any member whose identity is not 4.
                // Viewers 3, 5, 7 and 15 to 18 may remove only members with that same identity,
                // and other viewers may remove no one. For example, viewer 9 with member 2 gives
                // remove true, and viewer 5 with member 3 gives false.
                if (identity ==0 || identity ==1) {
                    // members of identity 4 cannot be removed here
                    if(bean.getIdentity()!= 4) {
                        helper.setVisible(R.id.ic_remove, true);
                        memActionBean.setRemove(true);
                    }else {
                        helper.setVisible(R.id.ic_remove, false);
                        memActionBean.setRemove(false);
                    }
                } else if (identity ==6 || identity >7 && identity<15) {
                    // members of identity 4 cannot be removed here
                    if(bean.getIdentity()!= 4) {
                        helper.setVisible(R.id.ic_remove, true);
                        memActionBean.setRemove(true);
                    }else {
                        helper.setVisible(R.id.ic_remove, false);
                        memActionBean.setRemove(false);
                    }
                } else if ((identity == 3 && bean.getIdentity() == 3 )
                        || (identity== 5 && bean.getIdentity()== 5)
                        || (identity== 7 && bean.getIdentity()== 7)
                        || (identity== 15 && bean.getIdentity()== 15)
                        || (identity== 16 && bean.getIdentity()== 16)
                        || (identity== 17 && bean.getIdentity()== 17)
                        || (identity== 18 && bean.getIdentity()== 18)   ) {
                    helper.setVisible(R.id.ic_remove, true);
                    memActionBean.setRemove(true);
                }else {
                    helper.setVisible(R.id.ic_remove, false);
                    memActionBean.setRemove(false);
                }

                // Add-friend applies only to non-friends and chat only to friends (isFriend 1);
                // neither applies to the logged-in user's own row.
                if (bean.getIsFriend() != 1 && TwoLearnApplication.getInstance().getUserBean().getPersonId() != bean.getPersonId()) {
                    helper.setVisible(R.id.ic_add_f, true);
                    memActionBean.setAdd(true);
                } else {
                    helper.setVisible(R.id.ic_add_f, false);
                    memActionBean.setAdd(false);
                }

                if (bean.getIsFriend() == 1 && TwoLearnApplication.getInstance().getUserBean().getPersonId() != bean.getPersonId()) {
                    helper.setVisible(R.id.ic_chat, true);
                    memActionBean.setChat(true);
                } else {
                    helper.setVisible(R.id.ic_chat, false);
                    memActionBean.setChat(false);
                }
                // The decisions are kept with the member item instead of only in the row's views.
                bean.setMemActionBean(memActionBean);

                helper.addOnClickListener(R.id.ic_remove);
                helper.addOnClickListener(R.id.ic_add_f);
                helper.addOnClickListener(R.id.ic_chat);
                helper.setVisible(R.id.ic_remove, false);
                helper.setVisible(R.id.ic_add_f, false);
                helper.setVisible(R.id.ic_chat, false);

                break;
        }
        ViewDataBinding binding = helper.getBinding();
        // executePendingBindings applies the new item right away, so a recycled holder does not
        // briefly show the previous row.
        binding.setVariable(19, item);
        binding.executePendingBindings();

    }
}
