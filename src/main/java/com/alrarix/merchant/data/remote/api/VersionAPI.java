/*
 * Declares the one call among these interfaces that sends only method and namespace, with no
 * identifying field, and parses a Version from the reply.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Version;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VersionAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Version>> getNewVersion(
            @Field("method") String method,
            @Field("namespace") String namespace);
}
