/*
 * Turns status codes from server data into the labels shown in the UI. Both lookups fall back to
 * an empty string for unknown codes, so callers can concatenate the result without checks.
 */
package com.eltelix.partybuildingredcloud.gbhelp.util;

public class Code2StringUtils {

    /**
     * 钉钉推荐状态："0" 返回 "(转)"，"1" 返回 "(协)"，其余返回空串
     */
    public static String getDingRecStatus(String dingDingRec){
        // The early return is needed because a switch on a null String throws
        // NullPointerException.
        if(dingDingRec == null){
            return "";
        }
        String status = "";
        switch (dingDingRec) {
            case "0":
                status = "(转)";
                break;
            case "1":
                status = "(协)";
                break;
        }
        return status;
    }

    /**
     * 身份代码转身份名称，未知代码返回空串
     */
    public static String getIdentityName(int code) {
        // Starts empty so that codes outside 0–18, such as -1 or 19, match no case and return "".
        String str = "";
        switch (code) {
            case 0:
                str = "帮扶联络员";
                break;
            case 1:
                str = "帮扶领导";
                break;
            case 2:
                str = "受助联络员";
                break;
            case 3:
                str = "民生监督员";
                break;
            case 4:
                str = "帮扶对象";
                break;
            case 5:
                str = "其他助手";
                break;
            case 6:
                str = "项目责任人";
                break;
            case 7:
                str = "帮扶助手";
                break;

            // Codes 8–14 are finer kinds of the code 2 label, each adding a village post in
            // parentheses.
            case 8:
                str = "受助联络员（村支部书记）";
                break;
            case 9:
                str = "受助联络员（村支部副书记）";
                break;
            case 10:
                str = "受助联络员（村委会主任）";
                break;
            case 11:
                str = "受助联络员（村委会副主任）";
                break;
            case 12:
                str = "受助联络员（村支部委员）";
                break;
            case 13:
                str = "受助联络员（村委会委员）";
                break;
            case 14:
                str = "受助联络员（远教管理员）";
                break;
            // Codes 15–18 are finer kinds of the code 5 label, in the same form.
            case 15:
                str = "其他助手（第一书记）";
                break;
            case 16:
                str = "其他助手（驻村干部）";
                break;
            case 17:
                str = "其他助手（村致富能手）";
                break;
            case 18:
                str = "其他助手（技术指导员）";
                break;
        }
        return str;
    }
}
