/*
 * Holds one Volley request queue for the whole process. It is created on the first getInstance
 * call, with the application object as context. Requests from any caller go through
 * addToRequestQueue into that same queue.
 */
package com.eltelix.partybuildingredcloud.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;

/**
 * 全应用共用的 Volley 请求队列。
 */
public class EduVolleyManager {

	private static EduVolleyManager instance;

	private RequestQueue requestQueue;

	private EduVolleyManager() {
		requestQueue = Volley.newRequestQueue(TwoLearnApplication.getInstance());
	}

	public static synchronized EduVolleyManager getInstance() {
		if (instance == null) {
			instance = new EduVolleyManager();
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> request) {
		requestQueue.add(request);
	}
}
