/*
 * ListView adapter that inflates one row layout per type and shows that type's typename. Rows are
 * reused through a ViewHolder kept in the view's tag. Positions map one-to-one onto the list
 * passed in, and item ids are just those positions.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.VoluntaryServiceTypeBean;

import java.util.List;

/**
 * Shows each voluntary service type's typename in the type dialog. The list is kept as given, so
 * the dialog position indexes the caller's list.
 */
public class CreateVoluntaryTypeAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is stored as given, so changes to it appear after notifyDataSetChanged.
     */
    private List<VoluntaryServiceTypeBean> types;

    public CreateVoluntaryTypeAdapter(Context context, List<VoluntaryServiceTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list, which is non-null
        // whenever getCount is above zero.
        return types == null ? 0 : types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with attachToRoot false lets the ListView add the row itself while the
            // parent's layout params still apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.topic_item_voluntary_type, parent, false);
            holder = new ViewHolder();
            holder.typeName = (TextView) convertView.findViewById(R.id.tv_type_name);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so the findViewById lookup is
            // skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeName.setText(types.get(position).getTypename());
        return convertView;
    }

    static class ViewHolder {
        TextView typeName;
    }
}
