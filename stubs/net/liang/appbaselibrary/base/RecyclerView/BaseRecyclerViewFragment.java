// Stand-in for appbaselibrary's BaseRecyclerViewFragment: a BaseFragment showing a paged list. Its
// layout includes layout/liang_recyclerview (SwipeRefreshLayout R.id.swiperefresh around
// RecyclerView R.id.recyclerView). After init() it loads page 1; pull-to-refresh and onRefresh()
// load page 1 again, scrolling to the end loads the next page. Each page comes from
// onListGetData(page) (subscribed on the io scheduler) and is handed to onListSuccess(data, page)
// on the main thread.
package net.liang.appbaselibrary.base.RecyclerView;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.liang.appbaselibrary.R;
import net.liang.appbaselibrary.base.BaseFragment;

public abstract class BaseRecyclerViewFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefresh;
    protected BaseRecyclerAdapter adapter;

    private int page = 1;
    private Disposable request;

    public abstract BaseRecyclerAdapter addListAdapter();

    public abstract Observable<T> onListGetData(int page);

    public abstract void onListSuccess(T data, int page);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        super.onViewCreated(view, savedInstanceState);
        onRefresh();
    }

    @Override
    public void init() {
        super.init();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = addListAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(page + 1);
            }
        }, recyclerView);
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        loadPage(1);
    }

    private void loadPage(final int p) {
        if (request != null) {
            request.dispose();
        }
        request = onListGetData(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T data) {
                        swipeRefresh.setRefreshing(false);
                        page = p;
                        adapter.loadMoreComplete();
                        onListSuccess(data, p);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        swipeRefresh.setRefreshing(false);
                        adapter.loadMoreComplete();
                        showToast("网络错误");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }
}
