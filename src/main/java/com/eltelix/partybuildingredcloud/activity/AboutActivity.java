/*
 * Shows a title bar and the installed versionName after a fixed label; the version is read from
 * the package manager for this app's own package.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

/**
 * 关于：显示应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("关于", true, -1);
        TextView about_ver_tv = (TextView) findViewById(R.id.about_ver_tv);
        try {
            // If the lookup throws, the stack trace is printed and the version text keeps whatever
            // the layout gives it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            about_ver_tv.setText(getString(R.string.about_version_name) + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
