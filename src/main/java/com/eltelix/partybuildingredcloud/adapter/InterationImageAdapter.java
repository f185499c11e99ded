/*
 * Supplies image cells to a GridView from a list of URL strings, keeping its own copy so reSetData
 * can clear and refill it without touching the caller's list. Each cell's holder is stored in the
 * view's tag, so recycled views skip inflation and lookup.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.ui.ForceClickImageView;

import java.util.ArrayList;
import java.util.List;

public class InterationImageAdapter extends BaseAdapter {

	//布局解析器，保存图片集合
	private LayoutInflater mInflater;
	private List<String> datas;

	public InterationImageAdapter(Context context,List<String> images){
		// Copying means later changes to the caller's list are not seen until reSetData is called.
		datas = new ArrayList<>();
		datas.addAll(images);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return datas==null?0:datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
	    // Views are reused through their tag; a cell whose URL is empty or null is not loaded and
	    // keeps any image it already shows.
	    ViewHolder viewHolder;
	    //1.判断缓存布局是否为空
	    if (convertView == null) {
	        //2.初始化布局，并且实例化viewHolder，并且将viewHolder对象作为convertView的tag保存
		    viewHolder = new ViewHolder();
		    convertView = mInflater.inflate(R.layout.item_grid_image, parent, false);
	        viewHolder.mSuperImageView = (ForceClickImageView) convertView.findViewById(R.id.img);
	        convertView.setTag(viewHolder);
        }
	    else {
	        //3.直接从tag中取出对象使用即可
		    viewHolder = (ViewHolder) convertView.getTag();
		}
	    //4.设置显示
        if (!TextUtils.isEmpty(datas.get(position)))
            viewHolder.mSuperImageView.loadImageNoFade(datas.get(position), 0);
	    return convertView;
    }

	/**
	 * ViewHolder用于保存ImageView的引用对象
	 */
	class ViewHolder {
		public ForceClickImageView mSuperImageView;
	}

	/**
	 * 刷新数据
	 *
	 * @param mData 数据源
	 */
	public void reSetData(List<String> mData) {
		// Clearing first makes this a replacement of the whole list, not an append.
		datas.clear();
		datas.addAll(mData);
		notifyDataSetChanged();
	}

}
