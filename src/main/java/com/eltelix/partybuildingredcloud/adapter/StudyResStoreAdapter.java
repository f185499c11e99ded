/*
 * Lists study resources, each a map with a title, content text and a drawable resource id shown in
 * a round image. onCreateViewHolder inflates a row and registers the adapter as its click
 * listener. onBindViewHolder fills the row and tags it with its map, and onClick passes that tag
 * to the listener set through setOnItemClickListener. The list can be supplied at construction or
 * later through setData.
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

/**
 * 学习资源库的适配器
 */
public class StudyResStoreAdapter extends UltimateViewAdapter implements View.OnClickListener {
	private Context context;
	private List<Map<String,Object>> listItems;

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	/**
	 * Without a list the adapter reports zero rows until setData is called.
	 */
	public StudyResStoreAdapter(Context context) {
		this.context = context;
	}

	public StudyResStoreAdapter(Context context, List<Map<String,Object>> listItems) {
		this.context = context;
		this.listItems = listItems;
	}

	public void setData(List<Map<String,Object>> listItems){
		this.listItems = listItems;
		notifyDataSetChanged();
	}


	public static interface OnRecyclerViewItemClickListener {
		public void onItemClick(View view,Object data);
	}
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据
			mOnItemClickListener.onItemClick(v,v.getTag());
		}

	}
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		// The holder's view fields stay null here; only holders from onCreateViewHolder can be
		// bound.
		return new StudyResStoreHolder(view,false);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_studyresstore, parent, false);
		//将创建的View注册点击事件
    	v.setOnClickListener(this);
		return new StudyResStoreHolder(v,true);
	}

	@Override
	public int getAdapterItemCount() {
		return listItems ==null ? 0: listItems.size();
	}

	@Override
	public long generateHeaderId(int position) {
		// The id is the char value of the first digit of the data index; for example, index 27
		// gives '2'.
		position = ((customHeaderView != null) ? position - 1 : position);
		String cha = ""+position;
		return cha.charAt(0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
	    StudyResStoreHolder holder2 = (StudyResStoreHolder) holder;
		// getAdapterItemCount returns zero for a null list, so no row is bound until data exists.
		if (position < getItemCount() && (customHeaderView != null ? position <= getAdapterItemCount() : position < getAdapterItemCount())) {
			if (customHeaderView == null || position > 0) {
				int p = (customHeaderView == null) ? position : position - 1; //去掉头部后的数据下标
				holder2.title.setText(listItems.get(p).get("title")+"");
				holder2.content.setText(listItems.get(p).get("content")+"");
				// image must be an Integer drawable resource id; any other type makes the cast
				// throw.
				holder2.item_image.setImageResource((Integer) listItems.get(p).get("image"));
				// onClick reads this tag back and passes it to the listener.
				holder2.itemView.setTag(listItems.get(p));
			}
		}
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int customHeaderPosition) {}

	public class StudyResStoreHolder extends UltimateRecyclerviewViewHolder {
		public CircleImageView item_image;//图片
		public TextView title;//标题
		public TextView content;//内容

		public StudyResStoreHolder(View itemView,boolean isItem) {
			super(itemView);
			if(isItem) {
				item_image = (CircleImageView) itemView.findViewById(R.id.item_image);
				title = (TextView) itemView.findViewById(R.id.item_meetpartygroup_title);
				content = (TextView) itemView.findViewById(R.id.item_meetpartygroup_content);
			}
		}
	}

}
