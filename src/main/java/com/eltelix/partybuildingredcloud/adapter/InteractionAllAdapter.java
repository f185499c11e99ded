/*
 * Renders a feed of MomentsInfo posts, each with text, a praise count, a creation time, an image
 * grid and its comments, in one of two modes: ALL also binds the poster's avatar and name, while
 * MINE inflates a separate row layout and skips them. The hosting context must be an Activity
 * implementing OnItemListener, which receives photo viewing, comment input and comment rendering.
 * A single CommentPopup serves every row and is reconfigured with the tapped row's data before
 * each show. Its like callback changes the count locally, and the like path also posts a praise
 * request through Volley.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.CommentInfo;
import com.eltelix.partybuildingredcloud.bean.MomentsInfo;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.ClickShowMoreLayout;
import com.eltelix.partybuildingredcloud.ui.CommentPopup;
import com.eltelix.partybuildingredcloud.ui.CommentWidget;
import com.eltelix.partybuildingredcloud.ui.NoScrollGridView;
import com.eltelix.partybuildingredcloud.util.DateUtils;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionAllAdapter extends UltimateViewAdapter implements View.OnClickListener {
	public static int ALL = 0;//全部 0
	public static int MINE = 1;//我 1

	private List<MomentsInfo> list;
	private Context context;
	
	/**
	 * Reassigned on every bind, so it only refers to the grid adapter of the most recently bound
	 * row.
	 */
	private InterationImageAdapter interationImageAdapter;
	/**
	 * 装图片的矩形数组
	 */
	private ArrayList<Rect> mRects = new ArrayList<>();

	/**
	 * 0全部 1我
	 */
	private int type;

	/**
	 * context is cast to both OnItemListener and Activity, so any other context fails here with
	 * ClassCastException; the user is read once, so addPraise uses the user present at
	 * construction.
	 */
	public InteractionAllAdapter(Context context, int type) {
		this.context = context;
		list = new ArrayList<>();
		onItemListener = (OnItemListener) context;
		mCommentPopup = new CommentPopup((Activity) context);//构造CommentPopup
		userBean = TwoLearnApplication.getInstance().getUserBean();
		this.type = type;
	}

	/** 清空list */
	public void clearData() {
		removeAllInternal(list);
	}

	/** 添加一条数据 */
	public void addData(MomentsInfo dataBean) {
		insertLastInternal(list, dataBean);
	}

	private OnItemListener onItemListener;
	private CommentPopup mCommentPopup;
	private UserBean userBean;

	@Override
	public void onClick(View view) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(view, view.getTag());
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
		return new MessageHolder(view, false);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View v = null;
		// MINE picks its own row layout; any other type value falls back to the ALL layout.
		if (type == MINE) {
			v = LayoutInflater.from(context).inflate(R.layout.interaction_item_mine , parent, false);
		} else {
			v = LayoutInflater.from(context).inflate(R.layout.interaction_item_all, parent, false);
		}
		v.setOnClickListener(this);
		return new MessageHolder(v, true);
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getAdapterItemCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public long generateHeaderId(int position) {
		// The header id is the character code of the first character of the adjusted position,
		// e.g. 23 gives '2', which is 50.
		int pos = customHeaderView != null ? position - 1 : position;
		return (("" + pos).charAt(0));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final MessageHolder messageHolder = (MessageHolder) holder;
		int pos = customHeaderView != null ? position - 1 : position;
		// With a custom header, position 0 is skipped and pos is one less than position, which
		// keeps pos inside the list.
		if (position < getItemCount() && (customHeaderView != null ? position <= list.size() : position < list.size())
				&& (customHeaderView == null || position > 0)) {
			final MomentsInfo mInfo = list.get(pos);
			// The tag is the MomentsInfo, which onClick hands to the item click listener.
			messageHolder.itemView.setTag(mInfo);
			//头像
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_user_img)
					.showImageForEmptyUri(R.mipmap.default_user_img).showImageOnFail(R.mipmap.default_user_img)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(20)).build();
			// Avatar and nick are bound only in ALL mode, the only mode in which MessageHolder
			// looks them up.
			if (type == ALL) {
				ImageLoader.getInstance().displayImage(mInfo.userInfo.getPhoto(), messageHolder.avatar, options);
				messageHolder.nick.setText(mInfo.userInfo.getUserName());
			}
			messageHolder.item_text_field.setText(mInfo.textField);
			messageHolder.praiseNum.setText(""+mInfo.praiseNum);
			messageHolder.create_time.setText(DateUtils.formatDateTime(new Date(mInfo.dynamicInfo.createTime)));
			//图片适配
			interationImageAdapter = new InterationImageAdapter(context, mInfo.content.imgurl);
			messageHolder.item_grid.setAdapter(interationImageAdapter);
			// Four images get a two-by-two grid; every other count, including one or two images,
			// uses three columns.
			if (mInfo.content.imgurl.size() == 4) {
				//4图时，2列
				messageHolder.item_grid.setNumColumns(2);
			} else {
				//其他3图
				messageHolder.item_grid.setNumColumns(3);
			}
			interationImageAdapter.reSetData(mInfo.content.imgurl);
			messageHolder.item_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Collects the on-screen bounds of each grid child so the listener learns
					// where each cell appears; position is the tapped cell's index within imgurl.
					int count = parent.getChildCount();
					// mRects is one shared list, so the object handed to showPhoto is the same one
					// the next click clears and refills.
					mRects.clear();


					if (count >= 0) {
						for (int i = 0; i < count; i++) {
							try {
								View itemView = parent.getChildAt(i);
								Rect bounds = new Rect();
								itemView.getGlobalVisibleRect(bounds);
								mRects.add(bounds);
							} catch (NullPointerException e) {
								break;
							}
						}
					}
					onItemListener.showPhoto(mInfo.content.imgurl, mRects, position);
				}
			});

			//点赞 评论 按钮
			messageHolder.comment_press.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mInfo == null){
						return;
					}
					// The popup is shared by all rows, so it must receive this row's post, praise
					// label and comment layout before it is shown anchored at the button.
					mCommentPopup.setDynamicInfo(mInfo);
					mCommentPopup.setTextView(messageHolder.praiseNum);
					mCommentPopup.setComment_layout(messageHolder.comment_layout);
					mCommentPopup.setOnCommentPopupClickListener(mPopupClickListener);
					mCommentPopup.showPopupWindow(messageHolder.comment_press);
				}
			});
			// 显示评论
			if (mInfo.commentList != null && mInfo.commentList.size() > 0) {
				// The listener fills the row's comment layout from the post's comment list.
				onItemListener.addCommentWidget(messageHolder.comment_layout, mInfo.commentList);
			} else {
				// Clearing matters because rows are recycled: without it a row could still show
				// the previous post's comments.
				messageHolder.comment_layout.removeAllViews();
			}
		}
	}

	private CommentPopup.OnCommentPopupClickListener mPopupClickListener = new CommentPopup.OnCommentPopupClickListener() {
		@Override
		public void onLikeClick(View view, MomentsInfo dynamicInfo, TextView textView) {
			// praiseState 0 means not yet praised: e.g. praiseNum 5 shows 6, state becomes 1 and a
			// praise request is sent; state 1 undoes this locally, showing 5 again, without any
			// request.
			if(dynamicInfo.dynamicInfo.praiseState == 0){
				textView.setText("" + ++dynamicInfo.praiseNum);
				dynamicInfo.dynamicInfo.praiseState = 1;
				addPraise(dynamicInfo.dynamicInfo.dynamicId);
			} else if(dynamicInfo.dynamicInfo.praiseState == 1){
				textView.setText("" + --dynamicInfo.praiseNum);
				dynamicInfo.dynamicInfo.praiseState = 0;
			}
		}

		@Override
		public void onCommentClick(View view, MomentsInfo dynamicInfo, LinearLayout layout) {
			// Passes type 0 and a null CommentWidget, leaving it to the listener to open input for
			// this post and its comment layout.
			onItemListener.showInputBox(0, null, dynamicInfo, layout);
		}
	};

	private void addPraise(String dynamicId) {
		// Nothing is sent unless a user with a non-empty id was present when the adapter was
		// built.
		if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
			// 执行请求
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("token", TwoLearnConstant.TOKEN);
				// 用户id
				jsonObject.put("userid", userBean.getId());
				// 当前topicId
				jsonObject.put("topicid", dynamicId);
			} catch (JSONException e) {
				// A JSONException leaves the object partly filled, and the request is still sent.
				e.printStackTrace();
			}

			// 1 = POST
			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, TwoLearnConstant.SEND_PRAISE_INTERACTION,
					jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								// The response code is read but not kept, and errors are ignored,
								// so the count changed in onLikeClick stays as it is whatever the
								// server answers.
								JsonUtil.getIntValue(response, "code", "-1");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					}
			);
			// 设置不缓存，保证每次都能请求到最新数据
			jsonObjectRequest.setShouldCache(false);
			// 添加请求到请求队列
			EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
		}
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	public class MessageHolder extends UltimateRecyclerviewViewHolder {
		public ImageView avatar;
		public TextView nick;
		public ClickShowMoreLayout item_text_field;
		public NoScrollGridView item_grid;
		public TextView create_time;
		public ImageView comment_press;
		public TextView praiseNum;
		public LinearLayout comment_layout;

		public MessageHolder(final View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				// Reads the outer adapter's type, so avatar and nick are looked up only in ALL
				// mode and stay null in MINE.
				if (type == ALL) {
					avatar = (ImageView) itemView.findViewById(R.id.avatar);
					nick = (TextView) itemView.findViewById(R.id.nick);
				}
				item_text_field = (ClickShowMoreLayout)itemView.findViewById(R.id.item_text_field);
				item_grid = (NoScrollGridView) itemView.findViewById(R.id.item_grid);
				create_time = (TextView) itemView.findViewById(R.id.create_time);
				comment_press = (ImageView)itemView.findViewById(R.id.comment_press);//点赞评论按钮
				praiseNum = (TextView)itemView.findViewById(R.id.praise);
				comment_layout = (LinearLayout)itemView.findViewById(R.id.comment_layout);
			}
		}
	}

	/**
	 * Implemented by the hosting Activity: showPhoto gets the post's image URLs, the cell bounds
	 * and the tapped index; showInputBox opens comment entry for a post; addCommentWidget fills
	 * the given layout with comments.
	 */
	public interface OnItemListener {
		/**
		 * 查看大图
		 *
		 * @param imageUrls：
		 * @param rects:
		 * @param pos
		 */
		void showPhoto(@NonNull ArrayList<String> imageUrls, @NonNull ArrayList<Rect> rects, int pos);
		// 显示input box
		void showInputBox(int type, CommentWidget commentWidget, MomentsInfo mInfo, LinearLayout comment_layout);
		//显示评论widget
		void addCommentWidget(LinearLayout linearLayout, List<CommentInfo> commentList);
	}

}
