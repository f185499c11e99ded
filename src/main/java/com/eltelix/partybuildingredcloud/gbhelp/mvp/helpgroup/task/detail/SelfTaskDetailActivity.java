/*
 * Shows one help task's detail screen. init reads the task and group ids from the launching
 * intent, injects the presenter, and builds two tabbed pages keyed by the task id. It then asks
 * the presenter for the task record and for the group's poverty detail. The presenter answers
 * through showTaskDetail and showTaskPoorDetail, which fill the data binding, compute a time-based
 * progress percentage and load the image grid. They also store taskName and povertyNo, which the
 * click handler later reads for sharing and for opening the image list.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask.AddTaskSituaActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share.ShareActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaFragment;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class SelfTaskDetailActivity extends BaseAppCompatActivity implements SelfTaskDetailContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.check_detail_iv)
    ImageView checkDetailIv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.menu_fab)
    FloatingActionMenu menuFab;
    /**
     * taskId and groupId come from the intent in init; taskName and povertyNo stay null until the
     * matching presenter response arrives, so a click before then passes null onward.
     */
    private String taskId,groupId,povertyNo,taskName;
    private DialogHelper dialogHelper;
    /**
     * Tracks whether the image grid is expanded; it starts false and flips on each tap of the
     * detail row, driving both the arrow icon's selected state and the grid's visibility.
     */
    private boolean select = false;
    /**
     * Page titles in tab order; getCount uses this array's length, so any extra title adds a page,
     * which getItem's default branch fills with a DingFragment.
     */
    private String[] tabTitles = {"任务进展", "紧盯事件"};
    /**
     * Filled by the Dagger component inside init rather than by a constructor, so it is null until
     * init has run.
     */
    @Inject
    SelfTaskDetailPresenter presenter;

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_task_detail;
    }

    @Override
    public void init() {
        setToolbarCentel(true, "帮扶任务");
        // Both ids are read as string extras under the keys "ID" and "GroupId"; a missing extra
        // yields null, which is passed unchanged into the presenter requests.
        taskId = getIntent().getStringExtra("ID");
        groupId = getIntent().getStringExtra("GroupId");

        dialogHelper = new DialogHelper(this);
        // Injection has to happen before the presenter calls at the end of this method; the
        // PresenterModule receives this activity, which the presenter casts to its view contract.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this)).build().inject(this);

        // A touch outside the menu closes it, and the listener below toggles it with animation
        // when the main button is pressed.
        menuFab.setClosedOnTouchOutside(true);
        // 点击菜单按钮切换展开/收起
        menuFab.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuFab.toggle(true);
            }
        });

        // The pager creates fragments on demand, and each one gets a fresh Bundle carrying the
        // task id under "ID". Position 0 is the progress fragment and every other position falls
        // through to DingFragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", taskId);
                switch (position){
                    case 0:
                        TaskSituaFragment taskSituaFragment = new TaskSituaFragment();
                        taskSituaFragment.setArguments(bundle);
                        return taskSituaFragment;
                        default:
                            DingFragment dingFragment = new DingFragment();
                            dingFragment.setArguments(bundle);
                            return dingFragment;

                }

            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Runs after the adapter is set, so the tab labels are taken from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Both requests are in flight at once; each shows and dismisses the progress dialog on its
        // own, and their responses may arrive in either order.
        presenter.queryAssistTaskInfoById(taskId);
        presenter.findTaskPovertyDetailByGroupId(groupId);
    }

    @Override
    public void showTaskPoorDetail(TaskPoorDetailBean data) {
        // The presenter passes the return value on without checking it, so a null body is ignored
        // here and povertyNo keeps its earlier value.
        if (data == null) {
            return;
        }
        povertyNo = data.getPovertyNo();
        // Binds the bean to the layout's data-binding variable with id 11.
        getBinding().setVariable(11, data);

    }

    @Override
    public void showTaskDetail(TaskDetailBean data) {


        // Progress is elapsed time as a share of the task window, set to 0 before the start and
        // 100 after the end. Example: start 1000, end 3000, now 1500 gives 500 / 2000 * 100 = 25,
        // and the int cast truncates, so 25.9 would show as 25.
        long currentTime = System.currentTimeMillis();

        taskName = data.getTaskName();

        long startTime = data.getTaskStartTime();
        long endTime = data.getTaskEndTime();

        if (currentTime > endTime) {
            data.setProgress(100);
        } else if (currentTime < startTime) {
            data.setProgress(0);
        } else {
            // If start equals end and now equals both, the ratio is 0.0 / 0.0, which is NaN, and
            // the int cast turns it into 0.
            data.setProgress((int) ((double) (currentTime - startTime) / (double) (endTime - startTime) * 100));
        }
        // Set after setProgress so that the bound layout sees the computed value.
        getBinding().setVariable(25, data);

        // The image field is a comma-separated list, so "a.jpg,b.jpg" becomes two entries; blank
        // or whitespace-only text leaves the grid without an adapter.
        String img = data.getTaskImgUrls();

        if (!TextUtils.isEmpty(img.trim())) {
            String[] imgs = img.split(",");
            List<String> imgList = new ArrayList<>();
            Collections.addAll(imgList, imgs);


            // A new adapter is built on every call and filled by showList; the grid lays the
            // images out three per row.
            ComRecyclerAdapter taskImgAdapter = new ComRecyclerAdapter<String>(recycler, R.layout.item_img, null);


            recycler.setLayoutManager(new GridLayoutManager(this, 3));
            recycler.setHasFixedSize(true);
            recycler.setAdapter(taskImgAdapter);
            taskImgAdapter.showList(imgList);
        }
    }

    @Override
    public void showProgressDialog(String str) {
        dialogHelper.showProgressDialog(str);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    /**
     * Reports the outcome of the share sheet opened from fab2 as a short toast for success, error
     * or cancel.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            dialogHelper.toast(" 分享成功啦", Toast.LENGTH_SHORT);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dialogHelper.toast(" 分享失败啦", Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dialogHelper.toast(" 分享取消了", Toast.LENGTH_SHORT);
        }
    };

    @OnClick({R.id.check_detail_ll, R.id.image_ll, R.id.fab1, R.id.fab2, R.id.fab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_detail_ll:
                // Each tap flips select, so taps alternate between showing the image grid and
                // removing it from layout with GONE.
                select = !select;
                checkDetailIv.setSelected(select);
                if (select) {
                    recycler.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.GONE);
                }
                break;
            case R.id.image_ll:
                Bundle bundle = new Bundle();
                // Sends povertyNo, not the task id, under "ID"; it is still null if
                // showTaskPoorDetail has not yet received data.
                bundle.putString("ID", povertyNo);
                nextActivity(CheckImgActivity.class, bundle);
                break;
            case R.id.fab1:
                // Each menu item closes the menu without animation before it acts.
                menuFab.toggle(false);
                Bundle bundle1 = new Bundle();
                bundle1.putString("ID", taskId);
                nextActivity(AddTaskSituaActivity.class, bundle1);
                break;
            case R.id.fab2:
                menuFab.toggle(false);
                // Shares taskName as both text and title to WeChat and WeChat Moments, with a
                // target page built from the task and group ids; the outcome reaches
                // umShareListener.
                new ShareAction(SelfTaskDetailActivity.this).withText(taskName).withTitle(taskName)
                        .withTargetUrl("http://www.partyhelp.example/poverty/taskDetailApp.html?rwId="+
                                taskId+"&gpId="+groupId)
                        .withMedia(new UMImage(this,""))
                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).open();
                break;
            case R.id.fab3:
                menuFab.toggle(false);
                Bundle bundle2 = new Bundle();
                bundle2.putString("ID", taskId);
                nextActivity(ShareActivity.class, bundle2);
                break;
        }
    }
}
