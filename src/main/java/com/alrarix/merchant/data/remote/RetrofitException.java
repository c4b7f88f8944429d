/*
 * Turns a failed network call into a short user-facing message through the static getMessage,
 * which tests the throwable's type in a fixed order: HttpException by status code, then socket
 * timeout, JSON parse failure and connection failure, with a generic prefix plus the throwable's
 * own message for anything else.
 */
package com.alrarix.merchant.data.remote;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class RetrofitException {
    private static final int BAD_GATEWAY = 502;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int NOT_FOUND = 404;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int SERVICE_UNAVAILABLE = 503;


    public static String getMessage(Throwable e) {
        String message;

        // Any HTTP status other than 408, 500 and 503, such as 404, keeps the generic network
        // message set before the switch.
        if (e instanceof HttpException) {
            message = "网络连接异常";
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case REQUEST_TIMEOUT:
                    message = "网络连接超时 请检查您的网络状态";
                    break;
                case INTERNAL_SERVER_ERROR:
                    message = "服务器正忙 请稍后再试";
                    break;
                case SERVICE_UNAVAILABLE:
                    message = "服务器正忙 请稍后再试";
                    break;
                default:
                    break;
            }
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时 请检查您的网络状态";
        } else if (e instanceof JsonParseException) {
            message = "数据解析异常";
        } else if (e instanceof ConnectException) {
            message = "网络连接异常，请检查您的网络设置";
        }       else message = "出现未知错误: " + e.getMessage();
        return message;
    }

}
