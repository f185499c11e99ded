/*
 * Shows answer entries held as NewAnswerBean objects as rows of an UltimateRecyclerView list that
 * may have a custom header row. Rows come from item_answer_list, and the adapter is the click
 * handler of every row it inflates. onBindViewHolder maps a position to an entry, fills six text
 * views and puts a red unanswered marker in front of the title when the entry's answered flag is
 * "0". It then stores the entry as the row's tag, and onClick forwards that tag and the view to
 * the registered listener. The backing list changes only through addData and clearData.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.NewAnswerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerNewAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Backing entries. onBindViewHolder calls equals on getIsAnswer(), so each bean's answered
     * flag must be non-null.
     */
    private List<NewAnswerBean> list;

    //点击事件监听
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    public AnswerNewAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so addData can append without a null check.
        list = new ArrayList<NewAnswerBean>();
    }

    public AnswerNewAdapter(Context context, List<NewAnswerBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Passes the backing list and the new entry to the base adapter's insert helper.
     */
    public void addData(NewAnswerBean data) {
        insertLastInternal(list, data);
    }

    public void addData(HashMap data) {
        insertLastInternal(list, data);
    }

    public void clearData() {
        // Hands the backing list to the base adapter's remove-all helper.
        removeAllInternal(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // The holder made here skips the view lookups, so its text views stay null and it cannot
        // go through onBindViewHolder.
        return new AnswerNewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_answer_list, parent, false);
        // The click handler is attached once for each inflated row. The reported data comes from
        // the tag set when the row is bound.
        v.setOnClickListener(this);
        AnswerNewHolder vh = new AnswerNewHolder(v, true);
        return vh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero data rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Steps back over the header, then returns the character code of the first digit. For
        // example, position 25 gives "25", then '2', then 50, so all positions that start with the
        // same digit share one id.
        if (customHeaderView != null) {
            position--;
        }
        return (position + "").charAt(0);
    }

    @Override
    public void onClick(final View v) {
        //使用getTag()获取数据
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderx, int position) {
        AnswerNewHolder viewHolder = (AnswerNewHolder) viewHolderx;
        // Rejects positions past the data and, when a header is present, position 0, which belongs
        // to the header. With a header and four entries, positions 1 to 4 pass.
        if (list == null || position >= getItemCount() || ((customHeaderView != null ? position > list.size() : position >= list.size()))
                || (customHeaderView != null && position <= 0)) {
            return;
        }
        // Without a header the position is used as is. With a header, position 1 reads entry 0.
        int index = position - (customHeaderView == null ? 0 : 1);
        viewHolder.tv_answer_tutor.setText(list.get(index).getTutor());
        // An answered flag of "0" marks an unanswered entry. Its title is built as HTML so that
        // Html.fromHtml shows a red "(未答)" marker before the title text. Any other flag value
        // shows the plain title.
        if (list.get(index).getIsAnswer().equals("0")) {
            String s = "<html><body><a><font color=\"#d12b33\">(未答)</a>" + list.get(index).getTitle() + "</body></html>";
            viewHolder.tv_answer_title.setText(Html.fromHtml(s));
        } else {
            viewHolder.tv_answer_title.setText(list.get(index).getTitle());
        }
        viewHolder.tv_answer_time.setText(list.get(index).getTime());
        viewHolder.tv_answer_level.setText(list.get(index).getLevel());
        viewHolder.tv_answer_department.setText(list.get(index).getDepartment());
        viewHolder.tv_answer_hitnum.setText(list.get(index).getHitnum());
        // onClick later passes this bean to the listener as the click data.
        viewHolder.itemView.setTag(list.get(index));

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

    public class AnswerNewHolder extends UltimateRecyclerviewViewHolder {
        public TextView tv_answer_title;  //提问标题
        public TextView tv_answer_time;  // 提问时间
        public TextView tv_answer_level;  //所属层级
        public TextView tv_answer_department;  //所属部门
        public TextView tv_answer_tutor;  //解答人名
        public TextView tv_answer_hitnum;  //浏览次数

        /**
         * Only rows inflated in onCreateViewHolder pass true and look up the text views.
         */
        public AnswerNewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                tv_answer_title = (TextView) view.findViewById(R.id.tv_answer_title);
                tv_answer_time = (TextView) view.findViewById(R.id.tv_answer_time);
                tv_answer_level = (TextView) view.findViewById(R.id.tv_answer_level);
                tv_answer_department = (TextView) view.findViewById(R.id.tv_answer_department);
                tv_answer_tutor = (TextView) view.findViewById(R.id.tv_answer_tutor);
                tv_answer_hitnum = (TextView) view.findViewById(R.id.tv_answer_hitnum);

            }
        }
    }
}
