package com.amap.api.location.core;

/**
 * Stand-in for AMap location 1.x's AMapLocException: the error state of a location result
 * (code 0 = no error).
 */
public class AMapLocException extends Exception {
    private final int errorCode;

    public AMapLocException() {
        this(0, "success");
    }

    public AMapLocException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    /** 0 when the location is valid. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
