/*
 * Lists users for selection in an AdapterView, each row showing a round photo, the USERNAME value
 * and the AREANAME value from a string map. Photos load through Universal Image Loader with one
 * options object built in the constructor and reused for every row, the IMAGEURL value being
 * appended to the download URL constant.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class LeaderSelectAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, String>> userLists;
	private DisplayImageOptions options;

	public LeaderSelectAdapter(Context context, List<Map<String, String>> userLists) {
		this.context = context;
		this.userLists = userLists;
		// Builder setters overwrite, so of the two displayer calls only the fade-in one applies;
		// loads wait 200 ms, use neither memory nor disk cache, decode as RGB_565 and downsample
		// by powers of two.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_user_img)
				.showImageForEmptyUri(R.mipmap.default_user_img).showImageOnFail(R.mipmap.default_user_img).delayBeforeLoading(200).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false).cacheOnDisk(false)
				.displayer(new RoundedBitmapDisplayer(20)).displayer(new FadeInBitmapDisplayer(200)).build();
	}

	@Override
	public int getCount() {
		// Requires a non-null list; there is no null check here.
		return userLists.size();
	}

	@Override
	public Object getItem(int position) {
		return userLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Inflated without a parent; the holder saved as the tag lets recycled views skip
			// inflation and lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.villager_select_item, null);
			viewHolder = new ViewHolder();
			viewHolder.userPicture = (CircleImageView) convertView.findViewById(R.id.civ_user_pic);
			viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
			viewHolder.villageName = (TextView) convertView.findViewById(R.id.tv_village_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String imageurl = userLists.get(position).get("IMAGEURL");
		// Setting the default image in the else branch also replaces a photo left over from a
		// recycled row.
		if (!TextUtils.isEmpty(imageurl)) {
			ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + imageurl, viewHolder.userPicture, options);
		} else {
			viewHolder.userPicture.setImageResource(R.mipmap.default_user_img);
		}

		// Missing keys yield null, which setText shows as empty text.
		viewHolder.userName.setText(userLists.get(position).get("USERNAME"));
		viewHolder.villageName.setText(userLists.get(position).get("AREANAME"));

		return convertView;
	}

	private static class ViewHolder {
		TextView userName;
		CircleImageView userPicture;
		TextView villageName;
	}
}
