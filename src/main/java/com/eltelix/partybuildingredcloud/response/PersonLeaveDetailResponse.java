/*
 * Fills a PersonLeaveDetailBean from a returnValue object when the reply code is 200. Text fields
 * are copied with "" for absent keys. The leave length is read as an integer and stored as a
 * day-count string.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.PersonLeaveDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonLeaveDetailResponse extends BaseResponse {

	private static final String data_tag = "returnValue";// 对应数据

	private PersonLeaveDetailBean personLeaveDetailBean;

	public PersonLeaveDetailResponse(JSONObject json) {
		super(json);
		if (isSuccess()) {
			personLeaveDetailBean = new PersonLeaveDetailBean();
			if (isData()) {
				try {
					// A returnValue that is not an object throws here, and the bean is then left
					// with no fields set.
					JSONObject jsonObject = json.getJSONObject(data_tag);
					personLeaveDetailBean.setKQID(jsonObject.optString("KQID", ""));
					personLeaveDetailBean.setREMARKS(jsonObject.optString("REMARKS", ""));
					personLeaveDetailBean.setSTARTTIME(jsonObject.optString("STARTTIME", ""));
					personLeaveDetailBean.setENDTIME(jsonObject.optString("ENDTIME", ""));
					personLeaveDetailBean.setTYPE(jsonObject.optString("TYPE", ""));
					personLeaveDetailBean.setAREANAME(jsonObject.optString("AREANAME", ""));
					// optInt falls back to 0, so LEAVEDAY 3 gives "3天" and a missing key gives
					// "0天"; the result goes into the LEAVETYPE setter.
					personLeaveDetailBean.setLEAVETYPE(jsonObject.optInt("LEAVEDAY")+"天");
					personLeaveDetailBean.setUSERNAME(jsonObject.optString("USERNAME", ""));
					personLeaveDetailBean.setNEXTDEALNAME(jsonObject.optString("NEXTDEALNAME", ""));
					personLeaveDetailBean.setIMAGEURL(jsonObject.optString("IMAGEURL", ""));
					personLeaveDetailBean.setPICTURE(jsonObject.optString("PICTURE", ""));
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
	 * @return personLeaveDetailBean
	 */
	public PersonLeaveDetailBean getPersonLeaveDetailBean() {
		return personLeaveDetailBean;
	}

}
