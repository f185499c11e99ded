/*
 * Response shape holding an integer code, an error string and a list of entries, each carrying one
 * TIME string.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class BlTimeBean {

    public int code;
    public String error;
    public List<ReturnValue> returnValue = new ArrayList<>();

    public class ReturnValue {

        public String TIME;
    }
}
