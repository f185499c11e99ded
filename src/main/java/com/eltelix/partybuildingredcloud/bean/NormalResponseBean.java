/*
 * Response shape with a numeric code, an error string, and a nested value carrying MSG and STATUS
 * strings.
 */
package com.eltelix.partybuildingredcloud.bean;

/**
 * 返回的实体类信息
 *
 */

public class NormalResponseBean {

    public int code;
    public ReturnValue returnValue;
    public String error;

    public class ReturnValue {

        public String MSG;
        public String STATUS;

    }
}
