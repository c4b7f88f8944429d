package com.alrarix.merchant.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in calls for orders, from seed/orders.json: normal orders ("orders"), earn orders
 * ("kzorders") and the shipping companies ("companies"); the after-sale list from
 * seed/refunds.json ("refunds"). Lists come in pages of PAGE_SIZE; an empty page answers 4017.
 */
class OrderCalls {
    static final int PAGE_SIZE = 5;

    static void register(ApiServer server) {
        server.register("OrderManage", request -> list(server, "orders", request));
        server.register("getKzOrders", request -> list(server, "kzorders", request));
        server.register("getRebateOrder", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : server.data("refunds").getAsJsonObject().getAsJsonArray("refunds")) {
                JsonObject refund = element.getAsJsonObject();
                if (refund.get("shopid").getAsString().equals(request.get("loginid"))) {
                    JsonObject row = new JsonObject();
                    for (String field : Arrays.asList("rebateid", "username", "ordersn", "create_time", "goodsname",
                            "goodsimage", "sku_name", "nums", "price", "point", "goodstype", "rebate_status")) {
                        row.add(field, refund.get(field));
                    }
                    rows.add(row);
                }
            }
            return page(rows, request.get("current_page"));
        });
        server.register("orderZiti", request -> {
            JsonObject order = server.find("orders", "orders", "id", request.get("orderid"));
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

    /**
     * One page of the merchant's (shopid) records of LIST in orders.json whose orderstatus matches
     * the tab: forship holds the orders waiting to be shipped or picked up.
     */
    private static ApiServer.Reply list(ApiServer server, String list, ApiServer.Request request) {
        List<String> statuses;
        switch (String.valueOf(request.get("orderstatus"))) {
            case "allorders":
                statuses = null;
                break;
            case "forship":
                statuses = Arrays.asList("待发货", "待提货");
                break;
            case "shiped":
                statuses = Arrays.asList("已发货");
                break;
            case "finished_orders":
                statuses = Arrays.asList("已完成");
                break;
            case "is_cancel":
                statuses = Arrays.asList("已取消");
                break;
            default:
                return ApiServer.fail(3003, "未知的订单状态: " + request.get("orderstatus"));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.data("orders").getAsJsonObject().getAsJsonArray(list)) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("shopid").getAsString().equals(request.get("shopid"))
                    && (statuses == null || statuses.contains(order.get("orderstatus").getAsString()))) {
                rows.add(order.deepCopy());
            }
        }
        return page(rows, request.get("current_page"));
    }

    /** Page CURRENT_PAGE (1-based) of ROWS, or 4017 when it is empty. */
    private static ApiServer.Reply page(JsonArray rows, String currentPage) {
        int page;
        try {
            page = Integer.parseInt(currentPage);
        } catch (NumberFormatException e) {
            return ApiServer.fail(3004, "页码错误: " + currentPage);
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < page * PAGE_SIZE; i++) {
            data.add(rows.get(i));
        }
        return data.size() == 0 ? ApiServer.fail(4017, "暂无数据") : ApiServer.ok(data);
    }
}
