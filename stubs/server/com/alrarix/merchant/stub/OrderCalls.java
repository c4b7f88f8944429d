package com.alrarix.merchant.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in calls for orders, from seed/orders.json: normal orders ("orders"), earn orders
 * ("kzorders") and the shipping companies ("companies").
 */
class OrderCalls {

    static void register(ApiServer server) {
        server.register("orderZiti", request -> {
            JsonObject order = find(server, "orders", "id", request.get("orderid"));
            if (order == null) {
                return ApiServer.fail(3001, "订单不存在");
            }
            if (!"待提货".equals(order.get("orderstatus").getAsString())) {
                return ApiServer.fail(3002, "该订单不是待提货订单");
            }
            order.addProperty("orderstatus", "已完成");
            return ApiServer.ok(null, "提货成功");
        });
    }

    /** The record of list LIST in orders.json whose KEY is VALUE, or null. */
    static JsonObject find(ApiServer server, String list, String key, String value) {
        for (JsonElement element : server.data("orders").getAsJsonObject().getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
