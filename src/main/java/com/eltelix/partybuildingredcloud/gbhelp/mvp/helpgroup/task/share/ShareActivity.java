/*
 * Builds a form for a new task item, filling a SavePMRequestBean as the user picks values and
 * handing that bean to the injected presenter on submit. Clicks arrive in onViewClicked. There
 * they either ask the presenter for area or community lists, which come back through showAreas and
 * showCommunity, or open local pickers for dates, service hours and weekdays, or add and remove
 * post rows in the RecyclerView. Every picker writes straight into requestBean, so that bean is
 * the state the whole screen builds up. init must run first, since it creates requestBean, the
 * helpers and the presenter injection that the other methods use.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.AreaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.CommunityBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PeriodBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SavePMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickHelper;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickerCallback;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean.DateBean;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class ShareActivity extends BaseAppCompatActivity implements ShareContract.View, DateOrTimePickerCallback {
    @Inject
    SharePresenter presenter;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.community)
    TextView community;
    @BindView(R.id.period_tv)
    TextView periodTv;
    @BindView(R.id.fw_start_time)
    TextView fwStartTime;
    @BindView(R.id.fw_end_time)
    TextView fwEndTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Rows shown by the recycler. init seeds it with one empty PostBean and minus never removes
     * the last one, so it holds at least one entry; submit sends this same list in the request.
     */
    private List<PostBean> postBeanList = new ArrayList<>();
    private ComRecyclerAdapter adapter;
    private DialogHelper dialogHelper;
    /**
     * Labels and ids of the list last fetched, aligned by index. showAreas and showCommunity each
     * overwrite both, and their dialog listeners read them when a row is tapped.
     */
    private String[] currentS, currentCode;
    /**
     * Request built up by every picker and sent on submit; created in init.
     */
    private SavePMRequestBean requestBean;
    private DateOrTimePickHelper dateOrTimePickHelper;
    /**
     * One PeriodBean per entry of period, in the same order, so index i stands for label i. The
     * check marks that showPeriod reads live on these beans, so they carry over between openings
     * of the dialog.
     */
    private List<PeriodBean> beanList;
    private String[] period = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Hour labels for the service-time dialog: position p stands for hour p + 1, and that number
     * is what goes into the request.
     */
    private String[] time = new String[]{"1时", "2时", "3时", "4时", "5时", "6时", "7时", "8时", "9时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时", "18时", "19时", "20时", "21时", "22时", "23时", "24时"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "新建钉事项");
        dialogHelper = new DialogHelper(this);
        // Must exist before the binding and the task id line below use it.
        requestBean = new SavePMRequestBean();
        getBinding().setVariable(16, requestBean);
        // Task id comes from the launching intent's "ID" extra and is null if the caller did not
        // set it.
        requestBean.setTaskId(getIntent().getStringExtra("ID"));
        // Injects presenter; until this runs the presenter field is null.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        // Starts the form with one empty post row.
        PostBean bean = new PostBean();
        postBeanList.add(bean);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter = new ComRecyclerAdapter<PostBean>(recycler, R.layout.item_post, postBeanList));
        // This activity is passed as the callback, so chosen dates come back through onDateSet.
        dateOrTimePickHelper = new DateOrTimePickHelper(this, false, this);
        // Builds one PeriodBean per weekday label, keeping period's order.
        beanList = new ArrayList<>();
        for (String s : period) {
            PeriodBean periodBean = new PeriodBean();
            periodBean.setStr(s);
            beanList.add(periodBean);
        }
    }

    /**
     * Called once saving succeeds, and leaves the screen through onBackPressed.
     */
    @Override
    public void success() {
        onBackPressed();
    }

    /**
     * Fills currentS with area names and currentCode with their ids as strings, then shows the
     * names in a dialog. Picking row p sets the area text and areasId from entry p and clears the
     * community text and id, because a community picked under the old area does not carry over.
     */
    @Override
    public void showAreas(List<AreaBean> areaBeans) {
        currentS = new String[areaBeans.size()];
        currentCode = new String[areaBeans.size()];
        for (int i = 0; i < areaBeans.size(); i++) {
            currentS[i] = areaBeans.get(i).getAreasName();
            currentCode[i] = areaBeans.get(i).getId() + "";
        }

        final DataSelectAdapter adapter = new DataSelectAdapter(this, true, currentS);
        DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                        dialog.dismiss();
                        // Position matches the index used to fill both arrays, so the name and the
                        // id come from the same entry.
                        area.setText(currentS[position]);
                        requestBean.setAreasId(currentCode[position]);
                        community.setText("");
                        requestBean.setCommunityId("");
                    }
                })
                .setExpanded(false)
                .create()
                .show();

    }

    /**
     * Follows the same flow as showAreas for communities: currentS gets community names,
     * currentCode gets each bean's getAreasId value, and the picked entry sets the community text
     * and communityId.
     */
    @Override
    public void showCommunity(List<CommunityBean> communityBeans) {
        currentS = new String[communityBeans.size()];
        currentCode = new String[communityBeans.size()];
        for (int i = 0; i < communityBeans.size(); i++) {
            currentS[i] = communityBeans.get(i).getCommunityName();
            currentCode[i] = communityBeans.get(i).getAreasId() + "";
        }

        final DataSelectAdapter adapter = new DataSelectAdapter(this, true, currentS);
        DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                        dialog.dismiss();
                        community.setText(currentS[position]);
                        requestBean.setCommunityId(currentCode[position]);

                    }
                })
                .setExpanded(false)
                .create()
                .show();
    }

    @Override
    public void showProgressDialog(String msg) {
        dialogHelper.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    /**
     * Routes the picked date by the code that onViewClicked gave its DateBean: 0 from
     * zm_start_time, 1 from zm_end_time, 2 from zx_start_time and 3 from zx_end_time. Any other
     * code is ignored.
     */
    @Override
    public void onDateSet(DateBean dateBean) {
        switch (dateBean.getCode()) {
            case 0:
                requestBean.setRecruitDateBegin(dateBean.getDateStr());
                break;
            case 1:
                requestBean.setRecruitDateEnd(dateBean.getDateStr());
                break;
            case 2:
                requestBean.setMoudleDateBegin(dateBean.getDateStr());

                break;
            case 3:
                requestBean.setMoudleDateEnd(dateBean.getDateStr());
                break;
        }
    }

    /**
     * Shows the hour list; type 0 sets the start and type 1 the end. After a start pick timePeriod
     * holds only the start hour, such as "8" for position 7. After an end pick it holds
     * "start-end", such as "8-17" for position 16.
     */
    public void showServiceTime(int type) {
        final DataSelectAdapter adapter = new DataSelectAdapter(this, true, time);
        DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        switch (type) {
                            case 0:
                                fwStartTime.setText(time[position]);
                                // Picking a start again overwrites the whole value, so an end
                                // chosen earlier is dropped until the end is picked again.
                                requestBean.setTimePeriod((1 + position) + "");
                                break;
                            case 1:
                                fwEndTime.setText(time[position]);
                                // keep only the start hour so choosing the end again replaces it
                                String start = requestBean.getTimePeriod();
                                if (start != null) {
                                    start = start.split("-")[0];
                                }
                                // onViewClicked opens type 1 only once timePeriod is non-empty, so
                                // start holds a start hour here.
                                requestBean.setTimePeriod(start + "-" + (1 + position));
                                break;

                        }
                    }
                })
                .setExpanded(false)
                .create()
                .show();
    }

    /**
     * Shows a checklist of weekdays under a header that holds the confirm button. Confirming turns
     * the check marks into both the stored value and the visible text.
     */
    public void showPeriod() {
        PeriodAdapter periodAdapter = new PeriodAdapter(this, beanList);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(periodAdapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeader(R.layout.item_head)
                .setExpanded(false)
                .create();
        // The confirm view comes from the item_head header set above, so it is looked up on the
        // created dialog.
        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer str = new StringBuffer();

                // Collects the 1-based day numbers and labels of checked rows, each followed by a
                // comma. With the first and third rows checked this gives "1," then "1,3," along
                // with the matching labels.
                for (int i = 0; i < beanList.size(); i++) {
                    PeriodBean bean = beanList.get(i);
                    if (bean.isCheck()) {
                        stringBuffer.append((i + 1) + ",");
                        str.append(bean.getStr() + ",");
                    }
                }
                // Drops the trailing comma from both buffers. With nothing checked both stay empty
                // and are stored as they are.
                if (stringBuffer.length() >= 1) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    str.deleteCharAt(str.length() - 1);

                }
                periodTv.setText(str.toString());
                // moudleWeekDaySlot gets the day numbers, such as "1,3", while the text view shows
                // the labels.
                requestBean.setMoudleWeekDaySlot(stringBuffer.toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single click handler for every bound view. Each case either calls the presenter, opens a
     * picker, or edits the post rows.
     */
    @OnClick({R.id.map_ll, R.id.fw_end_time, R.id.fw_start_time, R.id.zx_end_time, R.id.zx_start_time, R.id.zm_end_time, R.id.zm_start_time, R.id.period_ll, R.id.area, R.id.community, R.id.add, R.id.minus, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_ll:
                // onActivityResult checks request code 100 to read the picked location.
                nextActivityForResult(LocationActivity.class, 100, null);
                break;
            case R.id.area:
                presenter.findAreas();
                break;
            case R.id.community:
                // Uses the areasId set by the area dialog; before any area pick, this class has
                // not set it.
                presenter.findCommunityByAreasId(requestBean.getAreasId());
                break;
            case R.id.period_ll:
                showPeriod();
                break;
            case R.id.zm_start_time:
                // Each date view tags its DateBean with a code, and onDateSet uses that code to
                // choose the field.
                dateOrTimePickHelper.setDateBean(new DateBean(0));
                dateOrTimePickHelper.showDatePicker();
                break;
            case R.id.zx_start_time:
                dateOrTimePickHelper.setDateBean(new DateBean(2));
                dateOrTimePickHelper.showDatePicker();
                break;
            case R.id.zx_end_time:
                dateOrTimePickHelper.setDateBean(new DateBean(3));
                dateOrTimePickHelper.showDatePicker();
                break;
            case R.id.zm_end_time:
                dateOrTimePickHelper.setDateBean(new DateBean(1));
                dateOrTimePickHelper.showDatePicker();
                break;
            case R.id.fw_start_time:
                showServiceTime(0);
                break;
            case R.id.fw_end_time:
                // The end hour is joined to the start hour, so the start must be chosen first.
                if (TextUtils.isEmpty( requestBean.getTimePeriod())){
                    dialogHelper.toast("请先选择服务开始时间", Toast.LENGTH_SHORT);
                }else {
                    showServiceTime(1);
                }
                break;
            case R.id.add:
                PostBean bean = new PostBean();
                postBeanList.add(bean);
                // Tells the adapter to redraw from the changed list.
                adapter.notifyDataSetChanged();
                break;
            case R.id.minus:
                // Removes the last row only while two or more remain, so one row always stays.
                if (postBeanList.size() >= 2) {
                    postBeanList.remove(postBeanList.size() - 1);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.submit:
                // Attaches the current rows, then logs the request as JSON and sends it.
                requestBean.setPotStr(postBeanList);
                KLog.e(new Gson().toJson(requestBean).toString());
                presenter.savePersonMoudle(this.requestBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the screen launched with code 100 is used. Its "address"
        // and "baiduMapData" extras go into the request.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            requestBean.setAddress(data.getStringExtra("address"));
            requestBean.setBaiduMapData(data.getStringExtra("baiduMapData"));
        }
    }
}
