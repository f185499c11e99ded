/*
 * Shows a list of summaries, each a map with SummaryContent text and an IsCommit flag. The list
 * starts empty and grows as addData appends entries, and clearData empties it. Rows that are not
 * committed get a red draft prefix, and newlines are removed so each row shows one run of text.
 * Row clicks pass the row's map, stored as the view tag during binding, to the listener set
 * through setOnItemClickListener.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummarizeAdapter extends UltimateViewAdapter implements View.OnClickListener {
    private Context context;
    private List<Map<String,Object>> list;

    /**
     * 为item增加监听事件
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * The list is created here and never reassigned, so addData and clearData can use it at once.
     */
    public SummarizeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Both addData overloads append through the library's insertLastInternal. A HashMap argument
     * picks this overload at compile time, and any other Map picks the one below.
     */
    public void addData(HashMap hashMap){
        insertLastInternal(list, hashMap);
    }

    public static interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view,Object data);
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,v.getTag());
        }

    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new AnswerNewHolder(view,false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_summarize, parent, false);
        //将创建的View注册点击事件
        v.setOnClickListener(this);

        return new AnswerNewHolder(v,true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the base class, which picks the header or the item path by view type.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getAdapterItemCount() {
        return list ==null ? 0: list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // The id is the char value of the first digit of the data index; for example, index 14
        // gives '1'.
        position = ((customHeaderView != null) ? position - 1 : position);
        String cha = ""+position;
        return cha.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void clearData(){
        // Empties the list through the library helper.
        removeAllInternal(list);
    }

    public void addData(Map hashMap){
        insertLastInternal(list, hashMap);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerNewHolder holder2 = (AnswerNewHolder) holder;
        if(list!=null){
            if (position < getItemCount() && (customHeaderView != null ? position <= list.size() : position < list.size())) {
                if (customHeaderView == null || position > 0) {
                    int p = (customHeaderView == null) ? position : position - 1; //去掉头部后的数据下标
                    // IsCommit must be a Boolean and SummaryContent must be non-null, or the cast
                    // or the toString call throws.
                    boolean IsCommit = (boolean) list.get(p).get("IsCommit");
                    if(!IsCommit){
                        // The prefix "(草稿)" is four chars, so the span from 0 to 4 colors exactly
                        // that prefix red. For example, "(草稿)Plan\nA" shows as "(草稿)PlanA" with
                        // only its first four chars red.
                        String text="(草稿)"+(list.get(p).get("SummaryContent").toString().replace("\n",""));
                        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.red)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        holder2.tv_summarize_content.setText(ssb);
                    }else{
                        holder2.tv_summarize_content.setText(list.get(p).get("SummaryContent").toString().replace("\n",""));
                    }

                    // onClick hands this tag to the item listener.
                    holder2.itemView.setTag(list.get(p));
                }
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int customHeaderPosition) {}

    public class AnswerNewHolder extends UltimateRecyclerviewViewHolder {
        /**
         * The field is private, but onBindViewHolder can still read it because the holder is an
         * inner class of the adapter.
         */
        private TextView tv_summarize_content;//内容


        public AnswerNewHolder(View itemView,boolean isItem) {
            super(itemView);
            if (isItem) {
                tv_summarize_content = (TextView) itemView.findViewById(R.id.tv_summarize_content);

            }
        }
    }
}
