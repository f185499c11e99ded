/*
 * Mirrors a response carrying code, error and a nested returnValue with Position and UserName.
 */
package com.eltelix.partybuildingredcloud.bean;

public class WorkDailySelfIndroctionBean {

    public int code;
    public String error;
    public ReturnValue returnValue;

    public class ReturnValue {

        public String Position;
        public String UserName;
    }
}
