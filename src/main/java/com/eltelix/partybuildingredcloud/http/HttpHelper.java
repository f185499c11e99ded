/*
 * Contract for supplying Volley success and error listeners for JSON-object requests.
 */
package com.eltelix.partybuildingredcloud.http;

import com.android.volley.Response;

import org.json.JSONObject;

public interface HttpHelper {
	 Response.Listener<JSONObject> reqSuccessListener ();
	 Response.ErrorListener reqErrorListener();
}
