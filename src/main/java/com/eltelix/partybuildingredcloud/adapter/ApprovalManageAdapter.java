/*
 * Shows attendance approval requests as rows inflated from item_attendance_approval_manage. Each
 * row is filled from a map that holds both display text and ready-made values: image and
 * background resource ids, a visibility constant and a text colour. Data comes either from the
 * two-argument constructor or from setData, which swaps in a new list and redraws every row.
 * onCreateViewHolder makes the adapter each row's click handler, onBindViewHolder tags the row
 * with its map, and onClick passes that map to the registered listener. An optional custom header
 * from the base adapter moves every data position up by one.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.eltelix.partybuildingredcloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class ApprovalManageAdapter extends UltimateViewAdapter implements View.OnClickListener{

    private Context context;
    /**
     * Stays null after the one-argument constructor. getAdapterItemCount then reports zero rows
     * until setData supplies a list.
     */
    private List<Map<String, Object>> listItems;

    //点击事件监听
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , Object data);
    }

    public ApprovalManageAdapter(Context context) {
        this.context = context;
    }
    public ApprovalManageAdapter(Context context, List<Map<String, Object>> listItems){
        this.listItems = listItems;
        this.context = context;
    }
    public void setData(List<Map<String, Object>> listItems){
        this.listItems = listItems;
        // Keeps the caller's list itself rather than a copy, then has every visible row rebound
        // against it.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ApprovalManageViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The adapter is attached as the click handler once for each inflated row. The data passed
        // on comes from the tag set in onBindViewHolder.
        View v = LayoutInflater.from(context).inflate(R.layout.item_attendance_approval_manage, parent, false);
        v.setOnClickListener(this);
        ApprovalManageViewHolder vh = new ApprovalManageViewHolder(v, true);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows, and this count also guards onBindViewHolder.
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Skips the header, then uses the character code of the first digit as the id. For
        // example, position 7 gives '7', which is 55, and positions 70 to 79 get the same id.
        if (customHeaderView != null){
            position--;
        }
        return (position + "").charAt(0);
    }

    @Override
    public void onClick(final View v) {
        //使用getTag()获取数据
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderx, int position) {
        ApprovalManageViewHolder viewHolder = (ApprovalManageViewHolder)viewHolderx;
        // The bounds come from getAdapterItemCount, so while the list is null every position
        // returns here before the list is read. With a header, position 0 is the header and
        // returns as well.
        if( position >= getItemCount() || ((customHeaderView != null? position > getAdapterItemCount():position >= getAdapterItemCount()))
                 || (customHeaderView != null && position <= 0) ){
            return ;
        }
        // With a header, position 3 reads map 2.
        int index = position - (customHeaderView == null? 0:1);
        // These casts need Integer values. "CircleImageView" and "LinearLayout" hold drawable
        // resource ids, "isShow" holds a View visibility constant such as View.VISIBLE or
        // View.GONE, and "Color" holds a colour int. A missing key makes the unboxing throw a
        // NullPointerException.
        viewHolder.circleImageView.setImageResource((int)listItems.get(index).get("CircleImageView"));
        viewHolder.llBackground.setBackgroundResource((int)listItems.get(index).get("LinearLayout"));
        // Appending "" turns any value into text, so a missing text key shows as "null" instead of
        // throwing.
        viewHolder.tvIsApprovalTitle.setText(listItems.get(index).get("isApprovalTitle"  ) + "");
        viewHolder.remind.setVisibility((int)listItems.get(index).get("isShow"));
        viewHolder.ApprovalNeed.setText(listItems.get(index).get("ApprovalNeed") + "");
        viewHolder.LeaveType1.setText(listItems.get(index).get("LeaveType") + "");
        viewHolder.StartTime1.setText(listItems.get(index).get("StartTime") + "");
        viewHolder.EndTime1.setText(listItems.get(index).get("EndTime") + "");
        viewHolder.isApproval.setText(listItems.get(index).get("isApproval") + "");
        viewHolder.isApproval.setTextColor((int)listItems.get(index).get("Color"));

        // onClick hands this map to the listener.
        viewHolder.itemView.setTag(listItems.get(index));

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    //自定义ViewHolder

    public class ApprovalManageViewHolder extends  UltimateRecyclerviewViewHolder{
        private CircleImageView circleImageView;
        private LinearLayout llBackground;
        private TextView tvIsApprovalTitle;

        private ImageView remind;

        private TextView ApprovalNeed;//审批还需要一个人
        /**
         * Type, StartTime, EndTime, detail, detailImageView and view are looked up but never set
         * by onBindViewHolder, so they keep the text and images defined in the layout.
         */
        private TextView Type;//请假
        private TextView LeaveType1;//病假
        private TextView StartTime;//开始时间：
        private TextView StartTime1;//10月20日 08：00
        private TextView EndTime;//结束时间：
        private TextView EndTime1;//3月21日 15：00
        private TextView isApproval;//已批准
        private ImageView detailImageView;//详情图
        private TextView detail;//详情
        private View view;//详情分隔

        public ApprovalManageViewHolder(View v, boolean isItem){

            super(v);
            // getViewHolder passes false, which leaves every field null. Only rows from
            // onCreateViewHolder fill them.
            if( isItem){
                circleImageView = v.findViewById(R.id.item_group_approval_manage_image1);
                llBackground = v.findViewById(R.id.item_group_approval_manage_linearlayout);
                tvIsApprovalTitle = v.findViewById(R.id.item_group_approval_manage_isapproval_title);
                remind = v.findViewById(R.id.group_approval_manage_remind);
                ApprovalNeed = v.findViewById(R.id.item_group_approval_manage_needapproval);
                Type = v.findViewById(R.id.item_group_approval_manage_type);
                LeaveType1 = v.findViewById(R.id.item_group_approval_manage_type1);
                StartTime = v.findViewById(R.id.item_group_approval_manage_start_time);
                StartTime1 = v.findViewById(R.id.item_group_approval_manage_start_time1);
                EndTime = v.findViewById(R.id.item_group_approval_manage_end_time);
                EndTime1 = v.findViewById(R.id.item_group_approval_manage_end_time1);
                isApproval = v.findViewById(R.id.item_group_approval_manage_isapproval_ll);

                view = v.findViewById(R.id.item_group_approval_manage_view);
                detail = v.findViewById(R.id.item_group_approval_manage_detailed);
                detailImageView = v.findViewById(R.id.item_group_approval_manage_detailed_image);

            }
        }

    }
}
