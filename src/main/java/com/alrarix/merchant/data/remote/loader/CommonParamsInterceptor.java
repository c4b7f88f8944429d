/*
 * Adds common parameters and a signature to outgoing requests as an OkHttp interceptor. intercept
 * collects the request's own fields into partParams according to the method and body type. It then
 * gets v, platform, sign_method, timestamp and a sign from HttpSignUtil, computed over all of
 * them, and rebuilds the request with those fields before chain.proceed. GET queries, form bodies
 * and multipart bodies are rewritten; any other body or method passes through unchanged, and
 * nothing is kept between requests.
 */
package com.alrarix.merchant.data.remote.loader;

import android.text.TextUtils;
import android.util.Log;

import com.alrarix.merchant.util.HttpSignUtil;
import com.alrarix.merchant.util.TimeUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CommonParamsInterceptor implements Interceptor {


    public CommonParamsInterceptor() {

    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Log.d("debug", "intercept");
        Request originalRequest = chain.request();
        Request request;
        String method = originalRequest.method();
        Map<String, Object> partParams = new HashMap<>();
        Response response;


        // queryParameter returns only the first value of a name, so a repeated name is signed with
        // its first value. The original query stays in place and only the returned common fields
        // and sign are appended.
        if (method.equals("GET")) { // GET
            HttpUrl httpUrl = originalRequest.url();
            Set<String> parameterNames = httpUrl.queryParameterNames();
            for (String paramName : parameterNames) {
                String paramValue = httpUrl.queryParameter(paramName);
                partParams.put(paramName, paramValue);
            }
            Map<String, Object> otherParams = getOtherParams(partParams);
            HttpUrl.Builder requestBuilder = httpUrl.newBuilder();
            Iterator iterator = otherParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();

                String key = String.valueOf(entry.getKey());

                String value = String.valueOf(entry.getValue());
                requestBuilder.addQueryParameter(key, value);
            }
            request = originalRequest.newBuilder().url(requestBuilder.build()).build();
            response = chain.proceed(request);

        } else if (method.equals("POST")) { // POST
            Map<String, Object> wholeParams;
            RequestBody requestBody = originalRequest.body();
            // Values are URL-decoded from UTF-8 because FormBody.Builder.add encodes its arguments
            // again when the body is rebuilt.
            if (requestBody instanceof FormBody) {  // FormBody
                FormBody formBody = (FormBody) requestBody; //post表单form
                for (int i = 0; i < formBody.size(); i++) {
                    String paramName = formBody.encodedName(i);
                    String paramValue = URLDecoder.decode(formBody.encodedValue(i), "utf-8");
                    partParams.put(paramName, paramValue);
                }
                // The form body gets the whole merged map, so the new body holds the request
                // fields and the common ones in HashMap order and replaces the original body.
                wholeParams = getWholeParams(partParams);
                FormBody.Builder httpParams = new FormBody.Builder();


                Iterator iterator = wholeParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
                    String key = String.valueOf(entry.getKey());
                    String value = String.valueOf(entry.getValue());
                    httpParams.add(key, value);
                }
                request = originalRequest.newBuilder().post(httpParams.build()).build();
                response = chain.proceed(request);
            } else if (requestBody instanceof MultipartBody) {    // MultiPart
                //provides interactions with MultiPart messages
                MultipartBody multipartBody = (MultipartBody) requestBody;
                String normalParamKey = "";
                String normalParamValue = "";

                //create a new multipart body builder
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (multipartBody != null) {//if the multipart body isn't a null ,so go on
                    //it builds and combines all of the different parts building a multipart body
                    for (int i = 0; i < multipartBody.size(); i++) {
                        MultipartBody.Part part = multipartBody.part(i);
                        builder.addPart(part);
                        MediaType mediaType = part.body().contentType();
                        if (mediaType == null) { // normal parameter
                            try {
                                normalParamValue = getParamContent(multipartBody.part(i).body());
                                Headers header = part.headers();
                                if (!TextUtils.isEmpty(normalParamValue) && (header != null)) {
                                    Set<String> names = header.names();
                                    for (String name : names) {
                                        String headerElement = header.get(name);
                                        if (!TextUtils.isEmpty(headerElement)) {
                                            // The key is the text after name=" up to the next
                                            // quote: for form-data; name="session_id" the split
                                            // yields two pieces and the key is session_id. Any
                                            // other piece count leaves the part unsigned, though
                                            // it is still sent.
                                            String[] normalParamKeyContainer = headerElement.split("name=\"");
                                            if (normalParamKeyContainer.length == 2) {
                                                normalParamKey = normalParamKeyContainer[1].split("\"")[0];
                                                partParams.put(normalParamKey, normalParamValue);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // If no text field was found, no common fields or sign are added. Otherwise they
                // follow the copied parts as extra form-data parts.
                if (partParams != null && partParams.size() > 0) {
                    Map<String, Object> otherParams = getOtherParams(partParams);
                    for (String paramKey : otherParams.keySet()) {
                        builder.addFormDataPart(paramKey, String.valueOf(otherParams.get(paramKey)));
                    }
                }

                request = originalRequest.newBuilder().method(originalRequest.method(), builder.build()).build();
                response = chain.proceed(request);
            } else { // POST body is neither form nor multipart
                response = chain.proceed(originalRequest);
            }
        } else { // request is not GET or POST
            response = chain.proceed(originalRequest);
        }
        return response;
    }

    /**
     * Returns only the fields to add. The sign covers the common fields merged with the request
     * fields, and then every request key is removed. For a GET with shop_id=7, the sign covers v,
     * platform, sign_method, timestamp and shop_id, and the result holds those four plus sign.
     */
    private Map<String, Object> getOtherParams(Map<String, Object> partParams) {
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("v", "1.0");
        commonParams.put("platform", "ANDROID");
        commonParams.put("sign_method", "md5");
        String timeStamp = TimeUtil.getSystemTimeStr();
        commonParams.put("timestamp", timeStamp);

        // Merging after the defaults lets a request field of the same name, such as v, override
        // the common value before signing; that name is then dropped from the returned map.
        commonParams.putAll(partParams);

        String sign = HttpSignUtil.createSign(commonParams);
        commonParams.put("sign", sign);

        Set<String> keys = partParams.keySet();
        for (String key : keys) {
            commonParams.remove(key);
        }

        return commonParams;

    }

    /**
     * Signs the same way as getOtherParams but returns the whole merged map, for callers that
     * replace the entire body with it.
     */
    private Map<String, Object> getWholeParams(Map<String, Object> partParams) {
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("v", "1.0");
        commonParams.put("platform", "ANDROID");
        commonParams.put("sign_method", "md5");
        String timeStamp = TimeUtil.getSystemTimeStr();
        commonParams.put("timestamp", timeStamp);

        commonParams.putAll(partParams);

        String sign = HttpSignUtil.createSign(commonParams);
        commonParams.put("sign", sign);
        return commonParams;

    }

    /**
     * 获取请求参数的内容
     */
    private String getParamContent(RequestBody requestBody) throws IOException {
        // Writes the whole part body into an in-memory okio Buffer and decodes it as UTF-8 text.
        Buffer requestBuffer = new Buffer();
        requestBody.writeTo(requestBuffer);
        return requestBuffer.readUtf8();
    }
}
