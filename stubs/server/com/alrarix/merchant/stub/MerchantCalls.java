/*
 * Registers login, home-data and version calls over the merchant seed's accounts: login matches
 * username, then password; merchant() looks up a merchant by uid, which MessageCalls also uses.
 */
package com.alrarix.merchant.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in calls for the merchant's identity: MerchantLogin, Homedata and getNewVersion, from
 * seed/merchant.json.
 */
class MerchantCalls {

    static void register(ApiServer server) {
        server.register("MerchantLogin", request -> {
            for (JsonElement element : server.data("merchant").getAsJsonObject().getAsJsonArray("accounts")) {
                JsonObject account = element.getAsJsonObject();
                if (account.get("username").getAsString().equals(request.get("username"))) {
                    if (account.get("userpwd").getAsString().equals(request.get("userpwd"))) {
                        return ApiServer.ok(account.get("merchant"), "登录成功");
                    }
                    return ApiServer.fail(1002, "密码错误");
                }
            }
            return ApiServer.fail(1001, "用户名不存在");
        });
        server.register("Homedata", request -> {
            JsonObject merchant = merchant(server, request.get("loginid"));
            return merchant == null ? ApiServer.fail(1003, "商家不存在") : ApiServer.ok(merchant);
        });
        server.register("getNewVersion", request -> ApiServer.ok(server.data("merchant").getAsJsonObject().get("version")));
    }

    /** The merchant whose uid is UID (every loginid and shopid), or null. */
    static JsonObject merchant(ApiServer server, String uid) {
        for (JsonElement element : server.data("merchant").getAsJsonObject().getAsJsonArray("accounts")) {
            JsonObject merchant = element.getAsJsonObject().getAsJsonObject("merchant");
            if (merchant.get("uid").getAsString().equals(uid)) {
                return merchant;
            }
        }
        return null;
    }
}
