/*
 * Shows question-and-answer records, each held as a map from string keys to values, as rows of an
 * UltimateRecyclerView list that may have a custom header row. onCreateViewHolder inflates
 * item_answer_list and makes the adapter itself the row's click handler. onBindViewHolder turns a
 * list position into a record index, fills six text views and stores the record as the row's tag.
 * onClick reads that tag back and passes it, with the clicked view, to the registered item click
 * listener. The backing list changes only through addData and clearData, which go through the base
 * adapter's helpers.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerMyAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Backing records. Each map must hold ANSWERUSER, ASKCONTENT, ASKTIME, ANSWERREGION,
     * ANSWERDEPT and VIEWCOUNT with non-null values, because onBindViewHolder calls toString on
     * each of them directly.
     */
    private List<Map<String, Object>> list;

    //点击事件监听
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    public AnswerMyAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so addData can append right away without a null check.
        list = new ArrayList<>();
    }

    public AnswerMyAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Both overloads hand the backing list and one record to the base adapter's insert helper.
     */
    public void addData(Map data) {
        insertLastInternal(list, data);
    }

    public void addData(HashMap data) {
        insertLastInternal(list, data);
    }

    public void clearData() {
        removeAllInternal(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Builds a holder without looking up any text views, so all of its fields stay null and it
        // cannot be filled by onBindViewHolder.
        return new AnswerNewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_answer_list, parent, false);
        // The click handler is attached once for each inflated row. The data it reports is
        // whatever tag onBindViewHolder last stored on that row.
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
        // Steps back over the header row so that the first record is position 0. The id is the
        // character code of the first decimal digit: position 12 becomes "12", then '1', then 49.
        // Positions 1, 10 to 19 and 100 to 199 therefore share one id.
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
        // Returns early for positions past the data and, when a header is present, for position 0,
        // which is the header row. For example, with a header and three records, positions 1 to 3
        // pass and position 4 is rejected.
        if (list == null || position >= getItemCount() || ((customHeaderView != null ? position > list.size() : position >= list.size()))
                || (customHeaderView != null && position <= 0)) {
            return;
        }
        // Removes the header offset, so position 2 with a header reads record 1.
        int index = position - (customHeaderView == null ? 0 : 1);
        viewHolder.tv_answer_tutor.setText(list.get(index).get("ANSWERUSER").toString());
        viewHolder.tv_answer_title.setText(list.get(index).get("ASKCONTENT").toString());
        viewHolder.tv_answer_time.setText(list.get(index).get("ASKTIME").toString());
        viewHolder.tv_answer_level.setText(list.get(index).get("ANSWERREGION").toString());
        viewHolder.tv_answer_department.setText(list.get(index).get("ANSWERDEPT").toString());
        viewHolder.tv_answer_hitnum.setText(list.get(index).get("VIEWCOUNT").toString());
        // onClick later passes this record to the listener as the click data.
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
         * isItem is true only for rows inflated by onCreateViewHolder, and only those rows look up
         * the six text views from item_answer_list.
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
