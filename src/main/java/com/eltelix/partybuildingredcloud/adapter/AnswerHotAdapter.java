/*
 * Binds HotAnswerBean items to rows of the answer list layout on top of UltimateViewAdapter, which
 * can place a custom header before the items. Each item row uses the adapter itself as its click
 * listener: binding stores the row's bean as the view tag, and onClick hands that tag to the
 * registered listener. Data changes go through the base class helpers, either appending one item
 * at a time or clearing everything.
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
import com.eltelix.partybuildingredcloud.bean.HotAnswerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 问答列表适配器
 */
public class AnswerHotAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * Backing list. The two-argument constructor uses the caller's list directly, so later changes
     * the caller makes to it show up here.
     */
    private List<HotAnswerBean> list;

    public AnswerHotAdapter(Context context, List<HotAnswerBean> list) {
        this.context = context;
        this.list = list;
    }

    public AnswerHotAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addData(HotAnswerBean map) {
        insertLastInternal(list, map);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Created with isItem false, so none of the text views are looked up and all of them stay
        // null.
        return new AnswerNewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_list, parent, false);
        // One shared listener serves every row; the tapped item is found from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new AnswerNewHolder(view, true);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AnswerNewHolder viewHolder = (AnswerNewHolder) holder;
        // Positions past the data, such as a load-more row, are skipped.
        if (list == null || position >= getItemCount()) {
            return;
        }
        // With a header, positions 1 to list.size() hold items, so only larger positions are
        // skipped; without one, items fill positions 0 to size minus 1.
        if (customHeaderView != null) {
            if (position > list.size()) {
                return;
            }
        } else {
            if (position >= list.size()) {
                return;
            }
        }
        // Position 0 is the header when one is set.
        if (customHeaderView != null && position <= 0) {
            return;
        }
        // Offset from adapter position to list index: with a header, position 3 reads list item 2.
        int p = customHeaderView == null ? 0 : 1;

        viewHolder.tv_answer_tutor.setText(list.get(position - p).getTutor());
        // Items marked "0" as unanswered get a red "(未答)" prefix before the title, rendered from
        // HTML.
        if(list.get(position - p).getIsAnswer().equals("0")){
            String content = "<html><body><a><font color=\"#d12b33\">(未答)</a>" + list.get(position - p).getTitle()+"</body></html>";
            viewHolder.tv_answer_title.setText(Html.fromHtml(content));
        }else {
            viewHolder.tv_answer_title.setText(list.get(position - p).getTitle());
        }
        viewHolder.tv_answer_time.setText(list.get(position - p).getTime());
        viewHolder.tv_answer_level.setText(list.get(position - p).getLevel());
        viewHolder.tv_answer_department.setText(list.get(position - p).getDepartment());
        viewHolder.tv_answer_hitnum.setText(list.get(position - p).getHitnum());

        // The tag is what onClick passes to the listener.
        viewHolder.itemView.setTag(list.get(position - p));
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Taken from the first character of the item index. With no header, position 12 gives "12"
        // and so the code of '1', which is 49. With a header, position 0 gives "-1" and so the
        // code of '-'.
        String c = "" + (customHeaderView != null ? position - 1 : position);
        return c.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No holder is made for section headers.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void clearData() {
        // Removes every item through the base class helper.
        removeAllInternal(list);
    }

    public void addData(Map map) {
        insertLastInternal(list, map);
    }

    public class AnswerNewHolder extends UltimateRecyclerviewViewHolder{
        public TextView tv_answer_tutor;
        public TextView tv_answer_title;
        public TextView tv_answer_time;
        public TextView tv_answer_level;
        public TextView tv_answer_department;
        public TextView tv_answer_hitnum;

        public AnswerNewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                tv_answer_tutor = (TextView) itemView.findViewById(R.id.tv_answer_tutor);
                tv_answer_title = (TextView) itemView.findViewById(R.id.tv_answer_title);
                tv_answer_time = (TextView) itemView.findViewById(R.id.tv_answer_time);
                tv_answer_level = (TextView) itemView.findViewById(R.id.tv_answer_level);
                tv_answer_department = (TextView) itemView.findViewById(R.id.tv_answer_department);
                tv_answer_hitnum = (TextView) itemView.findViewById(R.id.tv_answer_hitnum);
            }

        }
    }
}
