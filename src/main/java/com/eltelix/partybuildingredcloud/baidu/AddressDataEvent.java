package com.eltelix.partybuildingredcloud.baidu;

import com.baidu.location.Address;
import com.google.gson.Gson;

/**
 * 定位得到的地址，交给 H5 页面（JSON 对象）
 */
public class AddressDataEvent {
    private final Address address;

    public AddressDataEvent(Address address) {
        this.address = address;
    }

    /**
     * 地址的 JSON：{address, country, province, city, district, street, streetNumber}
     */
    public String getJsonData() {
        return new Gson().toJson(address);
    }
}
