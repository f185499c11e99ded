/*
 * Parses the common envelope of server replies, keeping the raw JSON with its code (200 means
 * success, 1100 means re-login) and its error message.
 */
package com.eltelix.partybuildingredcloud.response;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
	public int code = -1;//状态码
	public String message = "";//失败原因
	public JSONObject json = null;
	
	public BaseResponse(JSONObject json){
		init(json);
		
	}
	
	public boolean isSuccess(){
		return code==200;
	}
	
	public boolean isRelogin(){
		return code == 1100;
	}
	
	public void init(JSONObject json){
		
		this.json = json;
		try {
			code = json.getInt("code");
			// A missing "error" key throws here, after code has already been read, so message
			// stays "".
			message = json.getString("error");
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}
}
