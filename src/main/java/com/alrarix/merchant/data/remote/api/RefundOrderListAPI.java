/*
 * Declares a paged Retrofit call whose reply is parsed as a list of RebateOrder records.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.RebateOrder;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RefundOrderListAPI {
    /**
     * Unlike the order lists, these pages are keyed by loginid rather than shopid, and no status
     * field is sent.
     */
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<List<RebateOrder>>> getRebateOrder(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("current_page") String currentPage,
            @Field("loginid") String loginid);
}
