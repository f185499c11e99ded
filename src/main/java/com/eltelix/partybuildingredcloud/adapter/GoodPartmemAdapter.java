/*
 * Binds maps holding "title", "content" and "image" into RecyclerView rows with a circular image.
 * Each row is created with the adapter as its click listener and tagged with its map, so onClick
 * passes that map to the listener set through setOnItemClickListener.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.eltelix.partybuildingredcloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class GoodPartmemAdapter extends UltimateViewAdapter implements View.OnClickListener {

	private Context context;
	private List<Map<String, Object>> listItems;

	/**
	 * Leaves listItems null; getAdapterItemCount reports 0 until setData supplies a list.
	 */
	public GoodPartmemAdapter(Context context) {
		this.context = context;
	}

	public GoodPartmemAdapter(Context context, List<Map<String, Object>> list) {
		this.context = context;
		listItems = list;
	}

	public void setData(List<Map<String, Object>> data) {
		this.listItems = data;
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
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
		return new GoodPartmemHolder(view, false);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_goodpartmem, parent, false);
		v.setOnClickListener(this);
		return new GoodPartmemHolder(v, true);
	}

	@Override
	public int getAdapterItemCount() {
		return listItems == null ? 0 : listItems.size();
	}

	/**
	 * Uses the same header-id rule as the other adapters: the character code of the first
	 * character of the adjusted position, e.g. 7 gives '7', which is 55.
	 */
	@Override
	public long generateHeaderId(int position) {
		int pos = customHeaderView != null ? position - 1 : position;
		return (("" + pos).charAt(0));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		GoodPartmemHolder holder1 = (GoodPartmemHolder) holder;
		// pos drops the header slot when a custom header exists; the guard then skips position 0
		// and keeps pos below the list size.
		int pos = customHeaderView != null ? position - 1 : position;
		if (position < getItemCount() && (customHeaderView != null ? position <= listItems.size() : position < listItems.size())
				&& (customHeaderView == null || position > 0)) {
			// String concatenation turns a missing value into the text "null" instead of throwing.
			holder1.title.setText("" + listItems.get(pos).get("title"));
			holder1.content.setText("" + listItems.get(pos).get("content"));
			// The "image" value must be an Integer resource id; any other type fails the cast.
			holder1.item_image.setImageResource((Integer) listItems.get(pos).get("image"));
			holder1.itemView.setTag(listItems.get(pos));
		}
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	public class GoodPartmemHolder extends UltimateRecyclerviewViewHolder {
		public CircleImageView item_image;
		public TextView title;
		public TextView content;

		/**
		 * Child views are looked up only for real rows (isItem true); getViewHolder passes false,
		 * so its holders keep null fields.
		 */
		public GoodPartmemHolder(final View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				item_image = (CircleImageView) itemView.findViewById(R.id.item_image);
				title = (TextView) itemView.findViewById(R.id.item_meetpartygroup_title);
				content = (TextView) itemView.findViewById(R.id.item_meetpartygroup_content);
			}
		}
	}
}
