/*
 * Lists task messages page by page and reacts to taps on them. The base list fragment asks
 * onListGetData for each page, and the injected MessagePresenter fetches it with the fixed second
 * argument "1". onListSuccess hands a code-200 response to the adapter and shows a toast
 * otherwise. Tapping a row marks an unread message through the presenter and opens
 * NoticeDetailActivity with the message. Tapping the state label on a row whose state is 0 opens
 * an input dialog whose text goes to superviseDingInfo. presenter stays null until the Dagger
 * inject call in init.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class NoticeListFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<MessageBean>>>implements MessageContract.View{

    /**
     * Set by the Dagger inject call in init and null until then.
     */
    @Inject
    MessagePresenter presenter;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        // Injection reads the repository component from TwoLearnApplication, so the fragment must
        // be attached to an activity whose application is that class; otherwise the cast throws
        // ClassCastException.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication)getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean messageBean= (MessageBean)adapter.getData().get(position);
                // Only messages with getIsRead() == 0 trigger the update call; the detail screen
                // opens in both cases.
                if(messageBean.getIsRead()==0){
                    presenter.updateTaskMessage(messageBean.getId());
                }
                Bundle bundle=new Bundle();
                // The key must match the "MESSAGE" extra that NoticeDetailActivity reads back with
                // getParcelableExtra.
                bundle.putParcelable("MESSAGE",messageBean);
                nextActivity(NoticeDetailActivity.class,bundle);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MessageBean item= (MessageBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.state:
                        // The dialog opens only when getState() is 0, the same value the adapter
                        // checks for its label; taps in any other state do nothing.
                        if(item.getState()==0){
                            new MaterialDialog.Builder(getActivity())
                                    .title("填写督办情况")
                                    .content("提醒" + item.getRealName() + "盯事件受理用户:")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input("请输入...", "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // The relevance id becomes a string by concatenation,
                                            // and the typed text is passed on unchanged.
                                            presenter.superviseDingInfo(item.getRelevanceId()+"",input.toString());
                                        }
                                    }).show();
                        }

                        break;
                }

            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<MessageBean>> model, int page) {
        KLog.e(new Gson().toJson(model).toString());
        // Any code other than 200 shows a toast and leaves the list untouched; only code 200
        // passes the return value and page to the adapter.
        if (model.getCode() !=200){
            showToast("获取列表失败");
        }else {
            adapter.showList(model.getReturnValue(),page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Rows bind through ComRecyclerAdapter with the item__help_notice layout, and convert sets
        // the state label's text and colour after the base binding.
        return new ComRecyclerAdapter<MessageBean>(recyclerView,R.layout.item__help_notice, null) {
            @Override
            protected void convert(BindingViewHolder holder, MessageBean item) {
                super.convert(holder,item);
                TextView state= (TextView) holder.getView(R.id.state);
                // The label is set here only when getStruts() is 4 and getState() is 0 or 1; for
                // any other combination convert does not change its text or colour.
                if(item.getStruts()==4){
                    if (item.getState()==0) {
                        state.setText("督办");
                        state.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else if (item.getState()==1) {
                        state.setText("已督办");
                        state.setTextColor(getResources().getColor(R.color.stand_grey));
                    }
                }
                // This registration routes taps on the label to onItemChildClick, and it happens
                // on every row whatever its state.
                holder.addOnClickListener(R.id.state);
            }
        };
    }

    @Override
    public Observable<BaseResponseReturnValue<List<MessageBean>>> onListGetData(int page) {
        return presenter.findTaskMessageByPersonId(page,"1");
    }

    /**
     * These View callbacks have empty bodies, so refusal-list, progress and success calls from the
     * presenter have no visible effect in this fragment.
     */
    @Override
    public void showRefuseList(List<RefuseBean> list, String examineContent) {

    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void success() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task_list;
    }


}
