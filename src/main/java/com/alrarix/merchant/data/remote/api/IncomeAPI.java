/*
 * Declares a Retrofit call that fetches an IncomeLog by posting five form fields; timeStr and
 * incomeType go out under the wire names timestr and income_type.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.IncomeLog;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IncomeAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<IncomeLog>> getIncomeLog(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("loginid") String loginid,
            @Field("timestr") String timeStr,
            @Field("income_type") String incomeType);
}
