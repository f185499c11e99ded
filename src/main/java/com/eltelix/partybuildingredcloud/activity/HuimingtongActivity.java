/*
 * Shows a page holding a WebView and a back control that closes the activity; onCreate sets the
 * layout, reads the application's UserBean and prepares the WebView before wiring the back
 * control.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;

public class HuimingtongActivity extends Activity {
    private WebView huimintong_web;
    private RelativeLayout about_back;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huimintong);
        userBean = TwoLearnApplication.getInstance().getUserBean();
        huimintong_web = (WebView) findViewById(R.id.huimintong_web);
        // Removes three JavaScript interfaces that older Android WebView versions register by
        // default, so page scripts cannot call them through this WebView.
        huimintong_web.removeJavascriptInterface("searchBoxJavaBridge_");
        huimintong_web.removeJavascriptInterface("accessibility");
        huimintong_web.removeJavascriptInterface("accessibilityTraversal");

        about_back = (RelativeLayout) findViewById(R.id.about_back);
        about_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
