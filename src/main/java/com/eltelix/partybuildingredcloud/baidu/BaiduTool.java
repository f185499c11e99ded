/*
 * Wraps one Baidu LocationClient, shared through a lazily created singleton. startLocationNow
 * builds the client on first use, replaces the previous listener with the given one and restarts
 * the client, so each call asks for a new fix. The no-argument form uses defaultListener, which
 * stores the address in addressData and posts it on EventBus. stopBaiduLocate drops the client, so
 * the next start builds a new one.
 */
package com.eltelix.partybuildingredcloud.baidu;

import android.app.Activity;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.eltelix.otherlibrary.common.bean.BaiduLocation;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;

import de.greenrobot.event.EventBus;

/**
 * 百度定位：每次 startLocationNow 定位一次，结果交给监听
 */
public class BaiduTool {
    /**
     * 最近一次定位得到的地址
     */
    public static Address addressData;

    private static BaiduTool singleton;

    /**
     * Null until the first startLocationNow, and null again after stopBaiduLocate.
     */
    private LocationClient mLocationClient;
    /**
     * The one listener currently registered. It is unregistered before another is added, so only
     * the latest caller receives results.
     */
    private BDAbstractLocationListener mListener;

    /**
     * 默认监听：记下地址，在 EventBus 上发出 AddressDataEvent 和 BaiduLocation
     */
    private final BDAbstractLocationListener defaultListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Address address = bdLocation.getAddress();
            // A fix without address data is dropped: addressData keeps the previous address and no
            // event is posted.
            if (address == null) {
                return;
            }
            addressData = address;
            BaiduLocation location = new BaiduLocation();
            location.setLatitude(bdLocation.getLatitude());
            location.setLongitude(bdLocation.getLongitude());
            location.setAddress(address.address);
            location.setProvince(address.province);
            location.setCity(address.city);
            location.setDistrict(address.district);
            location.setStreet(address.street);
            // Two events go out for the same fix: the raw address and the BaiduLocation with
            // coordinates, so subscribers of either type receive it.
            EventBus.getDefault().post(new AddressDataEvent(address));
            EventBus.getDefault().post(location);
        }
    };

    private BaiduTool() {
    }

    public static synchronized BaiduTool getSingleton() {
        if (singleton == null) {
            singleton = new BaiduTool();
        }
        return singleton;
    }

    /**
     * 定位一次，结果以事件发出
     */
    public void startLocationNow() {
        startLocationNow(defaultListener);
    }

    /**
     * 定位一次，结果交给 listener
     */
    public synchronized void startLocationNow(BDAbstractLocationListener listener) {
        if (mLocationClient == null) {
            // Built with the application instance, not with a caller's context.
            mLocationClient = new LocationClient(TwoLearnApplication.getInstance());
            LocationClientOption option = new LocationClientOption();
            // 要地址，只定位一次
            option.setIsNeedAddress(true);
            option.setScanSpan(0);
            mLocationClient.setLocOption(option);
        }
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
        mListener = listener;
        mLocationClient.registerLocationListener(listener);
        // Stopping a started client first means start always begins from a stopped client.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient.start();
    }

    /**
     * 停止定位
     */
    public synchronized void stopLocate(Activity activity) {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 停止定位并释放定位客户端
     */
    public synchronized void stopBaiduLocate() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            if (mListener != null) {
                mLocationClient.unRegisterLocationListener(mListener);
            }
            mListener = null;
            // Once the client is null, the next startLocationNow builds and configures a new one.
            mLocationClient = null;
        }
    }
}
