/*
 * Maps a returnValue object onto a StayVillageDetailBean on a successful reply, copying each value
 * as a string with "" for absent keys. The bean is null on failure and unfilled when returnValue
 * is missing or null.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.StayVillageDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class StayVillageDetailResponse extends BaseResponse {

	private static final String data_tag = "returnValue";// 对应数据

	private StayVillageDetailBean stayVillageDetailBean;

	public StayVillageDetailResponse(JSONObject json) {
		super(json);
		if (isSuccess()) {
			stayVillageDetailBean = new StayVillageDetailBean();
			if (isData()) {
				try {
					// A non-object returnValue throws here, and the catch skips all of the
					// setters.
					JSONObject jsonObject = json.getJSONObject(data_tag);
					stayVillageDetailBean.setID(jsonObject.optString("ID", ""));
					// Reads the "TYPE" key, the same key later passed to setTYPE, so both fields
					// receive one value.
					stayVillageDetailBean.setZCGZTYPE(jsonObject.optString("TYPE", ""));
					stayVillageDetailBean.setZCTITLE(jsonObject.optString("ZCTITLE", ""));
					stayVillageDetailBean.setZCEDIT(jsonObject.optString("ZCEDIT", ""));
					stayVillageDetailBean.setZCGZJS(jsonObject.optString("ZCGZJS", ""));
					stayVillageDetailBean.setZCXCZP(jsonObject.optString("ZCXCZP", ""));
					stayVillageDetailBean.setTYPE(jsonObject.optString("TYPE", ""));
					stayVillageDetailBean.setTYPENAME(jsonObject.optString("TYPENAME", ""));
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
	 * @return stayVillageDetailBean
	 */
	public StayVillageDetailBean getStayVillageDetailBean() {
		return stayVillageDetailBean;
	}

}
