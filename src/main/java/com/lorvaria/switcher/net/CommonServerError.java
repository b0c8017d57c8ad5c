/*
 * Volley error that also carries a status, an error code and a message, all set after construction
 * through setters, so error callbacks can read these failure details.
 */
package com.lorvaria.switcher.net;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;

public class CommonServerError extends VolleyError {

    public static final int ERROR_CODE_RELOGIN = -100;

    /**
     * Stays 0 until setStatus is called, as does mErrorCode until setErrorCode.
     */
    private int mStatus;

    private int mErrorCode;

    private String mMessage;

    public CommonServerError() {
        super();
    }

    public CommonServerError(NetworkResponse response) {
        super(response);
    }

    public CommonServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public CommonServerError(Throwable cause) {
        super(cause);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * Returns only the value given to setMessage, null until then; text passed to a constructor is
     * not returned here.
     */
    @Override
    public String getMessage() {
        return this.mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
