/*
 * Feeds a ListView with PeriodBean rows, each showing text and a checkbox. Views are recycled
 * through a ViewHolder kept in each row's tag. The checked state lives in the beans of the list
 * passed to the constructor, which is kept by reference. A click therefore changes the caller's
 * beans, and rebinding a recycled row redraws the right state.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PeriodBean;

import java.util.List;

public class PeriodAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    private List<PeriodBean> list;

    public PeriodAdapter(Context context, List<PeriodBean> list) {
        layoutInflater = LayoutInflater.from(context);

        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; the adapter never replaces it.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder is taken
        // back from the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_period, parent, false);
            holder = new ViewHolder();
            holder.str = view.findViewById(R.id.str);
            holder.head_check = view.findViewById(R.id.head_check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PeriodBean periodBean = list.get(position);
        holder.str.setText(periodBean.getStr());
        // setChecked does not fire the OnClickListener, so restoring the state here never writes
        // back to a bean.
        holder.head_check.setChecked(periodBean.isCheck());
        // A new listener is attached on every bind and captures this position's bean, so a
        // recycled checkbox updates the bean now shown rather than the earlier one.
        holder.head_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                periodBean.setCheck(((CheckBox) v).isChecked());
            }
        });
        return view;
    }

    /**
     * Holds a row's checkbox and text view so they are found once per inflated view, not once per
     * bind.
     */
    static class ViewHolder {

        CheckBox head_check;

        TextView str;
    }
}
