/*
 * Common parent of every request bean here; it makes each one data-binding observable and gives it
 * the two token values.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

import androidx.databinding.BaseObservable;

import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

public class BaseRequestBean extends BaseObservable {

    /**
     * Set once per bean at construction and never reassigned.
     */
    private final String token = TwoLearnConstant.TOKEN;
    private final String authToken = TwoLearnConstant.AUTHTOKEN;


}
