/*
 * Binds one DingRecordBean to an item_ding_record row. convert() joins the input date, the actor's
 * name, a state phrase and every recipient name into one line, colors the actor name and the
 * recipient names, and shows the reason view only for state 2 records.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;

public class DingRecordAdapter extends BaseRecyclerAdapter<DingRecordBean> {


    private Activity mActivity;

    public DingRecordAdapter(RecyclerView recyclerView, List<DingRecordBean> datas, Activity activity) {
        super(recyclerView, R.layout.item_ding_record, datas);
        mActivity = activity;
    }

    @Override
    protected void convert(BindingViewHolder holder, DingRecordBean item) {
        StringBuffer sb = new StringBuffer();
        // getInputDate is treated as epoch milliseconds and formatted in the device's default time
        // zone, giving a 10-character date for four-digit years.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(new Date(item.getInputDate()));
        sb.append(time);
        String name = "  " + item.getRealName();
        sb.append(name);
        int state = item.getState();
        String stateStr = "";
        //状态: 0 转办  1 协办  2 退办
        switch (state) {
            case 0:
                stateStr = "  将盯事件  转办";
                sb.append(stateStr);
                break;
            case 1:
                stateStr = "  邀请用户  协办";
                sb.append(stateStr);
                break;
            case 2:
                stateStr = "  将盯事件  退办";
                sb.append(stateStr);
                break;
        }
        for (DingRecordBean.Recipient person : item.getRecipientRealNames()) {
            String personName = "  " + person.getRealName();
            sb.append(personName);
        }
        SpannableString spannableString= new SpannableString(sb.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#d12b33"));
        // Offsets come from the pieces' lengths: with a 10-character date and a two-character name
        // (two spaces plus 2 = 4), the name is colored over 10 to 14; each state phrase is 10
        // characters, so recipients are colored from 24 to the end.
        spannableString.setSpan(colorSpan,time.length(),time.length()+name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#d12b33"));
        spannableString.setSpan(colorSpan1,time.length()+name.length()+stateStr.length(),spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.content,spannableString);
        holder.addOnClickListener(R.id.reason);
        // The explicit else is needed because recycled rows keep the visibility set for an earlier
        // item.
        if (state==2){
            holder.setVisible(R.id.reason,true);
        }else {
            holder.setVisible(R.id.reason,false);
        }

    }
}
