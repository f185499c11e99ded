/*
 * Shows one task item, chosen by the "ID" intent extra, and adapts its controls to whether the
 * signed-in user is one of its recipients. init reads the ID and injects the presenter. Every
 * onResume, and again after editRemarkSucess, asks the presenter for both the detail and the
 * record list, which come back through showResult and showRecord. showResult copies the user's own
 * recipient state and relevance id into the response and keeps it in dingDetailBean. The click
 * handlers in onViewClicked read that bean to send status updates or to open follow-up screens.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecordBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.ItemListAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmActivity;
import com.eltelix.partybuildingredcloud.gbhelp.util.PopupUtils;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class DingDetailActivity extends BaseAppCompatActivity implements DingDetailContract.View {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.head_date)
    TextView headDate;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sure_rec)
    TextView sureRec;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.isread_tv)
    TextView isreadTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.action_up_dt)
    TextView actionUpDt;
    @BindView(R.id.action_finish)
    TextView actionFinish;
    @BindView(R.id.isend_tv)
    TextView isendTv;
    @BindView(R.id.action_ll)
    LinearLayout actionLl;
    @BindView(R.id.up_fin_ll)
    LinearLayout upFinLl;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.reci_recyclerView)
    RecyclerView reciRecyclerView;
    @BindView(R.id.record_recyclerView)
    RecyclerView recordRecyclerView;
    @BindView(R.id.comm_recyclerView)
    RecyclerView commRecyclerView;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Item id taken from the "ID" extra; every presenter call and every screen opened from here is
     * given it.
     */
    private String id;
    private DialogHelper dialogHelper;
    @Inject
    DingDetailPresenter presenter;
    /**
     * Last response passed to showResult, with the user's state and relevanceId already filled in;
     * it is null until the first load completes, which is why the click handlers check it.
     */
    private DingDetailBean dingDetailBean;
    /**
     * Listener currently attached to recordRecyclerView, kept so showRecord can detach it before
     * adding a replacement.
     */
    private OnItemClickListener recordClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ding_detail;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        id = getIntent().getStringExtra("ID");
        setToolbarCentel(true, "事件详情");
        // The more-menu image stays hidden until showResult finds that the user may act on the
        // item.
        image.setVisibility(View.GONE);

        dialogHelper = new DialogHelper(DingDetailActivity.this);
        // presenter stays null until this line runs; nothing earlier in init uses it.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this)).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the detail and the records are fetched again each time the screen returns to the
        // foreground, including when the screens opened from onViewClicked close.
        presenter.queryPovertyDetailById(id);
        presenter.findDingInfoRecord(id);
    }

    @Override
    public void showResult(DingDetailBean response) {
        actionUpDt.setVisibility(View.GONE);
        // getInputDate and getEndDate are passed to new Date, so they are epoch milliseconds; only
        // the calendar day is shown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ImageLoadUtils.loadCropCircleImage("http://" + (response.getPersonImgUrl() == null ? null : URLDecoder.decode(response.getPersonImgUrl())), headImg, R.mipmap.default_u);
        headName.setText(response.getRealName());
        content.setText(response.getContent());
        headDate.setText(sdf.format(new Date(response.getInputDate())));
        endDate.setText(sdf.format(new Date(response.getEndDate())) + "截止");

        // Is the current user one of the recipients?
        boolean isCan = false;
        // Matches the logged-in account against each recipient's personCode. On the first match,
        // that recipient's state and id are copied into response, so the checks below and the
        // sure_rec and action_finish requests use the user's own values. With no match, isCan
        // stays false and response keeps the state it arrived with.
        for (DingDetailBean.RecipientBean recipientBean : response.getDingRecipientList()) {
            if (TwoLearnApplication.getInstance().getUserBean().getAccount().equals(recipientBean.getPersonCode())) {
                response.setState(recipientBean.getState());
                response.setRelevanceId(recipientBean.getId());
                isCan = true;
                break;
            }
        }

        // The more menu is offered only to a recipient in state 2 while isOver is not 1.
        if (isCan && response.getState() == 2 && response.getIsOver() != 1) {
            image.setVisibility(View.VISIBLE);
            setToolbarCentel_Img(true, "事件详情", R.mipmap.more);
        } else {
            image.setVisibility(View.GONE);
        }

        if (isCan) {
            // For a recipient in state 0 or 1, only the sure_rec button shows while the item is
            // open; once isOver is 1, the counts row replaces it.
            if (response.getState() == 0 || response.getState() == 1) {
                if (response.getIsOver() != 1) {
                    sureRec.setVisibility(View.VISIBLE);
                    actionLl.setVisibility(View.GONE);
                } else {
                    sureRec.setVisibility(View.GONE);
                    actionLl.setVisibility(View.VISIBLE);
                    // When everyone has confirmed, the read count is hidden and a fixed label is
                    // shown; otherwise, for example, 3 of 5 confirmed with 4 reads gives the texts
                    // 3人确认 and 4人已读.
                    if (response.getRelevanceConfirmCount() == response.getRelevanceCount()) {
                        isreadTv.setVisibility(View.GONE);
                        sureTv.setText("全部确认");
                    } else {
                        isreadTv.setVisibility(View.VISIBLE);
                        sureTv.setText(response.getRelevanceConfirmCount() + "人确认");
                        isreadTv.setText(response.getReadCount() + "人已读");
                    }
                }

            } else {
                sureRec.setVisibility(View.GONE);
                actionLl.setVisibility(View.VISIBLE);
                if (response.getRelevanceConfirmCount() == response.getRelevanceCount()) {
                    isreadTv.setVisibility(View.GONE);
                    sureTv.setText("全部确认");
                } else {
                    isreadTv.setVisibility(View.VISIBLE);
                    sureTv.setText(response.getRelevanceConfirmCount() + "人确认");
                    isreadTv.setText(response.getReadCount() + "人已读");
                }
            }

            // An ended item shows isendTv and hides the update and submit controls; otherwise they
            // appear only in state 2, the same state that unlocks the more menu.
            if (response.getIsOver() == 1) {
                isendTv.setVisibility(View.VISIBLE);
                upFinLl.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
            } else {
                isendTv.setVisibility(View.GONE);
                if (response.getState() == 2) {
                    upFinLl.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                } else {
                    upFinLl.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                }
            }

        } else {
            if (response.getIsOver() == 1) {
                isendTv.setVisibility(View.VISIBLE);
            } else {
                isendTv.setVisibility(View.GONE);
            }
            upFinLl.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);

            sureRec.setVisibility(View.GONE);
            actionLl.setVisibility(View.VISIBLE);
            isreadTv.setVisibility(View.VISIBLE);
            sureTv.setText(response.getRelevanceConfirmCount() + "人确认");
            isreadTv.setText(response.getReadCount() + "人已读");
        }


        // Attachments arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two cells in
        // a three-column grid; when it is empty, the grid is left as it was.
        if (!TextUtils.isEmpty(response.getDingUrl())) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setHasFixedSize(true);
            ItemListAdapter mItemListAdapter = new ItemListAdapter(null, this);
            recyclerView.setAdapter(mItemListAdapter);
            String[] array = response.getDingUrl().split(",");
            List<String> arrayList_knowledge = new ArrayList<>();
            Collections.addAll(arrayList_knowledge, array);
            mItemListAdapter.setNewData(arrayList_knowledge);
        }

        // This is the size of the whole recipient list, not the confirmed or read count.
        countTv.setText(response.getDingRecipientList().size() + "人");
        reciRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        reciRecyclerView.setHasFixedSize(true);
        reciRecyclerView.setAdapter(new ComRecyclerAdapter<DingDetailBean.RecipientBean>(reciRecyclerView, R.layout.item_string, response.getDingRecipientList()));


        commRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commRecyclerView.setHasFixedSize(true);
        // Adapters are rebuilt on every call, so a reload replaces the lists instead of appending
        // to them.
        commRecyclerView.setAdapter(new DingComImgAdapter(commRecyclerView, response.getDingInfoCommentVoList(), this));

        // Stored last, so the click handlers only see the bean after every view has been updated
        // from it.
        dingDetailBean = response;
    }

    @Override
    public void showRecord(List<DingRecordBean> response) {
        // Runs after every findDingInfoRecord, so the adapter is replaced on each reload.
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordRecyclerView.setHasFixedSize(true);
        recordRecyclerView.setAdapter(new DingRecordAdapter(commRecyclerView, response, this));

        // Removing the previous listener first stops listeners from piling up over reloads;
        // otherwise one tap would open one dialog per attached listener.
        if (recordClickListener != null) {
            recordRecyclerView.removeOnItemTouchListener(recordClickListener);
        }
        recordClickListener = new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the reason child view react, showing that record's reason text in a
                // dialog with a single button.
                if (view.getId() == R.id.reason) {
                    new MaterialDialog.Builder(DingDetailActivity.this)
                            .content(((DingRecordBean) adapter.getData().get(position)).getReason())
                            .positiveText("确定").show();
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
        recordRecyclerView.addOnItemTouchListener(recordClickListener);
    }

    @Override
    public void showProgressDialog(String msg) {
        dialogHelper.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    @Override
    public void editRemarkSucess() {
        // Reloads exactly as onResume does, so the view reflects the change just made.
        presenter.queryPovertyDetailById(id);
        presenter.findDingInfoRecord(id);
    }

    @OnClick({R.id.sure_rec, R.id.image, R.id.action_finish, R.id.sure_tv, R.id.isend_tv, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_rec:
                // Ignored before the first showResult, because relevanceId comes from the loaded
                // bean.
                if (dingDetailBean == null){
                    return;
                }
                // Sends "2" with the user's relevance id and the item id; action_finish below
                // sends "3" the same way.
                presenter.updateDingInfoIsRead("2", dingDetailBean.getRelevanceId() + "", dingDetailBean.getId() + "");
                break;
            case R.id.image:
                String[] text = new String[]{"转办", "协办", "退办"};
                // The popup tags each option view with its index, which is read back as position:
                // 0 and 1 open ChoosePersonActivity with type 0 or 1, and 2 asks for a typed
                // reason.
                PopupUtils.showPopupWindow_more(this, findViewById(R.id.image), text, null, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        switch (position) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 0);
                                bundle.putString("ID", id + "");
                                nextActivity(ChoosePersonActivity.class, bundle);
                                break;
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("type", 1);
                                bundle1.putString("ID", id + "");
                                nextActivity(ChoosePersonActivity.class, bundle1);
                                break;
                            case 2:
                                new MaterialDialog.Builder(DingDetailActivity.this)
                                        .title("请输入退办事由")
                                        .inputType(InputType.TYPE_CLASS_TEXT)
                                        .input("请输入...", "", new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                                // The typed text is sent as the comment to
                                                // quitDoDingInfo, together with the item id.
                                                presenter.quitDoDingInfo(id, input.toString());
                                            }
                                        }).show();
                                break;
                        }
                    }
                });
                break;
            case R.id.action_finish:
                if (dingDetailBean == null){
                    return;
                }
                presenter.updateDingInfoIsRead("3", dingDetailBean.getRelevanceId() + "", dingDetailBean.getId() + "");
                break;
            case R.id.sure_tv:
                // titles has three entries and stats has two; this case passes 2 and 1, and the
                // isend_tv case below passes 1 and 0.
                Bundle bundle_r = new Bundle();
                bundle_r.putString("ID", id + "");
                bundle_r.putStringArray("titles", new String[]{"确认人员详情", "已确认", "未确认"});
                bundle_r.putStringArray("stats", new String[]{"2", "1"});
                nextActivity(ReadConfirmActivity.class, bundle_r);
                break;
            case R.id.isend_tv:
                Bundle bundle_d = new Bundle();
                bundle_d.putString("ID", id + "");
                bundle_d.putStringArray("titles", new String[]{"已读人员详情", "已读", "未读"});
                bundle_d.putStringArray("stats", new String[]{"1", "0"});
                nextActivity(ReadConfirmActivity.class, bundle_d);
                break;
            case R.id.submit:
                Bundle bundle = new Bundle();
                bundle.putString("ID", id + "");
                // Opens DingDynamicActivity with only the item id.
                nextActivity(DingDynamicActivity.class, bundle);
                break;
        }
    }
}
