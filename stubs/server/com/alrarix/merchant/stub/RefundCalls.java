package com.alrarix.merchant.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in calls for refund requests, from seed/refunds.json ("refunds"): getRebateDetail,
 * dealRebateOrder and RefuseRefund. Times are stored as epoch seconds (the list call reads them
 * so); the detail shows them as text, since the detail screens print them as they come.
 * Agreeing sets the status the detail screen shows for an agreed request of its type ("2" 同意退货
 * for a return, "5" 完成退款 for a refund only); refusing sets "1" 商家拒绝.
 */
class RefundCalls {
    private static final String[] DETAIL_FIELDS = {"rebateid", "rebate_status", "outstatus", "rebate_type",
            "rebate_price", "rebate_point", "rebate_fare", "rebate_coupon", "goodsname", "goodsimage",
            "sku_name", "nums", "rebate_reason"};
    private static final String[] LOG_FIELDS = {"type", "info", "intro", "param", "photo1", "photo2", "photo3", "desc"};

    static void register(ApiServer server) {
        server.register("getRebateDetail", request -> {
            JsonObject refund = server.find("refunds", "refunds", "rebateid", request.get("rebateid"));
            if (refund == null) {
                return ApiServer.fail(6001, "退款申请不存在");
            }
            JsonObject detail = new JsonObject();
            for (String field : DETAIL_FIELDS) {
                detail.add(field, refund.get(field));
            }
            detail.addProperty("create_time", time(refund.get("create_time").getAsString()));
            detail.addProperty("rebate_time", time(refund.get("rebate_time").getAsString()));
            JsonArray logs = new JsonArray();
            for (JsonElement element : refund.getAsJsonArray("rebatelog")) {
                JsonObject log = new JsonObject();
                for (String field : LOG_FIELDS) {
                    log.add(field, element.getAsJsonObject().get(field));
                }
                log.addProperty("createtime", time(element.getAsJsonObject().get("createtime").getAsString()));
                logs.add(log);
            }
            detail.add("rebatelog", logs);
            return ApiServer.ok(detail);
        });
        server.register("dealRebateOrder", request -> {
            JsonObject refund = server.find("refunds", "refunds", "rebateid", request.get("rebateid"));
            ApiServer.Reply refusal = checkPending(refund);
            if (refusal != null) {
                return refusal;
            }
            if (!refund.get("shopid").getAsString().equals(request.get("loginid"))) {
                return ApiServer.fail(6003, "无权处理该退款申请");
            }
            refund.addProperty("rebate_status", "1".equals(refund.get("rebate_type").getAsString()) ? "2" : "5");
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            refund.addProperty("rebate_time", now);
            refund.getAsJsonArray("rebatelog").add(log("2", "商家同意退款", now, ""));
            return ApiServer.ok(null, "操作成功");
        });
        server.register("RefuseRefund", request -> {
            JsonObject refund = server.find("refunds", "refunds", "rebateid", request.get("rebateid"));
            ApiServer.Reply refusal = checkPending(refund);
            if (refusal != null) {
                return refusal;
            }
            String received = request.get("receivestatus");
            if (!"1".equals(received) && !"2".equals(received)) {
                return ApiServer.fail(6004, "请选择是否收到货");
            }
            refund.addProperty("rebate_status", "1");
            refund.addProperty("receivestatus", received);
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            refund.addProperty("rebate_time", now);
            refund.getAsJsonArray("rebatelog").add(log("1", "商家拒绝退款", now, request.get("desc")));
            return ApiServer.ok(null, "已拒绝退款");
        });
    }

    /** A non-200 reply unless REFUND exists and waits for the merchant (status 0 or 3, outstatus 0). */
    private static ApiServer.Reply checkPending(JsonObject refund) {
        if (refund == null) {
            return ApiServer.fail(6001, "退款申请不存在");
        }
        String status = refund.get("rebate_status").getAsString();
        if (!"0".equals(refund.get("outstatus").getAsString()) || !("0".equals(status) || "3".equals(status))) {
            return ApiServer.fail(6002, "该退款申请已处理");
        }
        return null;
    }

    private static JsonObject log(String type, String info, String time, String desc) {
        JsonObject log = new JsonObject();
        log.addProperty("type", type);
        log.addProperty("info", info);
        log.addProperty("createtime", time);
        for (String field : new String[]{"intro", "param", "photo1", "photo2", "photo3"}) {
            log.addProperty(field, "");
        }
        log.addProperty("desc", desc == null ? "" : desc);
        return log;
    }

    /** Epoch seconds as yyyy-MM-dd HH:mm:ss; empty stays empty. */
    private static String time(String seconds) {
        return seconds.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(Long.parseLong(seconds) * 1000));
    }
}
