/*
 * Declares a paged Retrofit call that parses the reply into a list of Order records.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Order;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderListAPI {
    /**
     * Each call fetches one page: currentPage is posted as current_page and status as orderstatus,
     * and every value is a String, so callers must format numbers themselves.
     */
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<List<Order>>> getOrderList(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("shopid") String shopid,
            @Field("orderstatus") String status,
            @Field("current_page") String currentPage);
}
