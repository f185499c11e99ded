/*
 * Shows the home screen's grid of module entries and opens the one tapped. MODULE_NAMES feeds the
 * grid labels through an ArrayAdapter, and the click listener uses the tapped position to pick the
 * matching entry of MODULE_TYPES. Before opening anything it checks TwoLearnApplication for a
 * user; without one it shows a confirm dialog that can lead to LoginActivity. A Class entry is
 * started as an activity directly, while a String entry is passed to ActivityUtils.nextActivity.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.BranchPartyActivity;
import com.eltelix.partybuildingredcloud.activity.CreatingOrganizationActivity;
import com.eltelix.partybuildingredcloud.activity.DailyWorkOnsiteActivity;
import com.eltelix.partybuildingredcloud.activity.LoginActivity;
import com.eltelix.partybuildingredcloud.activity.PersonalOpenInfoActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.util.ActivityUtils;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

/**
 * 首页：模块入口宫格，点击后交给 ActivityUtils.nextActivity 按 moduletype 跳转
 */
public class HongyunFragmentV2 extends BaseFragment {

    /**
     * 模块名称和入口：moduletype（交给 ActivityUtils 处理）或没有 moduletype 的模块页面
     */
    private static final String[] MODULE_NAMES = new String[]{
            "三会一课", "学习问答", "身边好党员", "驻村工作", "远程教育",
            "红色贵阳", "分支机构", "个人信息", "政务服务",
            "部门党建", "创新型党组织", "岗位责任工作记实", "干部帮扶", "个人公开信息"};
    /**
     * Parallel to MODULE_NAMES: the entry at each index belongs to the label at that index, and
     * both arrays hold 14 entries. E.g. position 0 passes "26" to ActivityUtils.nextActivity,
     * while position 9 starts BranchPartyActivity. A new module must go into both arrays at the
     * same index; a shorter MODULE_TYPES throws ArrayIndexOutOfBoundsException when the extra cell
     * is tapped.
     */
    private static final Object[] MODULE_TYPES = new Object[]{
            "26", "32", "25", "27", "30",
            "36", "33", "35", "37",
            BranchPartyActivity.class, CreatingOrganizationActivity.class, DailyWorkOnsiteActivity.class, GbHelpActivity.class,
            PersonalOpenInfoActivity.class};

    private GridView gridView;
    /**
     * Created in onCreateView with the current activity, then reused by every click's dialog.
     */
    private DialogHelper dialogHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hongyun_v2, container, false);
        dialogHelper = new DialogHelper(getActivity());
        gridView = (GridView) view.findViewById(R.id.hongyun_module_grid);
        // Each label goes into the hongyun_module_name view of an item_hongyun_module cell, and
        // the cell's position is the index later used in MODULE_TYPES.
        gridView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_hongyun_module, R.id.hongyun_module_name, MODULE_NAMES));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 未登录时和底部标签一样提示先登录
                if (TwoLearnApplication.getInstance().getUserBean() == null) {
                    // The first listener closes the dialog through the helper, opens LoginActivity
                    // and finishes the host activity; the second only closes the dialog.
                    dialogHelper.showRemoveConfirm("登陆后才能使用该功能", "知道了", "去登陆", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogHelper.dismissProgressDialog();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            // Finishing the host activity means going back from login does not
                            // return to this screen.
                            getActivity().finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogHelper.dismissProgressDialog();
                        }
                    });
                    // Stops here so no module opens without a user.
                    return;
                }
                // Class entries open directly; any other entry is cast to String, so a value that
                // is neither would throw ClassCastException.
                if (MODULE_TYPES[position] instanceof Class) {
                    startActivity(new Intent(getActivity(), (Class<?>) MODULE_TYPES[position]));
                } else {
                    ActivityUtils.nextActivity(getActivity(), (String) MODULE_TYPES[position]);
                }
            }
        });
        return view;
    }
}
