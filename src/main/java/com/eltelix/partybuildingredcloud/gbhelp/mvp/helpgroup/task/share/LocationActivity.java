package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.baidu.BaiduTool;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * Place picker of ShareActivity (request 100): locates the device once and shows the address of
 * its position, which the user may edit. Confirming returns "address" and "baiduMapData" (the
 * picked point as "longitude,latitude"); without a position baiduMapData stays null.
 */
public class LocationActivity extends BaseAppCompatActivity {

    @BindView(R.id.address)
    EditText address;

    private String baiduMapData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "选择服务地点");
        BaiduTool.getSingleton().startLocationNow(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation.getAddress() == null) {
                    return;
                }
                baiduMapData = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                // Where the device cannot name the place, the point itself is shown for the user to edit.
                address.setText(TextUtils.isEmpty(bdLocation.getAddrStr()) ? baiduMapData : bdLocation.getAddrStr());
            }
        });
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        Intent data = new Intent();
        data.putExtra("address", address.getText().toString());
        data.putExtra("baiduMapData", baiduMapData);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
