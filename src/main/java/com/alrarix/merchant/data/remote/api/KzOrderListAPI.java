/*
 * Declares a paged Retrofit call that parses the reply into a list of KzOrder records.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.KzOrder;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface KzOrderListAPI {
    /**
     * The page number travels as a String in current_page and status as orderstatus; the shape
     * matches OrderListAPI except for the element type parsed.
     */
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<List<KzOrder>>> getKzOrderList(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("shopid") String shopid,
            @Field("orderstatus") String status,
            @Field("current_page") String currentPage);
}
