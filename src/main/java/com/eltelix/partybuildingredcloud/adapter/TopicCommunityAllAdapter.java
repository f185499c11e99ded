/*
 * Binds a list of community posts (MomentsInfo) into RecyclerView rows, either everyone's posts or
 * only the current user's, and picks the row layout from the type given at construction.
 * onBindViewHolder fills each row and sets its click handlers: deleting the user's own post after
 * a confirm dialog, opening a shared link in MainWebActivity, showing a tapped image in the photo
 * viewer, and opening a shared CommentPopup for likes and comments. Work the adapter does not do
 * itself goes to the hosting Activity through OnItemListener: building comment widgets, the input
 * box and the photo viewer. Likes and deletions change the local list and counts at once, then
 * send a POST with the stored token and user id through the Volley queue.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.bean.CommentInfo;
import com.eltelix.partybuildingredcloud.bean.MomentsInfo;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.ClickShowMoreLayout;
import com.eltelix.partybuildingredcloud.ui.CommentPopup;
import com.eltelix.partybuildingredcloud.ui.CommentWidget;
import com.eltelix.partybuildingredcloud.ui.NoScrollGridView;
import com.eltelix.partybuildingredcloud.util.DateUtils;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交互列表（所有交互 / 我的交互）
 */

public class TopicCommunityAllAdapter extends UltimateViewAdapter implements View.OnClickListener{
    private Context context;
    private List<MomentsInfo> list;
    private UserBean userBean;
    private TopicUrlBean urlBean;
    /**
     * Values for type; the row layout, and whether avatar and nick are looked up and filled,
     * depend on which one is set.
     */
    public static int ALL=0;
    public static int MINE=1;
    private int type;
    /**
     * One popup shared by every row; each press of a row's like button points it at that row's
     * item, praise count and comment layout before it is shown.
     */
    private CommentPopup mCommentPopup;
    private OnItemListener onItemListener;
    private DialogHelper dialogHelper;


    /**
     * Implemented by the hosting Activity, which the constructor casts the context to.
     */
    public interface OnItemListener{
        void addCommentWidget(LinearLayout linearLayout,List<CommentInfo> commentInfoList);
        void showInputBox(int type,CommentWidget widget,MomentsInfo momentsInfo,LinearLayout layout);
        void showPhoto(@NonNull ArrayList<String> photoList, @NonNull ArrayList<Rect> rectList, int currentPosition);
    }

