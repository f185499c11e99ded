/*
 * Lists meeting files as DownloadBean rows, each with a name, a progress bar or completion text,
 * and a button whose action depends on the local download database. A bean counts as downloaded
 * when the DownloadBean table holds a record with its resId and status 6; the button then reads 打开
 * and opens the file under DownloadConstant.DIR. Otherwise a click starts DownloadProService with
 * the bean, unless a record for that resId already exists, in which case a toast says it is
 * already in the list. The click handler stores the pressed button in downloadBtn so openRes can
 * reset its label when the file is gone.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.DownloadConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.DownloadBean;
import com.eltelix.partybuildingredcloud.dao.DownloadBeanDao;
import com.eltelix.partybuildingredcloud.service.DownloadProService;
import com.eltelix.partybuildingredcloud.util.OpenFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MeetFileAdapter extends UltimateViewAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<DownloadBean> listItems;
    private Context context;
    /**
     * Holds the most recently pressed download button; openRes writes to it, so it must be set
     * before openRes is called.
     */
    private Button downloadBtn;

    /**
     * Leaves listItems null; getAdapterItemCount then reports 0 until setData supplies a list.
     */
    public MeetFileAdapter(Context context) {
        this.context = context;
    }

    public MeetFileAdapter(Context context,List<DownloadBean> downloadBeanList) {
        this.context = context;
        this.listItems = downloadBeanList;
    }

    public void setData(List<DownloadBean> data) {
        this.listItems = data;
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object object);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetPartyGroupViewHolder servceHolder = (MeetPartyGroupViewHolder) holder;
        // With a header, adapter positions 1 to size map to indexes 0 to size-1; position 0 is the
        // header and is not bound.
        if (position < getItemCount() && (customHeaderView != null ? position <= listItems.size() : position < listItems.size())&& (customHeaderView == null || position >0)) {
            final int pos = customHeaderView == null ? position : position - 1;

            final DownloadBean downloadBean = listItems.get(pos);

            // Each bind runs a database query to choose the button label.
            if (checkFile(downloadBean.getResId())){
                servceHolder.download_btn.setText("打开");
            }else {
              servceHolder.download_btn.setText("下载");
            }

            servceHolder.filename.setText(downloadBean.getFilename());
            // status 6 marks a finished download
            if (downloadBean.getStatus()!=null&&downloadBean.getStatus().intValue() == 6) {
                servceHolder.tvDownloadPerSize.setText("下载完成");
                servceHolder.download_process.setVisibility(View.GONE);
            }else {
               // For any status other than 6, getProgress must be non-null, because it is unboxed
               // here.
               servceHolder.tvDownloadPerSize.setText(downloadBean.getDownloadPerSize());
                servceHolder.download_process.setVisibility(View.VISIBLE);
                servceHolder.download_process.setProgress(downloadBean.getProgress().intValue());
            }
            servceHolder.download_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is the button itself, and findViewById on a view returns
                    // that view when its own id matches, so downloadBtn becomes the pressed
                    // button.
                    downloadBtn = view.findViewById(R.id.download_btn);
                    // The database is checked again at click time, so a download that finished
                    // after the row was bound opens instead of restarting.
                    if (checkFile(downloadBean.getResId())){
                        openRes(DownloadConstant.DIR+"/"+downloadBean.getFilename(),downloadBean);
                    }else {
                        // This is reached only when no finished record exists, so a match here
                        // means an unfinished record for this resId.
                        if (!checkFileDownload(downloadBean.getResId())){
                            Date date = new Date();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd" );
                            downloadBean.setDownloadTime(formatter.format(date));
                            // The bean from listItems is changed in place, so the row's data also
                            // carries the new time and the cleared id.
                            downloadBean.setDownloadId(null);
                            Intent intent = new Intent(context, DownloadProService.class);
                            // The cast requires DownloadBean to implement Parcelable; otherwise it
                            // fails at runtime with a ClassCastException.
                            intent.putExtra("downloadBean", (Parcelable) downloadBean);

                            context.startService(intent);

                        }else {
                            Toast.makeText(context,"已经在下载列表",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // The holder is stored under the key R.id.rl_download_item, and onClick reads it back
            // with that same key.
            holder.itemView.setTag(R.id.rl_download_item, holder);
            holder.itemView.setId(0);
        }
    }


    /**
     * Returns true only when a record matches both the resId and status 6; greenDAO's unique()
     * throws if the query matches more than one record.
     */
    public boolean checkFile(String resId) {
        KLog.i("TAG","start--------------------");
        DownloadBean downloadBean = DaoManager.getInstance().getDaoSession(context.getApplicationContext())
                .getDownloadBeanDao().queryBuilder()
                .where(DownloadBeanDao.Properties.ResId.eq(resId)
                ,DownloadBeanDao.Properties.Status.eq(6)).build().unique();

        if (downloadBean!=null){

           return true;
        }else {
            return false;
        }
    }

    /**
     * Matches a record with this resId at any status, including finished ones.
     */
    public boolean checkFileDownload(String resId) {
        DownloadBean downloadBean = DaoManager.getInstance().getDaoSession(context.getApplicationContext())
                .getDownloadBeanDao().queryBuilder()
                .where(DownloadBeanDao.Properties.ResId.eq(resId)).build().unique();

        if (downloadBean!=null){
            return true;
        }else {
            return false;
        }
    }
    /**
     * 打开媒体文件
     */
    public boolean openRes(String absolutePath, DownloadBean bean){
        // Returns true when the file exists and the viewer activity has been started. If the file
        // is missing, the bean's database record is deleted so the next check shows 下载 again, and
        // downloadBtn's label is reset at once. Any exception, such as no activity able to handle
        // the intent, shows a toast and returns false.
        boolean status = true;
        try {

            File file = new File(absolutePath);
            if (file.exists()) {
                Intent intent = OpenFileUtil.openFile(absolutePath);
                context.startActivity(intent);
            } else {
                DaoManager.getInstance().getDaoSession(context.getApplicationContext()).getDownloadBeanDao().delete(bean);
                Toast.makeText(context,"文件不存在请重新下载",Toast.LENGTH_SHORT).show();
                status = false;
                downloadBtn.setText("下载");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            status = false;
            Toast.makeText(context,"无法打开文件",Toast.LENGTH_SHORT).show();
        }

        return status;
    }

    // 点击响应
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getAdapterItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MeetPartyGroupViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_meetfile, parent, false);
        v.setOnClickListener(this);
        return new MeetPartyGroupViewHolder(v, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The listener receives the row's ViewHolder, not the DownloadBean.
            mOnItemClickListener.onItemClick(v, v.getTag(R.id.rl_download_item));
        }
    }

    @Override
    public long generateHeaderId(int pos) {
        // The header id is the character code of the first character of the data index, so index
        // 25 gives '2', code 50.
        String s = "" + (customHeaderView != null ? pos - 1 : pos);
        return s.charAt(0);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    public class MeetPartyGroupViewHolder extends UltimateRecyclerviewViewHolder {
        public TextView filename ;
        public ProgressBar download_process;
        public TextView tvDownloadPerSize;
        public Button download_btn;

        public MeetPartyGroupViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                filename = itemView.findViewById(R.id.filename);
                tvDownloadPerSize = itemView.findViewById(R.id.tvDownloadPerSize);
                download_process = itemView.findViewById(R.id.download_process);
                download_btn=itemView.findViewById(R.id.download_btn);
            }
        }
    }
}
