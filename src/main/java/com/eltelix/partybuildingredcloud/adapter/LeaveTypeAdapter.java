/*
 * Feeds an AdapterView with plain leave-type strings, one text row for each entry in the list
 * given to the constructor.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeAdapter extends BaseAdapter {
	private Context context;
	private List<String> typeList = new ArrayList<String>();

	/**
	 * The caller's list is kept by reference and the initial ArrayList is discarded, so changes
	 * the caller makes to that list appear once the widget refreshes.
	 */
	public LeaveTypeAdapter(Context context, List<String> typeList) {
		super();
		this.context = context;
		this.typeList = typeList;
	}

	@Override
	public int getCount() {
		return typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused; the row's single
		// TextView shows the string at the same index.
		View v = View.inflate(context, R.layout.leave_type_item, null);
		TextView tv_leave_type_item = (TextView) v
				.findViewById(R.id.tv_leave_type_item);
		tv_leave_type_item.setText(typeList.get(position));
		return v;
	}

}
