/*
 * Shows work task records in an UltimateRecyclerView list, with the same flow as the voluntary
 * service adapter. addData and clearData change the backing list. onBindViewHolder writes the
 * title, time range and content into each row and stores the task map as the row's tag, and
 * onClick passes that tag to the registered listener. Values are kept as Object and become text
 * through String.valueOf or string concatenation.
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
import java.util.List;
import java.util.Map;

/**
 * Work task rows stored as maps with TaskTitle, TaskContent, StartTime and EndTime. A row click
 * hands its map (kept as the row's tag) to the listener.
 */
public class WorkTaskAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Because binding converts values with String.valueOf or concatenation, a missing key reaches
     * the screen as the text "null".
     */
    private List<Map<String, Object>> list;

    public WorkTaskAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Receives the map last bound to the tapped row, or null if that row was never bound.
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    public void addData(Map<String, Object> map) {
        insertLastInternal(list, map);
    }

    public void clearData() {
        removeAllInternal(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // False skips the findViewById calls and leaves the holder's TextViews null.
        return new WorkTaskHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dailylog_item_work_task, parent, false);
        view.setOnClickListener(this);
        return new WorkTaskHolder(view, true);
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Returns the character code of the first digit of the data index. Without a header, index
        // 5 gives '5' (53) and index 57 also gives 53, so those rows share one header id.
        return ("" + (position + (customHeaderView != null ? -1 : 0))).charAt(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a custom header the tasks sit at positions 1..size, otherwise at 0..size-1.
        int index = position - (customHeaderView == null ? 0 : 1);
        if (index < 0 || index >= list.size()) {
            return;
        }
        WorkTaskHolder vh = (WorkTaskHolder) holder;
        Map<String, Object> task = list.get(index);
        vh.mTvTaskTitle.setText(String.valueOf(task.get("TaskTitle")));
        // For example "2018-03-01 至 2018-03-31".
        vh.mTvTaskTime.setText(task.get("StartTime") + " 至 " + task.get("EndTime"));
        // Newline characters are removed so that multi-line content shows as one run of text;
        // carriage returns are left as they are.
        vh.mTvTaskContent.setText(String.valueOf(task.get("TaskContent")).replace("\n", ""));
        // Set on every successful bind, so a recycled row hands the current task to onClick, not
        // the one it showed before.
        vh.itemView.setTag(task);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder view, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public class WorkTaskHolder extends UltimateRecyclerviewViewHolder {
        private TextView mTvTaskTitle;
        private TextView mTvTaskTime;
        private TextView mTvTaskContent;

        public WorkTaskHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mTvTaskTitle = (TextView) view.findViewById(R.id.tv_task_title);
                mTvTaskTime = (TextView) view.findViewById(R.id.tv_task_time);
                mTvTaskContent = (TextView) view.findViewById(R.id.tv_task_content);
            }
        }
    }
}
