/*
 * Renders chat messages in a ListView, using a right-hand bubble for messages the user sent and a
 * left-hand one for the rest. getView inflates a fresh row on every call and fills the text
 * through initTextHolder. Avatars load with Universal Image Loader from MEET_FILE_DOWNLOAD_URL
 * plus a photo path. The time stamp is shown only when a message comes three or more minutes after
 * the one before it. Every row is disabled, so only links inside the text react to taps.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.MessageBean;
import com.eltelix.partybuildingredcloud.util.DateFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MeetMsgAdapter extends BaseAdapter {
    private static final int ITEMCOUNT = 10;// 消息类型的总数
    private static final String TAG = "SingleChatMsgAdapter";
	
	private  String groupId;
	private String toXid;
	private List<MessageBean> data;
	private Context context;
	private LayoutInflater lInflater;
	private UserBean userBean;
    private DisplayImageOptions options;

	/**
	 * Unlike the other constructor, this one leaves options unset and uses the caller's list by
	 * reference.
	 */
	public MeetMsgAdapter(Context context, List<MessageBean> data,UserBean userBean) {
		this.context = context;
		this.data = data;
		this.lInflater = LayoutInflater.from(context);
		this.userBean = userBean;
	}

	/**
	 * Starts with an empty list and with display options that cache avatars in memory and on disk.
	 */
	public MeetMsgAdapter(Context context,UserBean userBean){
		data = new ArrayList<MessageBean>();
		this.context = context;
		lInflater = LayoutInflater.from(context);
		this.userBean = userBean;
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}
	public void setData(List<MessageBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int idx) {
		return data.get(idx);
	}

	@Override
	public long getItemId(int idx) {
		return idx;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getViewTypeCount() {
		// Ten matches the ten constants in IMsgViewType, but getItemViewType reports 0 for every
		// row; the actual choice of layout comes from getItemType.
		return ITEMCOUNT;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	/**
	 * 计算Item的分类
	 */
	public int getItemType(int position) {
		boolean isMyId = data.get(position).getIsMySend();
		// A message the user sent maps to IMVT_TO_TEXT_MSG (0), the right layout; any other
		// message maps to IMVT_COM_TEXT_MSG (5), the left layout.
		int itemType = isMyId ? IMsgViewType.IMVT_TO_TEXT_MSG
				: IMsgViewType.IMVT_COM_TEXT_MSG;
		return itemType;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageBean message = data.get(position);
		ViewHolder holder = new ViewHolder();
		int itemType = getItemType(position);
		KLog.v("SingleChatMsgAdapter", "======================itemType:"+itemType);
		switch (itemType) {
		case IMsgViewType.IMVT_COM_TEXT_MSG:
			convertView = lInflater.inflate(R.layout.chat_item_left_text, null);
			initTextHolder(holder, convertView, message);
			break;
		case IMsgViewType.IMVT_TO_TEXT_MSG:
			convertView = lInflater.inflate(R.layout.chat_item_right_text, null);
			// Only the right layout's progress bar is looked up, so initTextHolder's send-status
			// handling applies only to the user's own messages.
			holder.msgProgress = (ProgressBar) convertView
					.findViewById(R.id.text_progressbar);
			initTextHolder(holder, convertView, message);
			break;
		}
		
		holder.tvTime = (TextView) convertView
				.findViewById(R.id.chat_item_time_tv);
		holder.ivHead = (CircleImageView) convertView
				.findViewById(R.id.chat_item_head_iv);
		holder.tvName =  convertView
				.findViewById(R.id.chat_item_name_tv);

		if (message.getIsMySend()) {
			if(userBean!=null){
				// The user's own avatar is skipped when the photo path is null, empty or the
				// literal text "null"; received messages load message.getPhoto() with no such
				// check.
				if (userBean.getPhoto()!=null&&!userBean.getPhoto().equals("")&&!userBean.getPhoto().equals("null")){
					ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+userBean.getPhoto(), holder.ivHead, options);
				}
			}
		} else {
			KLog.i(TAG,"fromId="+message.getFrom());
			holder.tvName.setText(message.getFromNick());
			ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+message.getPhoto(), holder.ivHead, options);
		}
		// The row is tagged with the message's recipient.
		convertView.setTag(message.getTo());

		if (position > 0) {
			MessageBean msg = data.get(position - 1);
			// Minute values are compared with the previous message. If getMinute gives 100 for
			// that message and 103 for this one, the difference of 3 shows the date; 102 would
			// hide the time view.
			if (DateFormatUtil.getMinute(message.getReceiveTime())
					- DateFormatUtil.getMinute(msg.getReceiveTime()) >= 3) {
				holder.tvTime.setText(DateFormatUtil.getDate(message
						.getReceiveTime()));
			} else 
			{
				holder.tvTime.setVisibility(View.GONE);
			}
		} else 
		{
			holder.tvTime
					.setText(DateFormatUtil.getDate(message.getReceiveTime()));
		}
		// Own messages are labelled 我; received ones keep the sender nickname set above.
		if(message.getIsMySend())
		{
			holder.tvName.setText("我");
		}
		holder.tvName.setVisibility(View.VISIBLE);

		return convertView;
	}

	/**
	 * Starts the wrapped Intent using the context of the tapped widget.
	 */
	class IntentSpan extends ClickableSpan {
		private Intent mIntent;

		public IntentSpan(Intent intent) {
			mIntent = intent;
		}

		@Override
		public void onClick(View widget) {
			widget.getContext().startActivity(mIntent);
		}

		public Intent getIntent() {
			return mIntent;
		}
	}

	public void initTextHolder(ViewHolder holder, View view,
			MessageBean message) {
		holder.rlContent = view.findViewById(R.id.chat_item_content_rl);
		holder.tvText = view.findViewById(R.id.chat_item_text_tv);
		holder.tvText.setLinkTextColor(Color.GREEN);
		// The mask is set before setText because auto-linking is applied when the text is set; web
		// URLs then show in green, and LinkMovementMethod makes them tappable.
		holder.tvText.setAutoLinkMask(Linkify.WEB_URLS);
		holder.tvText.setMovementMethod(LinkMovementMethod.getInstance());

		String s = message.getMessage();
		holder.tvText.setText(s);
		if (null != holder.msgProgress && message.getIsMySend()) {
			// The spinner stays visible until the message is marked as successful.
			if (message.getIsSuccess()) {
				holder.msgProgress.setVisibility(View.GONE);
			} else {
				holder.msgProgress.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 时间 状态,单选,前头像,后文本, 前图片后文本, 进度条,小时
	 */
	private final class ViewHolder {
		public TextView tvText;
		public TextView tvTime;
		public TextView tvFileName;
		public TextView tvFileSize;
		public TextView tvFileStatus;
		public TextView tvSecond;
		public ProgressBar proFileProgress;
		public ImageView ivFileIcon;
		public ImageView ivResend;
		public ProgressBar msgProgress;
		public CircleImageView ivHead;
		public View rlContent;
		public TextView tvName;
		public ImageView ivPic;
		public View rlPicPro;
		public TextView tvPicProgress;
	}

	public List<MessageBean> getData() {
		return data;
	}

	/**
	 * 消息的类型
	 */
	public interface IMsgViewType {
		/**
		 * Values 0 to 4 are outgoing types and 5 to 9 the matching incoming ones; getItemType only
		 * ever returns 0 or 5.
		 */
		int IMVT_TO_TEXT_MSG = 0;
		int IMVT_TO_IMG_MSG = 1;
		int IMVT_TO_FILE_MSG = 2;
		int IMVT_TO_VOICE_MSG = 3;
		int IMVT_TO_VIDEO_MSG = 4;
		int IMVT_COM_TEXT_MSG = 5;
		int IMVT_COM_IMG_MSG = 6;
		int IMVT_COM_FILE_MSG = 7;
		int IMVT_COM_VOICE_MSG = 8;
		int IMVT_COM_VIDEO_MSG = 9;
	}
}
