/*
 * Shows file entries as RecyclerView rows, one row per map, displaying only the last "/"-separated
 * part of each map's "filename" value. The two-argument constructor, setData and addData keep the
 * caller's list itself; the one-argument constructor starts with an empty list. onCreateViewHolder
 * makes the adapter every row's click listener, and onBindViewHolder tags each row with its map,
 * so a click hands that map to the registered OnRecyclerViewItemClickListener. Positions shift by
 * one when the base class has a custom header view.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileAdapter extends UltimateViewAdapter implements View.OnClickListener {

	private Context context;
	private List<Map<String, Object>> listItems;

	public FileAdapter(Context context) {
		listItems = new ArrayList<Map<String, Object>>();
		this.context = context;
	}

	public FileAdapter(Context context, List<Map<String, Object>> list) {
		this.context = context;
		listItems = list;
	}

	public void setData(List<Map<String, Object>> data) {
		this.listItems = data;
		notifyDataSetChanged();
	}
	
	/**
	 * Behaves like setData: the given list replaces the current one rather than being merged into
	 * it, and every row is redrawn.
	 */
	public void addData(List<Map<String, Object>> data) {
		this.listItems = data;
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive before a listener is set are ignored; the tag passed on is the map
		// set in onBindViewHolder.
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(v, v.getTag());
		}
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, Object object);
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		// isItem false skips the child lookups, so this holder's view fields stay null.
		return new MeetPartyGroupViewHolder(view, false);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
		v.setOnClickListener(this);
		return new MeetPartyGroupViewHolder(v, true);
	}

	@Override
	public int getAdapterItemCount() {
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public long generateHeaderId(int position) {
		// Returns the character code of the first character of the adjusted position, e.g.
		// position 12 without a header gives "12", then '1', then 49; with a header, position 0
		// gives -1 and so '-' (45).
		int pos = customHeaderView != null ? position - 1 : position;
		return (("" + pos).charAt(0));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MeetPartyGroupViewHolder meetPartyGroupViewHolder = (MeetPartyGroupViewHolder) holder;
		int pos = customHeaderView != null ? position - 1 : position;
		// With a header, adapter position 0 is the header and item i sits at position i+1, so the
		// guard keeps pos within 0..size-1; e.g. a filename "docs/plan/a.pdf" is shown as "a.pdf".
		if (position < getItemCount() && (customHeaderView != null ? position <= listItems.size() : position < listItems.size())
				&& (customHeaderView == null || position > 0)) {
			String [] filenameArray = listItems.get(pos).get("filename").toString().split("/");
			meetPartyGroupViewHolder.item_meetpartygroup_title.setText(filenameArray[filenameArray.length - 1]);
			meetPartyGroupViewHolder.itemView.setTag(listItems.get(pos));
		}
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	public class MeetPartyGroupViewHolder extends UltimateRecyclerviewViewHolder {
		public ImageView item_meetpartygroup_image;
		public TextView item_meetpartygroup_title;

		public MeetPartyGroupViewHolder(final View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				item_meetpartygroup_image = (ImageView) itemView.findViewById(R.id.item_meetpartygroup_image);
				item_meetpartygroup_title = (TextView) itemView.findViewById(R.id.item_meetpartygroup_title);
			}
		}
	}
}
