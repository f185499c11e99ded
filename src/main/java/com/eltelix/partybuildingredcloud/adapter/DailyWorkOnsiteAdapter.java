/*
 * Shows daily work records in an UltimateRecyclerView, each record a map with IsCommit,
 * SpecificWorkContent, WhichDay and WorkHours entries. Records are appended one at a time with
 * addData and removed all together with clearData, through the base adapter's list helpers.
 * Binding fills in the content, date and hours, marks uncommitted records with a red draft prefix
 * and tags the row view with its map, which a row click passes to the registered listener.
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

public class DailyWorkOnsiteAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Never null here because the constructor creates it; it is the list the base helpers insert
     * into and clear.
     */
    private List<Map<String, Object>> list;

    public DailyWorkOnsiteAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(HashMap<String, Object> hashMap) {
        insertLastInternal(list, hashMap);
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
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new AnswerNewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_work_onsite, parent, false);
        view.setOnClickListener(this);
        AnswerNewHolder holder = new AnswerNewHolder(view, true);
        return holder;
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
        return list == null ? 0 : list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Char code of the first character of the item index, e.g. position 25 without a custom
        // header gives "25", then '2', which is 50.
        return ("" +
                (position + (customHeaderView != null ? -1 : 0))).charAt(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerNewHolder vh = (AnswerNewHolder) holder;
        if (list != null) {
            int firstItem = list.size();
            // Valid positions are 1 to size with a custom header and 0 to size - 1 without one;
            // any other position is left unbound.
            if (position < getItemCount() && (customHeaderView != null ? position <= firstItem : position < firstItem) && (customHeaderView != null ? position > 0 : true)) {
                int virtualPosition = position - (customHeaderView == null ? 0 : 1);
                // IsCommit must be present as a Boolean: a missing entry gives null, and unboxing
                // it in the if below throws.
                Boolean isDraft = (Boolean) list.get(virtualPosition).get("IsCommit");
                if (!isDraft) {
                    String workSpecificStr = "(草稿)" + list.get(virtualPosition).get("SpecificWorkContent").toString().replace("\n", "");
                    SpannableStringBuilder builder = new SpannableStringBuilder(workSpecificStr);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red));
                    // The span from 0 to 4 covers exactly the four characters of the prefix, so
                    // only the prefix turns red.
                    builder.setSpan(redSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.mTvWorkSpecific.setText(builder);
                } else {
                    vh.mTvWorkSpecific.setText(list.get(virtualPosition).get("SpecificWorkContent").toString().replace("\n", ""));
                }
                vh.mTvReleaseTime.setText(list.get(virtualPosition).get("WhichDay").toString());
                // For example, a WorkHours value of 2.5 is shown as 用时2.5h; toString on a missing
                // entry throws here, as it does for the other keys.
                vh.mTvSpendhour.setText("用时" + list.get(virtualPosition).get("WorkHours").toString() + "h");
                // The whole map becomes the tag, so the click listener receives every field of the
                // record.
                vh.itemView.setTag(list.get(virtualPosition));
            }
        }
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder view, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }


    public class AnswerNewHolder extends UltimateRecyclerviewViewHolder {
        private TextView mTvWorkSpecific;
        private TextView mTvReleaseTime;
        private TextView mTvSpendhour;

        /**
         * Only item rows look up their text views; holders built by getViewHolder leave them null.
         */
        public AnswerNewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mTvWorkSpecific = (TextView) view.findViewById(R.id.tv_work_specific);
                mTvReleaseTime = (TextView) view.findViewById(R.id.tv_release_time);
                mTvSpendhour = (TextView) view.findViewById(R.id.tv_release_spendhour);
            }
        }
    }

    public void addData(Map<String, Object> map) {
        insertLastInternal(list, map);
    }

    public void clearData() {
        // Empties the list through the base helper so the view is told of the removal.
        removeAllInternal(list);
    }
}
