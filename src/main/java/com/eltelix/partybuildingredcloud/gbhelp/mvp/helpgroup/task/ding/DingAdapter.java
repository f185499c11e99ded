/*
 * Binds each ding into a row: avatar, name, dates, content and identity, then buttons whose
 * visibility depends on three things. These are whether the signed-in user is a recipient, that
 * recipient's state, and whether the ding is over. A three-column grid of attached image URLs
 * comes last. convert writes the matched recipient's state and relevance id onto the item, and
 * DingFragment's child-click handler reads them back when it sends updates. Any exception during
 * binding is only logged, leaving the row partly filled.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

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
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class DingAdapter extends BaseRecyclerAdapter<DingItemBean> {
    /**
     * Passed to every nested ItemListAdapter created for the image grid.
     */
    private Activity mActivity;

    public DingAdapter(RecyclerView recyclerView, int layoutResId, List<DingItemBean> dataList, Activity activity) {
        super(recyclerView, layoutResId, dataList);
        this.mActivity = activity;
    }
    private String formatUrl(String url) {
        if (url == null || !url.contains("http")) {
            url = "http://" + url;
        }
        return url;
    }
    @Override
    protected void convert(BindingViewHolder holder, DingItemBean item) {
        ViewDataBinding binding = holder.getBinding();
        // Hands the item to the row's data binding; executePendingBindings at the end applies it
        // at once, before the row is drawn.
        binding.setVariable(19, item);
        try {

            holder.getView(R.id.head_name).setFocusableInTouchMode(true);
            holder.getView(R.id.head_name).requestFocus();
            // Both dates are read as millisecond timestamps and shown as year-month-day in the
            // device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // A null avatar URL skips decoding and reaches formatUrl as null. A non-null URL is
            // URL-decoded first, and the default_u image is used as the placeholder.
            ImageLoadUtils.loadCropCircleImage(formatUrl(item.getPersonImgUrl() == null ? null : URLDecoder.decode(item.getPersonImgUrl())), (ImageView) holder.getView(R.id.head_img), R.mipmap.default_u);
            holder.setText(R.id.head_name, item.getRealName());
            holder.setText(R.id.head_date, sdf.format(new Date(item.getInputDate())));
            holder.setText(R.id.content, item.getContent());
            holder.setText(R.id.head_ide_name, item.getIdentityName());
            holder.setText(R.id.end_date, sdf.format(new Date(item.getEndDate())) + "截止");
            // Whether the current user is one of the recipients
            boolean isIn = false;
            // Matches the user's account against each personCode. The first match copies its state
            // and id onto the item, and the fragment's button handlers later read them back. A ding
            // without a recipient list has no recipients.
            if (item.getDingRecipientList() != null) {
                for (DingItemBean.RecipBean recipBean : item.getDingRecipientList()) {
                    if (TwoLearnApplication.getInstance().getUserBean().getAccount().equals(recipBean.getPersonCode())) {
                        isIn = true;
                        item.setState(recipBean.getState());
                        item.setRelevanceId(recipBean.getId());
                        break;
                    }
                }
            }

            // These child views are registered on every bind, whatever their visibility, so the
            // fragment's onItemChildClick receives taps on any of them that are shown.
            holder.addOnClickListener(R.id.sure_rec);
            holder.addOnClickListener(R.id.sure_tv);
            holder.addOnClickListener(R.id.isread_tv);
            holder.addOnClickListener(R.id.action_up_dt);
            holder.addOnClickListener(R.id.action_finish);

            // For a recipient with state 0 or 1 on a ding that is not over, only sure_rec shows.
            // For example, state 1 with isOver 0 shows sure_rec and hides action_ll. Any other
            // state, or isOver 1, shows the action row instead.
            if (isIn) {
                if ((item.getState() == 0 || item.getState() == 1) && item.getIsOver() != 1) {
                    holder.setVisible(R.id.sure_rec, true);
                    holder.setVisible(R.id.action_ll, false);
                } else {
                    holder.setVisible(R.id.sure_rec, false);
                    holder.setVisible(R.id.action_ll, true);
                    // When everyone related has confirmed (for example 5 of 5), the read counter
                    // is hidden and the confirm label shows fixed text. At 3 of 5, the confirm
                    // label shows the count 3 with a suffix and the read counter shows the read
                    // count.
                    if (item.getRelevanceConfirmCount() == item.getRelevanceCount()) {
                        holder.setVisible(R.id.isread_tv, false);
                        holder.setText(R.id.sure_tv, "全部确认");
                    } else {
                        holder.setVisible(R.id.isread_tv, true);
                        holder.setText(R.id.sure_tv, item.getRelevanceConfirmCount() + "人确认");
                        holder.setText(R.id.isread_tv, item.getReadCount() + "人已读");
                    }

                    // A finished ding shows the end marker and hides up_fin_ll. Otherwise
                    // up_fin_ll appears only for state 2, the value the fragment sends when
                    // sure_rec is tapped.
                    if (item.getIsOver() == 1) {
                        holder.setVisible(R.id.isend_tv, true);
                        holder.setVisible(R.id.up_fin_ll, false);
                    } else {
                        holder.setVisible(R.id.isend_tv, false);

                        if (item.getState() == 2 ) {
                            holder.setVisible(R.id.up_fin_ll, true);
                        } else {
                            holder.setVisible(R.id.up_fin_ll, false);
                        }
                    }

                }

            } else {

                // Non-recipients never see sure_rec or up_fin_ll. They always get the action row
                // with both counts, plus the end marker when isOver is 1.
                if (item.getIsOver() == 1) {
                    holder.setVisible(R.id.isend_tv, true);
                } else {
                    holder.setVisible(R.id.isend_tv, false);
                }
                holder.setVisible(R.id.up_fin_ll, false);
                holder.setVisible(R.id.sure_rec, false);
                holder.setVisible(R.id.action_ll, true);
                holder.setVisible(R.id.isread_tv, true);
                holder.setText(R.id.sure_tv, item.getRelevanceConfirmCount() + "人确认");
                holder.setText(R.id.isread_tv, item.getReadCount() + "人已读");
            }


            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // A null or empty dingUrl hides the grid. Otherwise the comma-separated list fills it,
            // so "a,b,c" gives three cells in one row of three.
            if (!TextUtils.isEmpty(item.getDingUrl())) {
                recyclerView.setVisibility(View.VISIBLE);

                GridLayoutManager manager = new GridLayoutManager(holder.itemView.getContext(), 3);
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(true);
                // A new layout manager and adapter are created on every bind, so a recycled row
                // never shows the previous item's images.
                ItemListAdapter justifyAdapter = new ItemListAdapter(null, mActivity);
                recyclerView.setAdapter(justifyAdapter);

                // String.split drops trailing empty pieces, so "a,b," yields two URLs, while
                // "a,,b" keeps an empty middle entry.
                String[] values = item.getDingUrl().split(",");
                ArrayList<String> urls = new ArrayList<>();
                Collections.addAll(urls, values);
                justifyAdapter.setNewData(urls);

            } else {
                recyclerView.setVisibility(View.GONE);

            }
            binding.executePendingBindings();
        } catch (Exception e) {
            // Any failure above only logs its message, so views after the failing step keep
            // whatever a recycled row last showed.
            KLog.e(e.getMessage());
        }
    }
}
