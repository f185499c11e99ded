/*
 * Renders the expandable list as two row types, 0 for group headers and 1 for members, bound
 * through data binding. For member rows, convert compares the viewer's identity, set by the
 * activity, with the member's identity to decide whether the remove icon shows. It compares friend
 * status and person id with the logged-in user to decide on the add-friend and chat icons. Each
 * decision both toggles the icon and is stored in a MemActionBean attached to the member before
 * binding.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemActionBean;

import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseMultiRecyclerAdapter;

public class GroupInfoAdapter extends BaseMultiRecyclerAdapter<MultiItemEntity> {
    /**
     * Viewer's identity, 0 until setIdentity is called. setIdentity itself does not rebind rows
     * already on screen.
     */
    private int identity;

    public GroupInfoAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0: group header, 1: group member
        addItemType(0, R.layout.item_grouping_title);
        addItemType(1, R.layout.item_group_member);
    }


    public void setIdentity(int identity) {
        this.identity = identity;
    }

    @Override
    protected void convert(BindingViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                break;
            case 1:
                GroupingMemBean lv1 = (GroupingMemBean) item;
                MemActionBean memActionBean = new MemActionBean();
                // Viewer identities 0, 1, 6 and 8 to 14 may remove any member except identity 4.
                // For example, viewer 9 sees remove on a member with identity 3 but not on one
                // with identity 4.
                if ((identity == 0 || identity == 1)
                        && lv1.getIdentity() != 4) {
                    helper.setVisible(R.id.ic_remove, true);
                    memActionBean.setRemove(true);
                } else if ((identity == 6 || identity > 7 && identity < 15)
                        && lv1.getIdentity() != 4) {
                    helper.setVisible(R.id.ic_remove, true);
                    memActionBean.setRemove(true);
                } else if ((identity == 3 && lv1.getIdentity() == 3)
                        || (identity == 5 && lv1.getIdentity() == 5)
                        || (identity == 7 && lv1.getIdentity() == 7)
                        || (identity == 15 && lv1.getIdentity() == 15)
                        || (identity == 16 && lv1.getIdentity() == 16)
                        || (identity == 17 && lv1.getIdentity() == 17)
                        || (identity == 18 && lv1.getIdentity() == 18)) {
                    // Viewer identities 3, 5, 7 and 15 to 18 may remove only members with exactly
                    // the same identity. For example, viewer 5 sees remove on a member with
                    // identity 5 but not on one with identity 3.
                    helper.setVisible(R.id.ic_remove, true);
                    memActionBean.setRemove(true);
                } else {
                    helper.setVisible(R.id.ic_remove, false);
                    memActionBean.setRemove(false);
                }
                // Add-friend shows for non-friends (isFriend other than 1) who are not the
                // logged-in user, and chat shows for friends under the same condition. So at most
                // one of the two appears, and neither appears on the user's own row.
                if (lv1.getIsFriend() != 1
                        && TwoLearnApplication.getInstance().getUserBean().getPersonId() !=  lv1.getPersonId()) {
                    helper.setVisible(R.id.ic_add_f, true);
                    memActionBean.setAdd(true);
                } else {
                    helper.setVisible(R.id.ic_add_f, false);
                    memActionBean.setAdd(false);
                }
//本人不需要出现聊天
                if (lv1.getIsFriend() == 1
                        && TwoLearnApplication.getInstance().getUserBean().getPersonId() !=  lv1.getPersonId()) {
                    helper.setVisible(R.id.ic_chat, true);
                    memActionBean.setChat(true);
                } else {
                    helper.setVisible(R.id.ic_chat, false);
                    memActionBean.setChat(false);
                }
                lv1.setMemActionBean(memActionBean);
                // Registers the three icons so their clicks reach the activity's onItemChildClick.
                helper.addOnClickListener(R.id.ic_remove).addOnClickListener(R.id.ic_add_f)
                        .addOnClickListener(R.id.ic_chat);
                break;
        }
        // Header rows skip the switch body but still bind the item, so both row types go through
        // data binding.
        ViewDataBinding binder = helper.getBinding();
        // data-binding variable id of the item
        binder.setVariable(19, item);
        binder.executePendingBindings();
    }
}
