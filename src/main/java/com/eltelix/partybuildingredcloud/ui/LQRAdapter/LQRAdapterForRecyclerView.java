/*
 * Generic RecyclerView adapter whose view type is a layout resource id. onCreateViewHolder
 * inflates that id straight into an LQRViewHolderForRecyclerView, and onBindViewHolder passes the
 * holder, the list element and its position to the subclass's convert. Item count and binding both
 * read the same list, so any change to it must be followed by a notify call.
 */
package com.eltelix.partybuildingredcloud.ui.LQRAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 RecyclerView 适配器。条目类型就是条目布局的资源 id：
 * 只有一种布局时在构造方法中传入；多种布局时子类重写 getItemViewType 返回各条目的布局 id。
 * 适配器直接使用传入的 List（不复制），调用方改动 List 后通知刷新即可。
 */
public abstract class LQRAdapterForRecyclerView<T> extends RecyclerView.Adapter<LQRViewHolderForRecyclerView> {

    protected Context mContext;
    protected List<T> mData;
    private final int mDefaultLayoutId;

    public LQRAdapterForRecyclerView(Context context, List<T> data) {
        // With this constructor the default layout id is 0, so getItemViewType must be overridden;
        // otherwise onCreateViewHolder asks the inflater for resource 0.
        this(context, 0, data);
    }

    /**
     * @param defaultLayoutId 条目布局的资源 id
     */
    public LQRAdapterForRecyclerView(Context context, int defaultLayoutId, List<T> data) {
        mContext = context;
        mDefaultLayoutId = defaultLayoutId;
        // A null list becomes an empty ArrayList, so getItemCount and addLastItem work without
        // null checks.
        mData = data != null ? data : new ArrayList<T>();
    }

    /**
     * 把 item 显示到 helper 对应的条目上
     */
    public abstract void convert(LQRViewHolderForRecyclerView helper, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return mDefaultLayoutId;
    }

    @NonNull
    @Override
    public LQRViewHolderForRecyclerView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new LQRViewHolderForRecyclerView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LQRViewHolderForRecyclerView holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 在末尾添加一条并刷新
     */
    public void addLastItem(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }
}