    /**
     *
     * @param context
     * @param viewType  0,所有交互 1,我的交互
     * @param urlBean
     */
    public TopicCommunityAllAdapter(Context context,int viewType,TopicUrlBean urlBean){
        this.context=context;
        this.urlBean=urlBean;
        list=new ArrayList<MomentsInfo>();
        // The context must be an Activity that implements OnItemListener; otherwise these casts
        // throw ClassCastException when the adapter is built.
        onItemListener=(OnItemListener) context;
        mCommentPopup = new CommentPopup((Activity)context);
        // The logged-in user is read once here; the delete check and the userId added to shared
        // links both use this snapshot.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        type=viewType;
        //构建dialog 工具类
        dialogHelper= new DialogHelper((Activity) context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Defaults to the all-posts layout, so a type other than ALL or MINE still gets a row.
        int layoutId = R.layout.interaction_item_all;
        if(type == ALL){
            layoutId = R.layout.interaction_item_all;
        }else if(type == MINE){
            layoutId =  R.layout.interaction_item_mine;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The row itself is the click target for onClick, which reports the MomentsInfo stored as
        // the row's tag.
        view.setOnClickListener(this);
        // true makes the holder look up its child views; getViewHolder passes false and leaves
        // them null.
        return new MessageHolder(view, true);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MessageHolder(view, false);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getAdapterItemCount() {
        if(list==null){
            return 0;
        }
        return list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Header id is the char code of the first digit of the item index. Without a header,
        // position 15 gives "15", then '1', which is 49. Positions whose index starts with the
        // same digit share an id.
        return ((customHeaderView != null ? position - 1 : position) + "").charAt(0);
    }

    public void clearData() {
        // Goes through the base adapter's helpers instead of changing list directly.
        removeAllInternal(list);
    }

    public void addData(MomentsInfo momentsInfo) {
        insertLastInternal(list,momentsInfo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder viewHolder = (MessageHolder) holder;
        // Skips positions outside the data. With a header, position 0 is the header and items sit
        // at 1..size; without one they sit at 0..size-1.
        if(position >= getItemCount() || (customHeaderView != null ? position > list.size(): position >= list.size()) || (customHeaderView != null && position <= 0)) {
            return;
        }
        // Converts to a list index, e.g. adapter position 3 with a header is list index 2. The
        // click handlers below capture this value.
        final int finalPosition = position - (customHeaderView != null ? 1 : 0);
        final MomentsInfo mInfo=list.get(finalPosition);
        viewHolder.itemView.setTag(mInfo);
        // Built on each bind: rounded corners of radius 20, and the default avatar while loading,
        // for an empty URI and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_user_img)
                .showImageForEmptyUri(R.mipmap.default_user_img)
                .showImageOnFail(R.mipmap.default_user_img)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
        // The MINE layout has no avatar or name, so these are set only for ALL, matching the
        // lookups in MessageHolder.
        if(type == ALL){
            ImageLoader.getInstance().displayImage(mInfo.userInfo.getPhoto(),viewHolder.avatar,options);
            viewHolder.nick.setText(mInfo.userInfo.getUserName());
        }
        viewHolder.item_text_field.setText(mInfo.textField);
        viewHolder.praiseNum.setText(""+mInfo.praiseNum);
        viewHolder.create_time.setText(DateUtils.formatDateTime(new Date(mInfo.dynamicInfo.createTime)));

        // Delete shows only on posts whose author id equals the logged-in user's id. The else
        // branch hides it again when a recycled row shows someone else's post.
        if (mInfo.userInfo.getId().equals(userBean.getId())){
            viewHolder.topic_delete.setVisibility(View.VISIBLE);
            viewHolder.topic_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTopic(mInfo.userInfo.getId(),mInfo.dynamicInfo.dynamicId,finalPosition);
                }
            });
        }else{
            viewHolder.topic_delete.setVisibility(View.GONE);
        }

        // A post with no link shows its image grid; a post with a link shows the share card and
        // hides the grid.
        if (StringUtils.isEmpty(mInfo.linkurl)){
            viewHolder.share_ll.setVisibility(View.GONE);
            viewHolder.item_grid.setVisibility(View.VISIBLE);
        }else {
            if(!StringUtils.isEmpty(mInfo.titlepic)){
                ImageLoader.getInstance().displayImage(mInfo.titlepic,viewHolder.share_img);
            }
            viewHolder.item_grid.setVisibility(View.GONE);
            viewHolder.share_ll.setVisibility(View.VISIBLE);
            viewHolder.share_title.setText(mInfo.title);

            viewHolder.share_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainWebActivity.class);
                    // The user id is added as a query parameter, joined with & if the link already
                    // has a query and with ? if it has none.
                    if(mInfo.linkurl.contains("?")){
                        intent.putExtra("url",mInfo.linkurl+"&userId="+userBean.getId());
                    }else {
                        intent.putExtra("url",mInfo.linkurl+"?userId="+userBean.getId());
                    }
                    context.startActivity(intent);
                }
            });
        }


        // A new grid adapter is made on every bind and replaces the one held in the adapter field.
        adapter = new InterationImageAdapter(context, mInfo.content.imgurl);
        viewHolder.item_grid.setAdapter(adapter);
        // Four images get a 2x2 grid; any other count uses three columns.
        if(mInfo.content.imgurl.size()==4){
            viewHolder.item_grid.setNumColumns(2);
        }else{
            viewHolder.item_grid.setNumColumns(3);
        }
        adapter.reSetData(mInfo.content.imgurl);
        viewHolder.item_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Records the on-screen rectangle of each grid child in child order, then passes
                // them to showPhoto with the image URLs and the tapped index.
                int childCount = parent.getChildCount();
                // mRects is one list shared by all rows and cleared on every tap, so it holds only
                // the current grid's rectangles.
                mRects.clear();
                if(childCount >= 0){
                    for (int i = 0; i < childCount; i++) {
                        try {
                            View childAt = parent.getChildAt(i);
                            Rect rect = new Rect();
                            childAt.getGlobalVisibleRect(rect);
                            mRects.add(rect);
                        }catch (NullPointerException e){
                            break;
                        }
                    }
                }
                onItemListener.showPhoto(mInfo.content.imgurl,mRects,pos);
            }
        });


        //点赞
        viewHolder.comment_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mInfo == null){
                    return;
                }
                // Sets up the shared popup for this row each time before showing it, anchored on
                // the like button.
                mCommentPopup.setDynamicInfo(mInfo);
                mCommentPopup.setTextView(viewHolder.praiseNum);
                mCommentPopup.setComment_layout(viewHolder.comment_layout);
                mCommentPopup.setOnCommentPopupClickListener(mPopupClickListener);
                mCommentPopup.showPopupWindow(viewHolder.comment_press);
            }
        });

        // Rows with comments get their widgets built by the Activity. Otherwise the layout is
        // emptied, so a recycled row does not show an earlier item's comments.
        if(mInfo.commentList != null && mInfo.commentList.size() > 0){
            viewHolder.comment_layout.setTag(mInfo);
            onItemListener.addCommentWidget(viewHolder.comment_layout, mInfo.commentList);
        }else {
            viewHolder.comment_layout.removeAllViews();
        }
    }

    /**
     * Holds a row's views. avatar and nick stay null in MINE rows, and every field stays null when
     * flag is false.
     */
    public class MessageHolder extends UltimateRecyclerviewViewHolder {
        public ImageView avatar;//头像
        public TextView nick;//昵称
        public ClickShowMoreLayout item_text_field;//用户填写的内容
        public NoScrollGridView item_grid;//图片列表
        public TextView create_time;//交互时间
        public TextView topic_delete;//删除交互
        public ImageView comment_press;//点赞
        public TextView praiseNum;//点赞数
        public LinearLayout comment_layout;//交互内容列表

        public LinearLayout share_ll;
        public ImageView share_img;
        public TextView share_title;

        public MessageHolder(View itemView, boolean flag) {
            super(itemView);
            if (flag) {
                if(type == ALL){
                    avatar = (ImageView) itemView.findViewById(R.id.avatar);
                    nick = (TextView) itemView.findViewById(R.id.nick);
                }
                item_text_field = (ClickShowMoreLayout) itemView.findViewById(R.id.item_text_field);
                item_grid = (NoScrollGridView) itemView.findViewById(R.id.item_grid);
                create_time = (TextView) itemView.findViewById(R.id.create_time);
                topic_delete = (TextView) itemView.findViewById(R.id.topic_delete);
                comment_press=(ImageView) itemView.findViewById(R.id.comment_press);
                praiseNum = (TextView)itemView.findViewById(R.id.praise);
                comment_layout = (LinearLayout) itemView.findViewById(R.id.comment_layout);

                share_ll=(LinearLayout) itemView.findViewById(R.id.share_ll);
                share_img=(ImageView) itemView.findViewById(R.id.share_img);
                share_title=(TextView) itemView.findViewById(R.id.share_title);


            }
        }
    }

    /**
     * 发送赞
     */
    private void addPraise(String topicid) {
        // No request is sent without a logged-in user id.
        if(userBean == null || StringUtils.isEmpty(userBean.getId()) ){
            return;
        }
        JSONObject resultData = new JSONObject();
        try {
            // The body carries the stored token, the user id and the post id.
            resultData.put("token", TwoLearnConstant.TOKEN);
            resultData.put("userid", userBean.getId());
            resultData.put("topicid", topicid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                urlBean.getSendPraise(),
                resultData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The like count and state were already changed in onLikeClick before
                            // this request, so neither the reply nor an error changes them.
                            JsonUtil.getIntValue(response, "code", "-1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        // Volley neither stores nor serves a cached response for this POST.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 点赞
     */
    private CommentPopup.OnCommentPopupClickListener mPopupClickListener = new CommentPopup.OnCommentPopupClickListener() {
        @Override
        public void onLikeClick(View v,MomentsInfo mm,TextView tv) {

            // State 0 raises the count, sends a praise and sets praiseState to 1. State 1 lowers
            // the count and resets the state to 0 locally, with no request. Any other state
            // changes nothing.
            switch (mm.dynamicInfo.praiseState){
                case 0:
                    // The pre-increment changes the stored count before it is shown, e.g. 5
                    // becomes 6 in both the item and the text view.
                    tv.setText(""+(++mm.praiseNum));
                    //发送 赞
                    addPraise(mm.dynamicInfo.dynamicId);
                    mm.dynamicInfo.praiseState=1;
                    break;
                case 1:
                    tv.setText(""+(--mm.praiseNum));
                    //取消赞
                    mm.dynamicInfo.praiseState=0;
                    break;
            }

        }

        @Override
        public void onCommentClick(View v,MomentsInfo mm,LinearLayout tv) {
            // Passes type 0 and no widget to the Activity's input box, along with the item and its
            // comment layout.
            onItemListener.showInputBox(0,null,mm,tv);
        }
    };

    @Override
    public void onClick(View v) {
        // The tag is the row's MomentsInfo, set in onBindViewHolder.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private InterationImageAdapter adapter;
    private ArrayList<Rect> mRects=new ArrayList<>();

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener l) {
        mOnItemClickListener = l;
    }

    /**
     * Asks for confirmation first. On delete, it removes the item from the local list and only
     * then posts the deletion, so the row goes away without waiting for the server.
     */
    private void deleteTopic(String userid,String topicid,int position) {

         dialogHelper.showRemoveConfirm("确认删除？", "取消", "删除",
                 new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismissProgressDialog();

                KLog.e("---position","position:"+position);

                // position is the list index captured at bind time. Notifying the whole remaining
                // range rebinds the rows, so their delete handlers capture the shifted indexes.
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(0,list.size());


                JSONObject resultData = new JSONObject();
                try {
                    resultData.put("token", TwoLearnConstant.TOKEN);
                    resultData.put("userid", userid);
                    resultData.put("topicid", topicid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends the post's author id, which equals the logged-in user's id because delete
                // shows only on the user's own posts.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        urlBean.getTopicDelete(),
                        resultData,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    JsonUtil.getIntValue(response, "code", "-1");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }
                );
                jsonObjectRequest.setShouldCache(false);
                EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismissProgressDialog();
            }
        });
    }


}
