/*
 * Hosts a single NoApprovalFragment in the content container under an approval title bar.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.fragment.NoApprovalFragment;

/**
 * 考勤审批管理：列出待当前用户审批的请假/出差申请，点击条目进入详情办理。
 */
public class AttendanceApprovalManageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.village_activity_attendance_approval);
        initView();
        setTitleBar("审批管理", true, -1);
        // 重建时 FragmentManager 会自己恢复列表
        if (savedInstanceState == null) {
            // Adding the fragment only on first creation keeps a second list from stacking on top
            // of the one restored after recreation.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.village_approval_content, new NoApprovalFragment())
                    .commit();
        }
    }
}
