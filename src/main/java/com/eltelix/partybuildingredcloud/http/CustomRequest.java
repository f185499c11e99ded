package com.eltelix.partybuildingredcloud.http;

import com.android.volley.Response;
import com.android.volley.request.JsonObjectRequest;

import org.json.JSONObject;

/**
 * BaseActivity、BaseFragmentActivity、BaseFragment 发 GET/POST 用的 JSON 请求：GET 时 params 为 null。
 */
public class CustomRequest extends JsonObjectRequest {

	public CustomRequest(int method, String url, JSONObject params,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, params, listener, errorListener);
	}
}
