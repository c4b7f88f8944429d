package com.alrarix.merchant.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in calls for the wallet, the income log, the buyers' reminders and the shop information,
 * from seed/wallet.json ("accounts", "incomes", "reminders", "infos", each record under the
 * merchant's "uid"). Months are the business's months, in China time.
 */
class WalletCalls {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM").withZone(ZoneId.of("Asia/Shanghai"));

    static void register(ApiServer server) {
        server.register("getMerchantAccount", request -> {
            JsonObject account = first(records(server, "accounts", request.get("loginid")));
            return account == null ? ApiServer.fail(1003, "商家不存在") : ApiServer.ok(strip(account));
        });
        server.register("getMerchantInfo", request -> {
            JsonObject info = first(records(server, "infos", request.get("loginid")));
            return info == null ? ApiServer.fail(1003, "商家不存在") : ApiServer.ok(strip(info));
        });
        server.register("getIncomeLog", request -> incomeLog(server, request));
        server.register("getReminderOrder", request -> {
            if (MerchantCalls.merchant(server, request.get("loginid")) == null) {
                return ApiServer.fail(1003, "商家不存在");
            }
            List<JsonObject> reminders = records(server, "reminders", request.get("loginid"));
            reminders.sort(Comparator.comparingLong((JsonObject r) -> r.get("reminder_time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            reminders.forEach(reminder -> list.add(strip(reminder)));
            return ApiServer.ok(list);
        });
        server.register("checkReminderDetail", request -> {
            boolean found = false;
            for (JsonElement element : server.data("wallet").getAsJsonObject().getAsJsonArray("reminders")) {
                JsonObject reminder = element.getAsJsonObject();
                if (reminder.get("orderid").getAsString().equals(request.get("orderid"))) {
                    reminder.addProperty("read_status", "1");
                    found = true;
                }
            }
            return found ? ApiServer.ok(null, "已查看") : ApiServer.fail(6001, "催单不存在");
        });
    }

    private static ApiServer.Reply incomeLog(ApiServer server, ApiServer.Request request) {
        String month = request.get("timestr");
        String type = request.get("income_type") == null ? "" : request.get("income_type");
        if (MerchantCalls.merchant(server, request.get("loginid")) == null) {
            return ApiServer.fail(1003, "商家不存在");
        }
        if (month == null || !month.matches("\\d{4}-\\d{2}") || !Arrays.asList("", "cash", "coupon", "kuaizhuan").contains(type)) {
            return ApiServer.fail(5001, "参数错误");
        }
        List<JsonObject> incomes = records(server, "incomes", request.get("loginid"));
        incomes.sort(Comparator.comparingLong((JsonObject r) -> r.get("incometime").getAsLong()).reversed());
        BigDecimal cash = BigDecimal.ZERO, coupon = BigDecimal.ZERO, kz = BigDecimal.ZERO, couponFare = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        long start = 0;
        boolean monthEmpty = true;
        for (JsonObject income : incomes) {
            start = income.get("incometime").getAsLong();
            if (!MONTH.format(Instant.ofEpochSecond(start)).equals(month)) {
                continue;
            }
            monthEmpty = false;
            BigDecimal sign = BigDecimal.valueOf("payout".equals(income.get("incometype").getAsString()) ? -1 : 1);
            BigDecimal nums = new BigDecimal(income.get("nums").getAsString()).multiply(sign);
            BigDecimal fare = new BigDecimal(income.get("yunfei").getAsString()).multiply(sign);
            String orderType = income.get("ordertype").getAsString();
            if (orderType.equals("cash")) {
                cash = cash.add(nums).add(fare);
            } else if (orderType.equals("coupon")) {
                coupon = coupon.add(nums);
                couponFare = couponFare.add(fare);
            } else {
                kz = kz.add(nums);
            }
            if (type.isEmpty() || type.equals(orderType)) {
                list.add(strip(income));
            }
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("chargecash", cash.setScale(2).toPlainString());
        charge.addProperty("chargecoupon", coupon.setScale(2).toPlainString());
        charge.addProperty("chargekz", kz.setScale(2).toPlainString());
        charge.addProperty("couponorderyunfei", couponFare.setScale(2).toPlainString());
        JsonObject log = new JsonObject();
        // The merchant's first entry (the list runs newest first); now when there is none.
        log.addProperty("orderstarttime", String.valueOf(incomes.isEmpty() ? System.currentTimeMillis() / 1000 : start));
        log.add("chargedata", charge);
        log.add("incomedata", list);
        return monthEmpty ? new ApiServer.Reply(5008, "本月暂无收支记录", log) : ApiServer.ok(log);
    }

    /** The records of list NAME in wallet.json that belong to merchant UID. */
    private static List<JsonObject> records(ApiServer server, String name, String uid) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : server.data("wallet").getAsJsonObject().getAsJsonArray(name)) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                records.add(element.getAsJsonObject());
            }
        }
        return records;
    }

    private static JsonObject first(List<JsonObject> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    /** A copy of RECORD without its owner's uid, as the app receives it. */
    private static JsonObject strip(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.remove("uid");
        return copy;
    }
}
