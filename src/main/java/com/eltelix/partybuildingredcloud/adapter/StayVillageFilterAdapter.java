/*
 * Lists CountryBean rows for a filter picker, each row showing only the bean's NAME. The list
 * object passed in is held as given, so a tapped position indexes the caller's own list and later
 * changes to it show after the caller refreshes the adapter.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.CountryBean;

import java.util.List;

/**
 * 驻村筛选列表（县、乡镇、村或纪实类型），每行显示 CountryBean 的 NAME。
 */
public class StayVillageFilterAdapter extends BaseAdapter {

    private Context context;
    private List<CountryBean> countryBeans;

    public StayVillageFilterAdapter(Context context, List<CountryBean> countryBeans) {
        this.context = context;
        this.countryBeans = countryBeans;
    }

    /**
     * The list must not be null here; an empty list shows no rows.
     */
    @Override
    public int getCount() {
        return countryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return countryBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so only new rows are inflated
        // and searched for filter_name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.stayvillage_filter_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.filtername.setText(countryBeans.get(position).getNAME());
        return convertView;
    }

    /**
     * Holds the row's name view so that rebinding a recycled row skips findViewById.
     */
    public class ViewHolder {

        public final View root;

        public final TextView filtername;

        public ViewHolder(View root) {
            filtername = (TextView) root.findViewById(R.id.filter_name);
            this.root = root;
        }
    }
}
