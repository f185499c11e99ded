/*
 * Shows locally stored notifications whose Moduletype is in a fixed set, in a pull-to-refresh
 * list, and deletes them one at a time or all at once after a confirmation dialog. onCreateView
 * counts the matching rows, works out the starting offset, builds the list and loads the first
 * page through getData. Pages are counted back from the end of an Id-descending query, so the
 * first page holds the 50 lowest Ids and each refresh prepends the next 50 higher Ids above them.
 * curPage, offset, totalCount and messageBeanList are shared by the loaders, the delete handlers
 * and the UPDATE_MESSAGE handler, which reloads the first page.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.MessageAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MessageFragment extends BaseFragment {

	private UltimateRecyclerView recyclerView; //recyclerview
	private DialogHelper dialogHelper; //弹出dialog
	private MessageAdapter messageAdapter; //adapter
	private TextView no_data; //没有数据的提示
    private EventBus eventBus;

    /**
     * Every query takes at most this many rows, and every offset is a multiple of it taken back
     * from totalCount.
     */
    private int pageSize = 50; //每页50条数据
    /**
     * Number of the next page to load; every load increments it after its query.
     */
    private int curPage = 1; //当前页数
    private int totalCount = 0; //总条数

    private NotificationBeanDao dao;
    private List<NotificationBean> messageBeanList; //所有的信息数据
    /**
     * Moduletype values matched by the count and by every page query through the in clause.
     */
    private Object[] type = new Object[]{0,2,3,4,41,5,6,7,8,9,10};
    /**
     * Row offset into the Id-descending result, computed as totalCount - curPage * pageSize; with
     * 120 matches and curPage 1 it is 120 - 50 = 70.
     */
    private int offset = 0;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.fragment_message, container, false);
		dialogHelper = new DialogHelper(getActivity());
        dao = DaoManager.getInstance().getDaoSession(getActivity().getApplicationContext()).getNotificationBeanDao(); //数据库操作接口
        // Counted once here; the refresh and UPDATE_MESSAGE paths reuse this value instead of
        // counting again.
        totalCount = (int)dao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.in(type)).count(); // 统计指定类型的消息总数
        offset = totalCount - (curPage * pageSize);

        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recyler_message);
        no_data = (TextView) view.findViewById(R.id.no_data);
		
		// getData later hands the loaded list to the adapter through setData.
		messageAdapter = new MessageAdapter(getActivity(),messageBeanList);
    	LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    	recyclerView.setLayoutManager(layoutManager);
    	recyclerView.setAdapter(messageAdapter);
    	recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
		messageAdapter.setOnItemClickListener(new MessageAdapter.OnRecyclerViewItemClickListener() {

			@Override
			public void onItemClick(View view, final Object data) {
			}

			@Override
			public void onItemLongClick(View view, final Object data) {
				//长按删除
				dialogHelper.showRemoveConfirm("确认删除？", "取消", "删除", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The dialog is dismissed before the row is deleted, so it closes even
						// when data is not a NotificationBean.
						dialogHelper.dismissProgressDialog();
						if(data instanceof NotificationBean) {
							NotificationBean m = (NotificationBean)data;
							// The row leaves the database first; the same object is then located
							// in the list by indexOf and removed through the adapter.
							dao.delete(m); //删除数据库中相应的条目
                            messageAdapter.removeInternal(messageBeanList, messageBeanList.indexOf(m)); // 更新
						}
					}
				}, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogHelper.dismissProgressDialog();
					}
				});
			}
		});
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //加载下一页
                offset = totalCount - (curPage * pageSize);
                // -pageSize or less means no row is left. For example, 120 matches at curPage 3 give
                // -30, so the remaining 20 rows load from offset 0; the spinner is stopped below.
                if(offset > -pageSize) {
                    // The default limit is a full page, and it shrinks only for the last, partial
                    // page.
                    int limit = pageSize;
                    // Example: offset -30 gives limit 50 - 30 = 20 and offset 0, so rows 0..19
                    // load.
                    if (offset < 0) {
                        limit += offset;
                        offset = 0;
                    }
                    List<NotificationBean> list = dao.queryBuilder().offset(offset).limit(limit)
                            .where(NotificationBeanDao.Properties.Moduletype.in(type))
                            .orderDesc(NotificationBeanDao.Properties.Id).build().list();
                    // The next refresh computes its offset from this incremented page number.
                    curPage++;
                    // While totalCount holds, this is a full page of 50 except the last, which
                    // holds the remainder. Scrolling to list.size() keeps the previously first
                    // row in view.
                    messageBeanList.addAll(0, list);
                    messageAdapter.setData(messageBeanList);
                    recyclerView.scrollVerticallyToPosition(list.size());
                }
                // Runs in both branches, so the spinner stops even when no rows are left.
                recyclerView.setRefreshing(false);
            }
        });

        //获取当前页数据
        getData();
		return view;
	}

    /**
     * 获取当前页的数据并加载
     */
    private void getData() {

        // Reads one page from the current offset; with offset 70 and 120 matches this gives rows
        // 70..119, the 50 lowest Ids.
        messageBeanList = dao.queryBuilder().offset(offset).limit(pageSize).where(NotificationBeanDao.Properties.Moduletype.in(type)).orderDesc(NotificationBeanDao.Properties.Id).build().list();
        // 按Id降序
        curPage ++ ; // 取完累加，下一页调用
        messageAdapter.setData(messageBeanList);
        // Scrolls to the bottom, where the lowest Ids sit.
        recyclerView.scrollVerticallyToPosition(messageBeanList.size());
        // The text hint is shown only when the page came back empty.
        if (messageBeanList.size()<=0){
            no_data.setVisibility(View.VISIBLE);
        }else {
            no_data.setVisibility(View.GONE);
        }
    }

	/**
	 * Can be called before onCreateView, so the dialog helper is created on demand.
	 */
	public void removeAll() {
		if(dialogHelper == null) {
			dialogHelper = new DialogHelper(getActivity());
		}
		dialogHelper.showRemoveConfirm("确认删除全部？", "取消", "删除", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogHelper.dismissProgressDialog();
						// deleteAll has no where clause, so it clears every notification row, not
						// only those of the listed module types.
						dao.deleteAll(); // 删除数据库所有的数据
                        messageAdapter.removeAllInternal(messageBeanList);// 更新数据
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogHelper.dismissProgressDialog();
					}
				});
	}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        eventBus.unregister(this);
    }

    /**
     * EventBus delivers this on the main thread. UPDATE_MESSAGE resets paging to page 1 using the
     * stored totalCount and replaces the list with that page.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS command){
        switch (command){
            case UPDATE_MESSAGE:
                //更新通知视图
                curPage = 1;
                 offset = totalCount - (curPage * pageSize);
                messageBeanList = dao.queryBuilder().offset(offset).limit(pageSize).where(NotificationBeanDao.Properties.Moduletype.in(type)).orderDesc(NotificationBeanDao.Properties.Id).build().list();
                curPage++;
                messageAdapter.setData(messageBeanList);
                recyclerView.scrollVerticallyToPosition(messageBeanList.size());
                if (messageBeanList.size()<=0){
                    no_data.setVisibility(View.VISIBLE);
                }else {
                    no_data.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

}
