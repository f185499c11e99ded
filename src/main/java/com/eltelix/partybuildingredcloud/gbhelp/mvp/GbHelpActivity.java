package com.eltelix.partybuildingredcloud.gbhelp.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.databinding.ActivityGbHelpBinding;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReadCountBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReanDingBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.MessageFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.MyFriendFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask.MyTaskFragment;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * 干部帮扶: host of the help module. The tab bar switches between my help groups, my tasks, my
 * dings, messages and friends; the tabs carry the unread counts, and dings not read yet are shown
 * one after another in a dialog when the screen opens.
 */
public class GbHelpActivity extends BaseAppCompatActivity implements GbHelpContract.View {

    @Inject
    GbHelpPresenter presenter;

    private ActivityGbHelpBinding binding;
    private DialogHelper dialogHelper;

    /**
     * Titles, icons and pages share the index of their tab.
     */
    private String[] tabTitles = {"帮扶群", "任务", "盯事件", "消息", "好友"};
    private int[] mImages = {R.mipmap.ic_group_info, R.drawable.task_self_tab, R.mipmap.ic_add_ding,
            R.drawable.message_tab, R.drawable.friend_tab};
    private static final int TAB_TASK = 1;
    private static final int TAB_DING = 2;
    private static final int TAB_MESSAGE = 3;
    private static final String PAGE_TAG = "gbhelp_page_";

    private Fragment[] fragments;

    private List<UnReanDingBean> unReadDings;
    private int dingIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gb_help;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "干部帮扶");
        binding = (ActivityGbHelpBinding) getBinding();
        dialogHelper = new DialogHelper(this);

        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        // Pages come back by tag when the screen is recreated; otherwise they are made here.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragments = new Fragment[tabTitles.length];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fragmentManager.findFragmentByTag(PAGE_TAG + i);
        }
        if (fragments[0] == null) {
            fragments = new Fragment[]{new HelpGroupFragment(), new MyTaskFragment(), new MyDingFragment(),
                    new MessageFragment(), new MyFriendFragment()};
            // All pages are added once and then only shown or hidden. MyTaskFragment pages its tabs
            // through the activity's fragment manager, which looks its pager up by id in the whole
            // window, so its page goes into the container first: its pager is then the first
            // R.id.viewPager found.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.gb_help_content, fragments[TAB_TASK], PAGE_TAG + TAB_TASK);
            for (int i = 0; i < fragments.length; i++) {
                if (i != TAB_TASK) {
                    transaction.add(R.id.gb_help_content, fragments[i], PAGE_TAG + i);
                }
            }
            transaction.commit();
        }
        showPage(0);

        TabLayout tabLayout = binding.gbHelpTab;
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(i)), i == 0);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 未读的盯事件只在进入时提醒一次
        presenter.findDing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are reloaded every time the screen comes back, e.g. after reading a message.
        presenter.noReadCount();
    }

    private void showPage(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.task_item_tab, null);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.title);
        imageView.setImageResource(mImages[position]);
        textView.setText(tabTitles[position]);
        // five tabs share the bar, so the titles are a little smaller than on the page tabs
        textView.setTextSize(12);
        return view;
    }

    /**
     * Shows count beside the tab title, or hides it when there is nothing unread.
     */
    private void setBadge(int position, int count) {
        TabLayout.Tab tab = binding.gbHelpTab.getTabAt(position);
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView countView = tab.getCustomView().findViewById(R.id.count);
        if (count > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(count));
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnReadCount(UnReadCountBean bean) {
        setBadge(TAB_TASK, bean.getTaskCount());
        setBadge(TAB_DING, bean.getDingCount());
        setBadge(TAB_MESSAGE, bean.getMessageCount() + bean.getNoticeCount());
    }

    @Override
    public void showUnReadDing(List<UnReanDingBean> been) {
        unReadDings = been;
        dingIndex = 0;
        showNextDing();
    }

    /**
     * 查看 opens the ding's detail; 关闭 goes on with the next unread ding.
     */
    private void showNextDing() {
        if (unReadDings == null || dingIndex >= unReadDings.size()) {
            return;
        }
        final UnReanDingBean bean = unReadDings.get(dingIndex++);
        dialogHelper.showDing(bean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.getDialog().dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("ID", bean.getId() + "");
                nextActivity(DingDetailActivity.class, bundle);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.getDialog().dismiss();
                showNextDing();
            }
        });
    }
}
