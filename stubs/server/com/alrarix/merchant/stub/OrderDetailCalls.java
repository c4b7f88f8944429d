package com.alrarix.merchant.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in calls for one order, from seed/orders.json: the detail of a normal order
 * (getorderDetail) and of an earn order (kzOrderDetail), the merchant's shipping companies
 * (getShipName) and shipping an order (orderShip).
 */
class OrderDetailCalls {

    static void register(ApiServer server) {
        server.register("getorderDetail", request -> {
            JsonObject order = server.find("orders", "orders", "id", request.get("orderid"));
            if (order == null) {
                return ApiServer.fail(3001, "订单不存在");
            }
            JsonObject detail = withGoodsData(order);
            for (JsonElement goods : detail.getAsJsonArray("ordergoodsdata")) {
                JsonObject row = goods.getAsJsonObject();
                row.addProperty("nums", row.get("nums").getAsInt());
            }
            return ApiServer.ok(detail);
        });
        server.register("kzOrderDetail", request -> {
            JsonObject order = server.find("orders", "kzorders", "id", request.get("kz_orderid"));
            return order == null ? ApiServer.fail(3001, "订单不存在") : ApiServer.ok(withGoodsData(order));
        });
        server.register("getShipName", request -> {
            if (MerchantCalls.merchant(server, request.get("loginid")) == null) {
                return ApiServer.fail(1003, "商家不存在");
            }
            return ApiServer.ok(server.data("orders").getAsJsonObject().getAsJsonArray("companies"));
        });
        server.register("orderShip", request -> {
            boolean kz = "kz_order".equals(request.get("order_type"));
            if (!kz && !"common_order".equals(request.get("order_type"))) {
                return ApiServer.fail(3005, "未知的订单类型");
            }
            JsonObject order = server.find("orders", kz ? "kzorders" : "orders", "id", request.get("orderid"));
            if (order == null) {
                return ApiServer.fail(3001, "订单不存在");
            }
            if (!"待发货".equals(order.get("orderstatus").getAsString())) {
                return ApiServer.fail(3003, "该订单不是待发货订单");
            }
            String shipSn = request.get("shipsn");
            String shipName = request.get("shipname");
            if (server.find("orders", "companies", "id", request.get("shipid")) == null
                    || shipSn == null || shipSn.isEmpty() || shipName == null || shipName.isEmpty()) {
                return ApiServer.fail(3004, "请补全物流信息");
            }
            order.addProperty("orderstatus", "已发货");
            order.addProperty(kz ? "logistics_name" : "shipname", shipName);
            order.addProperty(kz ? "logistics_sn" : "shipsn", shipSn);
            return ApiServer.ok(null, "发货成功");
        });
    }

    /** A copy of ORDER whose goods are under "ordergoodsdata", as the detail calls send them. */
    private static JsonObject withGoodsData(JsonObject order) {
        JsonObject detail = order.deepCopy();
        detail.add("ordergoodsdata", detail.remove("ordergoods"));
        return detail;
    }
}
