/*
 * Shows the branch screen: it sets its layout, inflates the shared title bar titled 我的支部 with a
 * back button and no right-hand action, then adds a BranchFragment into R.id.frame.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.fragment.BranchFragment;

public class BranchActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The -1 takes the branch that hides the right-hand area.
        setTitleBar("我的支部", true, -1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame, new BranchFragment()).commit();
    }
}
