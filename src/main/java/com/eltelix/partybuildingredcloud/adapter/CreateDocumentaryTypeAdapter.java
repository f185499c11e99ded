/*
 * Feeds a filter list with one text row per DocumentartTypeBean, showing its TYPENAME, and
 * recycles row views through a holder stored as the view's tag.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.DocumentartTypeBean;

import java.util.List;

public class CreateDocumentaryTypeAdapter extends BaseAdapter {

    private Context context;
    private List<DocumentartTypeBean> createDocumentaryTypes;

    public CreateDocumentaryTypeAdapter(Context context, List<DocumentartTypeBean> createDocumentaryTypes) {
        this.context = context;
        this.createDocumentaryTypes = createDocumentaryTypes;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is read live, so changes to it appear only after
        // notifyDataSetChanged.
        return createDocumentaryTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return createDocumentaryTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // Inflated against the parent without attaching it, so the layout parameters from the
            // row's XML apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.stayvillage_filter_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            // Recycled rows reuse the TextView that was found when the row was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is reset on every call so that a recycled row never keeps an earlier type's
        // name.
        holder.filtername.setText(createDocumentaryTypes.get(position).getTYPENAME());

        return convertView;
    }

    public class ViewHolder {

        public final View root;

        public final TextView filtername;

        public ViewHolder(View root) {
            filtername= (TextView) root.findViewById(R.id.filter_name);
            this.root = root;
        }
    }
}
