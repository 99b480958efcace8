/*
 * An exception that carries an integer code, a reason and a detail string, set through chainable
 * setters that return the same instance. create builds one with the default code 601. stackTraceOf
 * turns any throwable into its printed stack-trace text, or into the fixed text "null throwable"
 * when given null.
 */
package com.base.analytics.error;

import com.base.analytics.marker.Marker;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppException extends Exception implements Marker {

    private static final int DEFAULT_CODE = 601;


    public static int getDefaultCode() {
        return DEFAULT_CODE;
    }

    private int code;
    private String reason;
    private String detail;

    public static AppException create(String reason, String detail) {
        AppException exception = new AppException();
        // The no-argument constructor leaves code at 0, so this sets 601 explicitly before the
        // reason and detail.
        exception.setCode(DEFAULT_CODE).setReason(reason).setDetail(detail);
        return exception;
    }

    public static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "null throwable";
        }
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }


    public AppException setCode(int code) {
        this.code = code;
        return this;
    }

    public AppException setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public int getCode() {
        return code;
    }

    public AppException setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public String getDetail() {
        return detail;
    }

}
