/*
 * Extracts the CONTENT and TIME strings from a returnValue object into a SinceTheListingBean. The
 * bean exists only when the reply code is 200. It stays unfilled if returnValue is absent, null or
 * not an object.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.SinceTheListingBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SinceTheListingResponse extends BaseResponse {

	private static final String data_tag = "returnValue";// 对应数据

	private SinceTheListingBean sinceTheListingBean;

	public SinceTheListingResponse(JSONObject json) {
		super(json);
		if (isSuccess()) {
			sinceTheListingBean = new SinceTheListingBean();
			if (isData()) {
				try {
					JSONObject jsonObject = json.getJSONObject(data_tag);
					sinceTheListingBean.setCONTENT(jsonObject.optString("CONTENT", ""));
					sinceTheListingBean.setTIME(jsonObject.optString("TIME", ""));
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * @Title isData
	 * @Description 判断是否有数据
	 * @return boolean
	 */
	public boolean isData() {
		try {
			if (json.has(data_tag)) {
				if (json.isNull(data_tag)) {
					return false;
				} else {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return false;
	}

	/**
	 * @return sinceTheListingBean
	 */
	public SinceTheListingBean getSinceTheListingBean() {
		// Null for a failed reply.
		return sinceTheListingBean;
	}

}
