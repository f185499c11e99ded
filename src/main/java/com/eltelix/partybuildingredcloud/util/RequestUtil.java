/*
 * Splits the query part of a URL into a key-to-value map without decoding anything.
 */
package com.eltelix.partybuildingredcloud.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求地址工具
 */
public class RequestUtil {

    /**
     * 解析 url 中 "?" 之后的参数。例如 "http://h/a?x=1&y=2" 得到 {x=1, y=2}，
     * "http://h/a" 得到空 Map。没有 "=" 的参数（如 "a?x"）值为空字符串。
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (url == null) {
            return params;
        }
        int index = url.indexOf('?');
        if (index < 0) {
            return params;
        }
        // Everything after the first "?" is used, so a fragment stays in the last value: "a?x=1#f"
        // gives x="1#f".
        String query = url.substring(index + 1);
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            // Only the first "=" splits, so "x=1=2" gives x="1=2"; a repeated key keeps its last
            // value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
