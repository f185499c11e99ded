/*
 * Shows question entries as RecyclerView rows with a round avatar, the asker's name, the question
 * text and the time. Each entry is a map read by the keys ASKUSERIMAGE, ASKUSER, ASKCONTENT and
 * ASKTIME. Rows are inflated with a click listener, filled from the map at the item index, and
 * tagged with that map, so onClick can hand the map to the listener set through
 * setOnItemClickListener. Data comes either from a list passed to the constructor or from addData
 * calls on the list the adapter starts with.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TutorIsAnswerAdapter extends UltimateViewAdapter implements View.OnClickListener{
  private Context context;
  private List<Map<String, Object>> list;
  private OnRecyclerViewItemClickListener mOnItemClickListener = null;
  /**
   * Image options shared by every row: the default avatar while loading, on failure or for an
   * empty URI, a 200 ms delay, memory and disk caching, power-of-two downsampling, and RGB_565,
   * which takes 2 bytes per pixel instead of 4.
   */
  private DisplayImageOptions options;

  public TutorIsAnswerAdapter(Context context) {
    this.context = context;
    list = new ArrayList<Map<String, Object>>();
    options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.mipmap.default_user_img)
        .showImageForEmptyUri(R.mipmap.default_user_img)
        .showImageOnFail(R.mipmap.default_user_img)
        .delayBeforeLoading(200)
        .cacheInMemory(true).cacheOnDisk(true)
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new RoundedBitmapDisplayer(20))
        .displayer(new FadeInBitmapDisplayer(200))
        .build();
  }
  /**
   * Keeps the caller's list object itself, so changes made through this adapter and by the caller
   * affect the same list.
   */
  public TutorIsAnswerAdapter(Context context, List<Map<String, Object>> list){
    this.context = context;
    this.list = list;
    options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.mipmap.default_user_img)
        .showImageForEmptyUri(R.mipmap.default_user_img)
        .showImageOnFail(R.mipmap.default_user_img)
        .delayBeforeLoading(200)
        .cacheInMemory(true).cacheOnDisk(true)
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new RoundedBitmapDisplayer(20))
        .displayer(new FadeInBitmapDisplayer(200))
        .build();
  }
  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    return null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_tutor_answer, parent, false);
    v.setOnClickListener(this);
    return new AnswerNewHolder(v, true);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
    return super.onCreateViewHolder(parent, viewType);
  }
  @Override
  public RecyclerView.ViewHolder getViewHolder(View view) {
    return new AnswerNewHolder(view, false);
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public int getAdapterItemCount() {
    if (list == null) {
      return 0;
    }
    return list.size();
  }

  @Override
  public long generateHeaderId(int position) {
    // Same first-digit char code as the topic list, e.g. index 7 gives '7', which is 55.
    return ((customHeaderView != null ? position - 1 : position) + "").charAt(0);
  }

  public void clearData() {
    removeAllInternal(list);
  }

  /**
   * A HashMap argument picks this overload; both overloads append to the end in the same way.
   */
  public void addData(HashMap hashMap) {
   insertLastInternal(list,hashMap);
  }

  public void addData(Map map) {
   insertLastInternal(list,map);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AnswerNewHolder viewHolder = (AnswerNewHolder) holder;
    // Also returns when no list was given. With a header, items sit at 1..size; without one they
    // sit at 0..size-1.
    if (list == null||position >= getItemCount() || (customHeaderView != null ? position > list.size() : position >= list.size()) || (customHeaderView != null && position <= 0)) {
      return;
    }
    final int finalPosition = position - (customHeaderView != null ? 1 : 0);
    // All four keys must be present with non-null values, because toString() is called on each
    // one. The image value is appended to the download base URL.
    String url = list.get(finalPosition).get("ASKUSERIMAGE").toString();
    ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+url,viewHolder.profileImage,options);
    viewHolder.tv_ask_name.setText(list.get(finalPosition).get("ASKUSER").toString());
    viewHolder.tv_ask_title.setText(list.get(finalPosition).get("ASKCONTENT").toString());
    viewHolder.tv_ask_time.setText(list.get(finalPosition).get("ASKTIME").toString());
    // The map becomes the row's tag, which onClick passes to the listener.
    viewHolder.itemView.setTag(list.get(finalPosition));
  }

  public class AnswerNewHolder extends UltimateRecyclerviewViewHolder
  {
    public TextView tv_ask_name;
    public TextView tv_ask_title;
    public TextView tv_ask_time;
    private CircleImageView profileImage;
    public AnswerNewHolder(View itemView,boolean flag) {
      super(itemView);
      // When flag is false, no views are looked up and every field stays null.
      if (flag) {
        profileImage = (CircleImageView) itemView.findViewById(R.id.profile_image);
        tv_ask_name = (TextView) itemView.findViewById(R.id.tv_ask_name);
        tv_ask_time = (TextView) itemView.findViewById(R.id.tv_ask_time);
        tv_ask_title = (TextView) itemView.findViewById(R.id.tv_ask_title);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Does nothing until setOnItemClickListener has been called.
    if (mOnItemClickListener != null) {
      mOnItemClickListener.onItemClick(v, v.getTag());
    }
  }

  public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, Object data);
  }
  public void setOnItemClickListener(OnRecyclerViewItemClickListener l) {
    mOnItemClickListener = l;
  }
}
