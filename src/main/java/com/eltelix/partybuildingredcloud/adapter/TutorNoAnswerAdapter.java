/*
 * Lists the questions a tutor has not yet answered, showing the asker's avatar, name, question and
 * time in each row. The screen fills the list with clearData and addData. Binding loads the avatar
 * from MEET_FILE_DOWNLOAD_URL plus ASKUSERIMAGE and stores the row's map as the view tag. onClick
 * then passes that map to the listener set with setOnItemClickListener.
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
import java.util.List;
import java.util.Map;

/**
 * 辅导员未回答的问题列表，每一行是一个 map：ASKUSERIMAGE, ASKUSER, ASKCONTENT, ASKTIME, ID, ISFINISH
 */
public class TutorNoAnswerAdapter extends UltimateViewAdapter implements View.OnClickListener {
  private Context context;
  /**
   * Created empty in the constructor and changed only through clearData and addData.
   */
  private List<Map<String, Object>> list;
  private OnRecyclerViewItemClickListener mOnItemClickListener = null;
  private DisplayImageOptions options;

  public TutorNoAnswerAdapter(Context context) {
    this.context = context;
    list = new ArrayList<Map<String, Object>>();
    // The default avatar covers loading, an empty address and a failed load. Loading starts after
    // a 200 ms delay, and results are cached in memory and on disk.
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
    // Only inflated question rows get the click listener; holders from getViewHolder do not.
    v.setOnClickListener(this);
    return new TutorNoAnswerHolder(v, true);
  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(View view) {
    // Holders made here leave every view field null.
    return new TutorNoAnswerHolder(view, false);
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  public int getAdapterItemCount() {
    return list.size();
  }

  @Override
  public long generateHeaderId(int position) {
    // Subtracts one when a header is set, then returns the character code of the first decimal
    // digit. For example, index 12 gives '1', which is 49, the same id as index 1 or index 100.
    return ((customHeaderView != null ? position - 1 : position) + "").charAt(0);
  }

  public void clearData() {
    removeAllInternal(list);
  }

  public void addData(Map map) {
    // Takes a raw Map, so maps of any value type are accepted, but binding expects the four
    // display keys.
    insertLastInternal(list, map);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // 有头部时数据从位置 1 开始
    if (position >= getItemCount() || (customHeaderView != null ? position > list.size() : position >= list.size()) || (customHeaderView != null && position <= 0)) {
      // Returns for the header at position 0 and for positions past the data, such as the
      // load-more footer. With a header and three questions, positions 1 to 3 bind, while 0 and 4
      // return here.
      return;
    }
    TutorNoAnswerHolder viewHolder = (TutorNoAnswerHolder) holder;
    // Subtracting one for the header maps position 1 to list index 0.
    Map<String, Object> item = list.get(position - (customHeaderView != null ? 1 : 0));
    // ASKUSERIMAGE, ASKUSER, ASKCONTENT and ASKTIME must be non-null, since each is read with
    // toString; a missing one throws NullPointerException.
    ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + item.get("ASKUSERIMAGE").toString(), viewHolder.profileImage, options);
    viewHolder.tv_ask_name.setText(item.get("ASKUSER").toString());
    viewHolder.tv_ask_title.setText(item.get("ASKCONTENT").toString());
    viewHolder.tv_ask_time.setText(item.get("ASKTIME").toString());
    // 点击时把这一行的 map 交给监听器
    viewHolder.itemView.setTag(item);
  }

  public class TutorNoAnswerHolder extends UltimateRecyclerviewViewHolder {
    public TextView tv_ask_name;
    public TextView tv_ask_title;
    public TextView tv_ask_time;
    private CircleImageView profileImage;

    public TutorNoAnswerHolder(View itemView, boolean isItem) {
      super(itemView);
      if (isItem) {
        profileImage = (CircleImageView) itemView.findViewById(R.id.profile_image);
        tv_ask_name = (TextView) itemView.findViewById(R.id.tv_ask_name);
        tv_ask_time = (TextView) itemView.findViewById(R.id.tv_ask_time);
        tv_ask_title = (TextView) itemView.findViewById(R.id.tv_ask_title);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Clicks before a listener is set are ignored.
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
