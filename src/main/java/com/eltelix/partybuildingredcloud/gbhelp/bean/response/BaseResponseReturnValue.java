package com.eltelix.partybuildingredcloud.gbhelp.bean.response;

/**
 * Envelope of every help module reply: code 200 is success, error carries the server's message
 * otherwise, returnValue the payload.
 */
public class BaseResponseReturnValue<T> {

    private int code;
    private String error;
    private T returnValue;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(T returnValue) {
        this.returnValue = returnValue;
    }
}
