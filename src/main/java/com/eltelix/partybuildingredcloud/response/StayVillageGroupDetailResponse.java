/*
 * Parses a returnValue object with lowercase keys into a StayVillageGroupDetailBean. The id and
 * title fields default to "" while every other field defaults to "0" when absent. The bean exists
 * only when code is 200. It keeps its initial state if returnValue is missing, null or not an
 * object.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.StayVillageGroupDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class StayVillageGroupDetailResponse extends BaseResponse {

	private static final String data_tag = "returnValue";// 对应数据
	private StayVillageGroupDetailBean stayVillageGroupDetailBean;
	public StayVillageGroupDetailResponse(JSONObject json) {
		super(json);
		if (isSuccess()) {
			stayVillageGroupDetailBean = new StayVillageGroupDetailBean();
			if (isData()) {
				try {
					// Throws when returnValue is not an object; the catch then leaves every field
					// unset, without even the "0" defaults.
					JSONObject jsonObject = json.getJSONObject(data_tag);
					stayVillageGroupDetailBean.setId(jsonObject.optString("id", ""));
					stayVillageGroupDetailBean.setTitle(jsonObject.optString("title", ""));
					// From here on the fallback is "0": a reply lacking "bhs" gives bhs "0", while
					// a present value such as 12 is copied as the text "12".
					stayVillageGroupDetailBean.setPxgb(jsonObject.optString("pxgb", "0"));
					stayVillageGroupDetailBean.setZth(jsonObject.optString("zth", "0"));
					stayVillageGroupDetailBean.setMdz(jsonObject.optString("mdz", "0"));
					stayVillageGroupDetailBean.setXtzj(jsonObject.optString("xtzj", "0"));
					stayVillageGroupDetailBean.setJjkn(jsonObject.optString("jjkn", "0"));
					stayVillageGroupDetailBean.setXtxm(jsonObject.optString("xtxm", "0"));
					stayVillageGroupDetailBean.setBhs(jsonObject.optString("bhs", "0"));
					stayVillageGroupDetailBean.setMdjj(jsonObject.optString("mdjj", "0"));
					stayVillageGroupDetailBean.setZfrs_pkh(jsonObject.optString("zfrs_pkh", "0"));
					stayVillageGroupDetailBean.setZfrs_dbh(jsonObject.optString("zfrs_dbh", "0"));
					stayVillageGroupDetailBean.setZfrs_lset(jsonObject.optString("zfrs_lset", "0"));
					stayVillageGroupDetailBean.setZfrs_kclr(jsonObject.optString("zfrs_kclr", "0"));
					stayVillageGroupDetailBean.setZfrs_dcry(jsonObject.optString("zfrs_dcry", "0"));
					stayVillageGroupDetailBean.setZfrs_jls(jsonObject.optString("zfrs_jls", "0"));
					stayVillageGroupDetailBean.setZfzd_sfh(jsonObject.optString("zfzd_sfh", "0"));
					stayVillageGroupDetailBean.setZfzd_cqh(jsonObject.optString("zfzd_cqh", "0"));
					stayVillageGroupDetailBean.setZfzd_xmsf(jsonObject.optString("zfzd_xmsf", "0"));
					stayVillageGroupDetailBean.setZfzd_qt(jsonObject.optString("zfzd_qt", "0"));
					stayVillageGroupDetailBean.setZfnc_yzdh(jsonObject.optString("zfnc_yzdh", "0"));
					stayVillageGroupDetailBean.setZfnc_cydf(jsonObject.optString("zfnc_cydf", "0"));
					stayVillageGroupDetailBean.setZfnc_qt(jsonObject.optString("zfnc_qt", "0"));
					stayVillageGroupDetailBean.setZcedit(jsonObject.optString("zcedit", "0"));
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
	 * @return stayVillageGroupDetailBean
	 */
	public StayVillageGroupDetailBean getStayVillageGroupDetailBean() {
		// Null when the reply code was not 200.
		return stayVillageGroupDetailBean;
	}

}
